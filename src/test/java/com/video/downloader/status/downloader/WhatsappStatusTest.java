/*
 * Robolectric tests drive the status saver through AppHost: the Home card, the folder picker, the
 * status grid, the saved tab, the full-screen viewer and the rating dialog. Most tests begin with
 * openSaver, which resets storage, makes the statuses folder, optionally seeds three dated files,
 * answers the picker with TREE and waits for the help layout or three grid rows. The helpers grid,
 * rows, row and title read the top screen, so they assume Activity_Whatsapp_Main is showing. Tests
 * also read state directly: files under AppHost.SDCARD, shared preferences, AppState.statusType,
 * and the static statuses lists of both adapters.
 */
package com.video.downloader.status.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;
import com.video.downloader.status.downloader.fragments.Fragment_Downloads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.status.click.FragmentPageList;
import app.status.click.StatusGridAdapter;
import app.status.click.StatusListAdapter;
import app.video.downloader.core.common.utils.AppState;

/** The WhatsApp status saver, from the Home card through the folder grant to its two tabs, the viewer and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class WhatsappStatusTest {
    /**
     * Names the same folder as STATUSES; folderGrantOpensStatusGridNewestFirst shows that a tree
     * without the Android/media/com.whatsapp prefix is refused with a toast and leaves the user on
     * Home.
     */
    static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    static final File STATUSES = new File(AppHost.SDCARD, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    /**
     * Saving copies a status here under its own name; emptyFolderShowsHelpOnBothTabs puts a plain
     * file at this path instead of a folder.
     */
    static final File SAVED = new File(AppHost.SDCARD, "Download/Video Downloader/WhatsApp");

    /** Places lake.jpg (oldest), dance.mp4, sunset.jpg (newest) and .nomedia in the statuses folder. */
    static void placeStatuses() throws Exception {
        // .nomedia comes last and so gets the newest time, yet the grid expects three rows, so the
        // saver must leave it out of the list.
        String[] names = {"lake.jpg", "dance.mp4", "sunset.jpg", ".nomedia"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(STATUSES, names[i]);
            // Each file holds different bytes ("status lake.jpg" and so on), so the byte
            // comparison after a save proves which source was copied.
            Files.write(f.toPath(), ("status " + names[i]).getBytes());
            // Times are one minute apart: lake.jpg at 1_700_000_000_000, dance.mp4 at +60_000,
            // sunset.jpg at +120_000, so newest first gives sunset, dance, lake.
            f.setLastModified(1_700_000_000_000L + i * 60_000L);
        }
    }

    /** Home card, folder picker answered with the statuses tree, then the grid loaded. */
    static AppHost openSaver(boolean withFiles) throws Exception {
        AppHost.wipeStorage();
        STATUSES.mkdirs();
        // The folder always holds .nomedia, so even the empty case has one entry that the saver
        // must treat as no status.
        new File(STATUSES, ".nomedia").createNewFile();
        if (withFiles) {
            placeStatuses();
        }
        AppHost host = new AppHost().grant().start();
        host.tap("whatsapp").result(Activity.RESULT_OK, TREE);
        // The || short-circuits: when rv_status is hidden, grid is never called, so the fragment
        // and its adapter need not exist in the empty case.
        host.until(() -> host.view("rv_status").getVisibility() != View.VISIBLE || grid(host) != null);
        // Ends in one of two states: llhelp shown for an empty folder, or exactly three rows for
        // the seeded one.
        return host.until(() -> host.view("llhelp").getVisibility() == View.VISIBLE || rows(host, "rv_status") == 3);
    }

    static StatusGridAdapter grid(AppHost host) {
        // The cast throws ClassCastException when another screen is on top, so call this only
        // while Activity_Whatsapp_Main is showing.
        return ((Activity_Whatsapp_Main) host.top()).fragmentHome.adapter_whatsAppFiles;
    }

    static int rows(AppHost host, String id) {
        // Counts the child views laid out, not adapter items, so it reaches 3 only once all three
        // rows exist as views.
        return ((RecyclerView) host.view(id)).getChildCount();
    }

    /** The view with this id in grid row i of the page shown. */
    static View row(AppHost host, int i, String id) {
        RecyclerView list = (RecyclerView) host.view("rv_status");
        // getChildAt(i) is the i-th laid-out child, which matches adapter position i only while
        // the list is unscrolled; the id is resolved by its layout name.
        return list.getChildAt(i).findViewById(host.app.getResources().getIdentifier(id, "id", host.app.getPackageName()));
    }

    static String title(AppHost host) {
        // Shows either the selection count, such as "3 Selected", or "WhatsApp Status" outside
        // selection mode.
        return ((TextView) host.view("txt_title")).getText().toString();
    }

    @Test
    public void folderGrantOpensStatusGridNewestFirst() throws Exception {
        AppHost.wipeStorage();
        STATUSES.mkdirs();
        placeStatuses();
        AppHost host = new AppHost().grant().start();
        // This tree lacks the Android/media/com.whatsapp part, so the saver refuses it and stays
        // on Home.
        host.tap("whatsapp").result(Activity.RESULT_OK, "content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia%2F.Statuses");
        assertEquals("You Give Wrong Folder Permission", AppHost.toast());
        assertEquals("Activity_Home", host.screenName());

        host.tap("whatsapp").result(Activity.RESULT_OK, TREE);
        assertEquals("Activity_Whatsapp_Main", host.screenName());
        // The granted tree and the check_permission flag are stored, and the grant is persisted,
        // which is what lets a later tap skip the picker.
        assertEquals(TREE, host.app.getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", ""));
        assertTrue(host.app.getSharedPreferences("permission", 0).getBoolean("check_permission", false));
        assertEquals(Uri.parse(TREE), host.app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals("all", AppState.statusType);
        host.until(() -> grid(host) != null && rows(host, "rv_status") == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The last path segment may still contain slashes, so File.getName keeps only the
            // final name, for example sunset.jpg.
            names.add(new File(Uri.parse(StatusGridAdapter.statuses.get(i).getFull_path()).getLastPathSegment()).getName());
        }
        assertEquals(List.of("sunset.jpg", "dance.mp4", "lake.jpg"), names);
        // Row 0 is sunset.jpg, so no play icon; row 1 is dance.mp4, the only video, so its play
        // icon shows.
        assertEquals(View.GONE, row(host, 0, "iv_play").getVisibility());
        assertEquals(View.VISIBLE, row(host, 1, "iv_play").getVisibility());
        assertEquals(View.VISIBLE, row(host, 2, "img_btn_download").getVisibility());
        assertEquals(View.VISIBLE, host.view("img_select_all").getVisibility());

        // Later taps go straight to the screen, without the picker.
        host.back().tap("whatsapp");
        assertEquals("Activity_Whatsapp_Main", host.screenName());
    }

    @Test
    public void emptyFolderShowsHelpOnBothTabs() throws Exception {
        AppHost host = openSaver(false);
        assertEquals(View.VISIBLE, host.view("llhelp").getVisibility());
        // With no statuses the select-all control is hidden.
        assertEquals(View.GONE, host.view("img_select_all").getVisibility());
        // A plain file where the saved folder belongs lists as empty.
        SAVED.getParentFile().mkdirs();
        // assertTrue proves nothing was at this path before, so the saved tab really faces a plain
        // file where its folder belongs.
        assertTrue(SAVED.createNewFile());
        host.tap("txt_saved");
        Activity_Whatsapp_Main main = (Activity_Whatsapp_Main) host.top();
        // Page 1 of the pager is the saved tab; layout_help is null until that fragment's view
        // exists, hence the null check in the wait.
        Fragment_Downloads saved = (Fragment_Downloads) ((FragmentPageList) main.mWhatsappPager.getAdapter()).fragments.get(1);
        host.until(() -> saved.layout_help != null && saved.layout_help.getVisibility() == View.VISIBLE);
    }

    @Test
    public void saveCopiesStatusUnderItsNameOnceThenSaysExist() throws Exception {
        AppHost host = openSaver(true);
        // Row 0 is sunset.jpg, the newest status.
        row(host, 0, "img_btn_download").performClick();
        assertEquals("Status Saved", AppHost.toast());
        assertArrayEquals(Files.readAllBytes(new File(STATUSES, "sunset.jpg").toPath()), Files.readAllBytes(new File(SAVED, "sunset.jpg").toPath()));
        assertEquals(View.GONE, row(host, 0, "img_btn_download").getVisibility());
        // Exactly one entry proves that the save left no extra file beside the copy.
        assertEquals(1, SAVED.list().length);

        // Sharing dance.mp4 keeps a copy; its save icon then finds it.
        row(host, 1, "img_btn_share").performClick();
        // The share of dance.mp4 already wrote its copy, so the save finds it and reports "Exist";
        // the folder holds two files, sunset.jpg and dance.mp4, not three.
        row(host, 1, "img_btn_download").performClick();
        assertEquals("Exist", AppHost.toast());
        assertEquals(2, SAVED.list().length);
    }

    @Test
    public void shareSendsTheCopyThroughFileProviderWithPromo() throws Exception {
        AppHost host = openSaver(true);
        // Row 2 is lake.jpg, the oldest status.
        row(host, 2, "img_btn_share").performClick();
        host.settle();
        Intent chooser = host.lastOutside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The stream is the copy in SAVED, served through the app's provider authority under the
        // external root, with the space encoded as %20.
        assertEquals("content://com.video.downloader.status.downloader.provider/external/Download/Video%20Downloader/WhatsApp/lake.jpg",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("store/apps/details?id=com.video.downloader.status.downloader"));
    }

    @Test
    public void viewerSwipesPlaysSavesRepostsAndDeletes() throws Exception {
        AppHost host = openSaver(true);
        // The repost step later expects an intent addressed to this package.
        host.install("com.whatsapp");
        host.tap("card_view_order_cancel");
        assertEquals("ActivityShowImage", host.screenName());
        assertEquals("sunset.jpg", ((TextView) host.view("txtname")).getText().toString());
        // One page forward reaches dance.mp4, the same order as the grid.
        host.swipe("viewpager", 1).waitMs(300);
        assertEquals("dance.mp4", ((TextView) host.view("txtname")).getText().toString());
        // On a video, tapping the image opens the player; back closes only the player, and the
        // viewer stays for the next steps.
        host.tap("iv_image");
        assertEquals(View.VISIBLE, host.view("llvideo").getVisibility());
        host.back();
        assertEquals(View.GONE, host.view("llvideo").getVisibility());

        host.tap("download");
        assertTrue(new File(SAVED, "dance.mp4").exists());
        // The delete button shows once the current item exists in SAVED.
        assertEquals(View.VISIBLE, host.view("delete").getVisibility());
        host.tap("re_post");
        Intent repost = host.lastOutside();
        assertEquals("com.whatsapp", repost.getPackage());
        // Confirming the dialog removes the saved copy, which the next line checks.
        host.tap("delete").tap("button1");
        assertFalse(new File(SAVED, "dance.mp4").exists());
        host.back();
        assertEquals("Activity_Whatsapp_Main", host.screenName());
        // The player's seek bar updates end with the viewer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A zero next-task time means nothing is still scheduled, so the seek-bar updates stopped
        // when the viewer closed.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void selectAllAndCheckboxesReportTheCount() throws Exception {
        AppHost host = openSaver(true);
        // The first tap enters selection mode with all three checked.
        host.tap("img_select_all").waitMs(200);
        assertEquals("3 Selected", title(host));
        assertEquals(View.VISIBLE, row(host, 0, "checkbox").getVisibility());
        // Unchecking row 0 drops the count to 2 and clears the flag on statuses item 0, so rows
        // and list indexes line up.
        row(host, 0, "checkbox").performClick();
        assertEquals("2 Selected", title(host));
        assertFalse(StatusGridAdapter.statuses.get(0).isChecked());
        // While some items are unchecked, select-all checks all three again.
        host.tap("img_select_all");
        assertEquals("3 Selected", title(host));
        // When all are checked, select-all clears them, restores the title and hides the
        // checkboxes.
        host.tap("img_select_all").waitMs(200);
        assertEquals("WhatsApp Status", title(host));
        assertFalse(StatusGridAdapter.statuses.get(1).isChecked());
        assertEquals(View.GONE, row(host, 0, "checkbox").getVisibility());
    }

    @Test
    public void savedTabListsSharesOpensAndDeletes() throws Exception {
        AppHost host = openSaver(true);
        // Saving sunset.jpg gives the saved tab exactly one row.
        row(host, 0, "img_btn_download").performClick();
        host.tap("txt_saved");
        // The saved tab's list uses the same id, rv_status, so rows and row read it there.
        host.until(() -> StatusListAdapter.statuses != null && rows(host, "rv_status") == 1);
        row(host, 0, "img_btn_share").performClick();
        host.settle();
        Intent send = host.lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        // From the saved tab, the share points at the saved copy itself.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/WhatsApp/sunset.jpg"));
        row(host, 0, "card_view_order_cancel").performClick();
        host.settle();
        assertEquals("ActivityShowImage", host.screenName());
        assertEquals(View.VISIBLE, host.view("delete").getVisibility());
        host.back().waitMs(500);
        // On the saved tab this row button deletes: it asks for confirmation first, then reports
        // "Delete Success".
        row(host, 0, "img_btn_download").performClick();
        host.tap("button1");
        assertEquals("Delete Success", AppHost.toast());
        assertFalse(new File(SAVED, "sunset.jpg").exists());
    }

    @Test
    public void seventhSaveAsksForRatingAndTheStarsDecide() throws Exception {
        AppHost host = openSaver(true);
        Context app = host.app;
        // Seeded at "5": the first save brings the counter to 6 with no dialog, and the second
        // reaches 7 and shows the rating dialog.
        app.getSharedPreferences("PREFRENCE", 0).edit().putString("ALL", "5").commit();
        row(host, 0, "img_btn_download").performClick();
        assertTrue(host.dialogs().isEmpty());
        row(host, 1, "img_btn_download").performClick();
        ((RatingBar) host.view("ratingbar")).setRating(3);
        host.tap("txt_submit");
        assertEquals("ActivityContactUs", host.screenName());
        assertFalse(app.getSharedPreferences("rateing", 0).getBoolean("rates", false));
        host.back();

        // The counter says 7 once more as it starts over; offline, the no-connection dialog comes first.
        shadowOf(host.app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        row(host, 2, "img_btn_download").performClick();
        // Still offline, "tryagain" only toasts again.
        host.tap("tryagain");
        assertEquals("No Internet Connection", AppHost.toast());
        host.back();
        assertTrue(host.dialogs().isEmpty());
        assertFalse(((Activity_Whatsapp_Main) host.top()).mCheck);
        // After the third save the stored counter reads "0".
        assertEquals("0", app.getSharedPreferences("PREFRENCE", 0).getString("ALL", ""));
    }

    @Test
    public void highRatingIsRecordedAndOpensTheStore() throws Exception {
        AppHost host = openSaver(true);
        // Seeded at "6", so the first save already reaches 7 and shows the prompt.
        host.app.getSharedPreferences("PREFRENCE", 0).edit().putString("ALL", "6").commit();
        row(host, 0, "img_btn_download").performClick();
        ((RatingBar) host.view("ratingbar")).setRating(4);
        host.tap("txt_submit");
        // Four stars set "rates" and open the store page for the app's package.
        assertTrue(host.app.getSharedPreferences("rateing", 0).getBoolean("rates", false));
        assertEquals("https://play.google.com/store/apps/details?id=com.video.downloader.status.downloader",
                host.lastOutside().getDataString());
        // Once rated, the next 7 asks no more.
        row(host, 1, "img_btn_download").performClick();
        assertTrue(host.dialogs().isEmpty());
    }
}
