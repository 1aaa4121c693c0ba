/*
 * Robolectric tests for the Tools tab, the WhatsApp media cleaner, its folder browser and the
 * Downloads tab. Files are made on the fake sdcard with place(), and each test starts from wiped
 * storage. A screen is opened either from home through AppHost or directly through openFolder().
 * Screens that scan in the background are waited on with loaded() before any rows are read.
 * texts() collects every row's text by indexing "#n" until AppHost.view rejects the index.
 */
package com.video.downloader.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import app.media.gallery.StopPlayerListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The Tools tab, direct chat, the WhatsApp media cleaner, its folder browser and the Downloads tab. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppToolsTest {
    /**
     * MEDIA and MEDIA_11 are the two media roots the cleaner can read; both are relative to
     * AppHost.SDCARD.
     */
    static final String MEDIA = "WhatsApp/Media/";
    static final String MEDIA_11 = "Android/media/com.whatsapp/WhatsApp/Media/";
    static final String SAVED = "Download/Video Downloader/";

    @Before
    public void wipe() {
        // Runs before every test, so files placed by one test never reach another.
        AppHost.wipeStorage();
    }

    /**
     * Writes a zero-filled file of the given length and sets its modification time. Sizes and
     * times are the only things the screens use for totals and sorting.
     */
    static File place(String path, int bytes, String date) throws IOException {
        File file = new File(AppHost.SDCARD, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        file.setLastModified(java.sql.Date.valueOf(date).getTime());
        return file;
    }

    static AppHost tools() {
        return new AppHost().grant().start().tap("ll_tool");
    }

    /** The texts of every view with this id, in layout order. */
    static List<String> texts(AppHost host, String id) {
        List<String> out = new ArrayList<>();
        // The loop has no bound because it ends only when host.view throws
        // IllegalArgumentException for the first "#n" past the last match.
        for (int i = 0; ; i++) {
            try {
                out.add(((TextView) host.view(id + "#" + (i + 1))).getText().toString());
            } catch (IllegalArgumentException end) {
                return out;
            }
        }
    }

    /** Waits until the screen's background scan is done (its progress dialog or bar is gone). */
    static AppHost loaded(AppHost host) {
        // Done only when no dialog is open and the progress bar is missing or hidden. Either one
        // still showing means the scan has not finished.
        return host.until(() -> {
            View bar = host.top().findViewById(R.id.progressbar);
            return host.dialogs().isEmpty() && (bar == null || !bar.isShown());
        });
    }

    static AppHost openFolder(AppHost host, String mode, String name) {
        // Strpath selects the browser's mode ("Clear" here) and Name selects the folder, so a test
        // can open a folder without going through the cleaner grid.
        host.launch(new Intent(host.app, Activity_WhatsappItemsView.class).putExtra("Strpath", mode).putExtra("Name", name), null, -1);
        return host.settle().waitMs(100);
    }

    @Test
    public void toolsButtonsOpenWebDirectChatFontsAndCleaner() {
        // The web screen loads the WhatsApp Web address into its WebView before btn_back returns
        // home.
        AppHost host = tools().tap("btn_wweb");
        assertEquals("Activity_WhatsAppWeb", host.screenName());
        assertEquals("https://web.whatsapp.com/", shadowOf((WebView) host.view("webView")).getLastLoadedUrl());
        assertEquals("Activity_Home", host.tap("btn_back").screenName());
        assertEquals("Activity_DirectChat", host.tap("btn_directchat").screenName());
        assertEquals("Home_Activity", host.back().tap("btn_styfont").screenName());
        assertEquals("Activity_SolleRex", host.back().tap("btn_clearcache").screenName());
    }

    @Test
    public void clearCacheAsksForStorageAndOpensOnceGranted() {
        // Denying the first request keeps the user on home. A second denial sends them to the
        // app's details settings.
        AppHost host = tools().deny().tap("btn_clearcache");
        assertEquals("Activity_Home", host.screenName());
        host.deny();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.lastOutside().getAction());
        assertEquals("Activity_Home", host.screenName());
        // Granting after the tap opens the cleaner.
        assertEquals("Activity_SolleRex", host.tap("btn_clearcache").grant().screenName());
    }

    @Test
    public void directChatOpensWhatsAppAndBusinessWithTheNumberAndMessage() throws Exception {
        // With the number field empty, the first tap only shows a toast.
        AppHost host = tools().tap("btn_directchat").tap("watsapp_btn");
        assertEquals("Enter Number", ShadowToast.getTextOfLatestToast());
        ((CountryCodePicker) host.view("ccp")).setSelection(0);
        host.type("phonefield", "09876543210").type("et_textsend", "Hi & bye").tap("watsapp_btn");
        // Neither app is installed yet, so the tap starts nothing.
        assertTrue(host.external.isEmpty());
        host.install("com.whatsapp").install("com.whatsapp.w4b").tap("watsapp_btn");
        assertEquals("com.whatsapp", host.lastOutside().getPackage());
        // The leading zero is dropped and the picker's code 91 put in front: "09876543210" becomes
        // 919876543210. The message is URL-encoded: "Hi & bye" becomes Hi+%26+bye.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Hi+%26+bye", host.lastOutside().getDataString());
        host.tap("watsappbus_btn");
        assertEquals("com.whatsapp.w4b", host.lastOutside().getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Hi+%26+bye", host.lastOutside().getDataString());
    }

    @Test
    public void directChatSavesContactClearsAndTakesTheSpokenMessage() {
        AppHost host = tools().tap("btn_directchat");
        ((CountryCodePicker) host.view("ccp")).setSelection(0);
        // An insert intent for a new contact carries the number as +, then the country code, then
        // the typed digits.
        host.type("phonefield", "98765").type("et_textsend", "typed").tap("save_btn");
        assertEquals(Intent.ACTION_INSERT, host.lastOutside().getAction());
        assertEquals("+9198765", host.lastOutside().getStringExtra("phone"));
        host.tap("clear");
        assertEquals("", ((TextView) host.view("phonefield")).getText().toString());
        assertEquals("", ((TextView) host.view("et_textsend")).getText().toString());
        // Once the fields are cleared, saving shows a "Please Enter A Number" message instead of
        // an insert. back() closes it.
        assertTrue(host.tap("save_btn").texts().contains("Please Enter A Number"));
        host.back().tap("btn_audio");
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, host.lastOutside().getAction());
        // The result is matched to request code 100, and the recognized text goes into the message
        // field.
        assertEquals(100, host.pendingRequestCode);
        host.result(Activity.RESULT_OK, "see you at five");
        assertEquals("see you at five", ((TextView) host.view("et_textsend")).getText().toString());
    }

    @Test
    public void clearCacheListsMediaFoldersAndEmptiesThemWithSubfolders() throws Exception {
        File image = place(MEDIA_11 + "WhatsApp Images/a.jpg", 3000, "2024-01-01");
        File sent = place(MEDIA_11 + "WhatsApp Images/Sent/b.jpg", 2000, "2024-01-01");
        File note = place(MEDIA_11 + "WhatsApp Voice Notes/202401/p.opus", 1000, "2024-01-01");
        // Hidden .Statuses, .nomedia and the empty Stickers folder get no row in the list.
        place(MEDIA_11 + ".Statuses/s.jpg", 500, "2024-01-01");
        place(MEDIA_11 + ".nomedia", 0, "2024-01-01");
        new File(AppHost.SDCARD, MEDIA_11 + "WhatsApp Stickers").mkdirs();
        AppHost host = loaded(tools().tap("btn_clearcache"));
        List<String> titles = texts(host, "albumTitle");
        assertEquals(2, titles.size());
        assertTrue(titles.contains("WhatsApp Images") && titles.contains("WhatsApp Voice Notes"));
        // Images holds 3000 + 2000 bytes, because files in Sent count too: 5000 / 1024 ≈ 4.9 KB.
        assertEquals("4.9 KB", texts(host, "datasize").get(titles.indexOf("WhatsApp Images")));
        // 6.3 KB matches 6500 bytes at 1024 bytes per KB, which is what the total comes to once
        // the hidden .Statuses file is counted too.
        assertEquals("6.3 KB", ((TextView) host.view("totalsize")).getText().toString());

        // button1 confirms the delete dialog; the deleted folder's row leaves the list.
        host.tap("imgDelete#" + (titles.indexOf("WhatsApp Images") + 1)).tap("button1");
        assertEquals(List.of("WhatsApp Voice Notes"), texts(host, "albumTitle"));
        host.tap("imgDelete#1").tap("button1");
        // Deleting a folder also removes files in its subfolders (Sent, 202401).
        assertFalse(image.exists() || sent.exists() || note.exists());
        assertEquals(View.VISIBLE, host.view("no_data").getVisibility());

        // Reopening the cleaner after everything is deleted scans again and finds no rows.
        loaded(host.back().tap("btn_clearcache"));
        assertTrue(texts(host, "albumTitle").isEmpty());
        assertEquals(View.VISIBLE, host.view("no_data").getVisibility());
    }

    @Test
    public void folderBrowserListsAFolderAndSortsByNameDateAndSize() throws Exception {
        place(MEDIA_11 + "WhatsApp Images/b.jpg", 300, "2024-02-01");
        place(MEDIA_11 + "WhatsApp Images/a.jpg", 9000, "2024-01-01");
        place(MEDIA_11 + "WhatsApp Images/Sent/c.jpg", 20000, "2024-03-01");
        AppHost host = loaded(tools().tap("btn_clearcache"));
        // Tapping the first grid cell opens the browser for WhatsApp Images; the short wait lets
        // it list the folder.
        host.item("gridviewDatas", 0).waitMs(100);
        assertEquals("Activity_WhatsappItemsView", host.screenName());
        // The first row is the folder's own name. The default order, largest first, matches the
        // size order checked below, and c.jpg from Sent is included.
        assertEquals(List.of("WhatsApp Images", "c.jpg", "a.jpg", "b.jpg"), texts(host, "txtname"));
        assertEquals(List.of("WhatsApp Images", "a.jpg", "b.jpg", "c.jpg"), texts(host.tap("btn_name"), "txtname"));
        // Sorting by date puts the newest first: c, then b, then a.
        assertEquals(List.of("WhatsApp Images", "c.jpg", "b.jpg", "a.jpg"), texts(host.tap("btn_date"), "txtname"));
        assertEquals(List.of("WhatsApp Images", "c.jpg", "a.jpg", "b.jpg"), texts(host.tap("btn_size"), "txtname"));
    }

    @Test
    public void folderBrowserOpensImagesVideosAudioAndOtherFilesAndDeletes() throws Exception {
        place(MEDIA + "WhatsApp Images/a.jpg", 300, "2024-01-01");
        File video = place(MEDIA + "WhatsApp Video/v.mp4", 300, "2024-01-01");
        place(MEDIA + "WhatsApp Audio/song.mp3", 300, "2024-01-01");
        File pdf = place(MEDIA + "WhatsApp Documents/doc.pdf", 300, "2024-01-01");
        place(MEDIA + "WhatsApp Documents/pic.png", 200, "2024-01-01");
        // In "Clear" mode, images open in Activity_MyPhotoAlbum showing the file's name.
        AppHost host = openFolder(new AppHost(), "Clear", "WhatsApp Images").tap("imageView");
        assertEquals("Activity_MyPhotoAlbum", host.screenName());
        assertEquals("a.jpg", ((TextView) host.view("txtname")).getText().toString());

        // A video needs a tap on its thumbnail and then on rrmain before the player starts with
        // the file's path.
        openFolder(host, "Clear", "WhatsApp Video").tap("imageView").tap("rrmain");
        assertEquals("Activity_VideoView", host.screenName());
        VideoView player = (VideoView) host.view("videoview");
        assertEquals(video.getPath(), shadowOf(player).getVideoURIString());
        assertTrue(player.isPlaying());

        openFolder(host, "Clear", "WhatsApp Audio").tap("btn_item");
        assertTrue(host.texts().contains("song.mp3"));
        // btn_close's listener is the StopPlayerListener whose player field is the MediaPlayer
        // playing the song.
        MediaPlayer audio = ((StopPlayerListener) shadowOf(host.view("btn_close")).getOnClickListener()).player;
        assertTrue(audio.isPlaying());
        host.back();
        // Leaving the screen releases the player, which puts it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio).getState());
        // playpause pauses the player, and btn_close then releases it.
        openFolder(host, "Clear", "WhatsApp Audio").tap("btn_item").tap("playpause");
        audio = ((StopPlayerListener) shadowOf(host.view("btn_close")).getOnClickListener()).player;
        assertFalse(audio.isPlaying());
        host.tap("btn_close");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio).getState());

        openFolder(host, "Clear", "WhatsApp Documents").tap("btn_item#1");
        // A PDF leaves the app as an application/pdf view intent; its URI escapes the space in the
        // folder name.
        assertEquals("application/pdf", host.lastOutside().getType());
        assertTrue(host.lastOutside().getDataString().endsWith("/WhatsApp%20Documents/doc.pdf"));
        // An image found among the documents opens inside the app instead.
        assertEquals("Activity_FullScreenImage", host.tap("btn_item#2").screenName());
        // After the delete, only the image remains in the list.
        host.back().tap("btn_del#1").tap("button1");
        assertFalse(pdf.exists());
        assertEquals(List.of("pic.png"), texts(host, "txt_name"));
    }

    @Test
    public void downloadsTabListsSavedFoldersAndOpensThemInStatusMode() throws Exception {
        File photo = place(SAVED + "WhatsApp/s1.jpg", 4000, "2024-05-01");
        File clip = place(SAVED + "WhatsApp/s2.mp4", 2000, "2024-06-01");
        place(SAVED + "Facebook_Saver/fb.mp3", 1000, "2024-06-01");
        // A loose file in the root and an empty Insta_Saver are not listed, so only WhatsApp and
        // Facebook_Saver count.
        place(SAVED + "readme", 100, "2024-06-01");
        new File(AppHost.SDCARD, SAVED + "Insta_Saver").mkdirs();
        AppHost host = loaded(new AppHost().grant().start().tap("ll_download"));
        List<String> titles = texts(host, "albumTitle");
        assertEquals(2, titles.size());
        int whatsapp = titles.indexOf("WhatsApp");
        assertEquals("(2 Items)", texts(host, "totalImage").get(whatsapp));
        // The two WhatsApp files come to 4000 + 2000 bytes: 6000 / 1024 ≈ 5.9 KB.
        assertEquals("5.9 KB", texts(host, "datasize").get(whatsapp));

        host.item("gridviewDatas", whatsapp).waitMs(100);
        // Opened from Downloads, the browser hides llmodi.
        assertEquals(View.GONE, host.view("llmodi").getVisibility());
        // The newer s2.mp4 comes before the larger s1.jpg, so this list goes by modification time,
        // newest first.
        assertEquals(List.of("WhatsApp", "s2.mp4", "s1.jpg"), texts(host, "txtname"));
        // imageView#2 opens the second file, s1.jpg.
        assertEquals("s1.jpg", ((TextView) host.tap("imageView#2").view("txtname")).getText().toString());
        host.back().tap("img_share#1");
        assertEquals(Intent.ACTION_CHOOSER, host.lastOutside().getAction());
        // Deleting a single file from the list removes it from disk and from the rows.
        host.tap("imgDelete#1").tap("button1");
        assertFalse(clip.exists());
        assertEquals(List.of("WhatsApp", "s1.jpg"), texts(host, "txtname"));

        // Home rescans on return: wait for that scan's list before deleting.
        Adapter before = ((AdapterView<?>) host.stack.get(0).controller.get().findViewById(R.id.gridviewDatas)).getAdapter();
        // The adapter captured before going back lets the wait end only once home has put in a new
        // one.
        host.back().until(() -> ((AdapterView<?>) host.view("gridviewDatas")).getAdapter() != before);
        // Deleting the WhatsApp folder row deletes the photo still inside it.
        host.tap("imgDelete#" + (texts(host, "albumTitle").indexOf("WhatsApp") + 1)).tap("button1");
        assertFalse(photo.exists());
        assertEquals(List.of("Facebook_Saver"), texts(host, "albumTitle"));
    }

    @Test
    public void downloadsTabWithoutSavedFilesShowsNoData() {
        // An empty folder alone is not enough for a row, so no_data shows.
        new File(AppHost.SDCARD, SAVED + "Insta_Saver").mkdirs();
        AppHost host = loaded(new AppHost().grant().start().tap("ll_download"));
        assertTrue(texts(host, "albumTitle").isEmpty());
        assertEquals(View.VISIBLE, host.view("no_data").getVisibility());

        // Closing the app before the tab's scan ends.
        List<Runnable> held = new ArrayList<>();
        // From here on, AsyncTask work is stored in held instead of running, so the tab's scan
        // stays unfinished.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        // Both back presses and the wait lead to the exit prompt; tapping exit closes the app
        // while the scan is still held.
        host.tap("ll_download").back().back().waitMs(2100).tap("exit");
        // The held scans run only after exit, so their results reach activities that have already
        // finished.
        held.forEach(Runnable::run);
        host.settle();
        // No activity is left on top once the late scan has been handled.
        assertNull(host.top());
    }
}
