/*
 * Runs the Instagram downloader screen against InstagramServer, which serves files laid out under
 * a temporary folder: posts/<code> holds either one file or a folder of album children, and
 * stories/<user> holds that user's story items. setUp wipes storage, writes that media, points the
 * server at it, clears the AppPreferencesHolder preferences where login cookies are kept, and
 * opens the screen from Home's insta tile. Downloads land in SAVED, which the tests inspect
 * directly. Some tests replace the AsyncTask executor with a list, so that a queued task runs only
 * after the test has changed the served files.
 */
package com.video.downloader.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.video.downloader.core.common.utils.AppPreferencesHolder;
import standin.InstagramServer;

/** The Instagram downloader against the Instagram stand-in, from the home screen's Instagram tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstagramTest {
    /**
     * The post URL prefix on the server's port; tests append a shortcode and sometimes a query.
     */
    static final String POST = "http://www.instagram.com:" + InstagramServer.PORT + "/p/";
    /**
     * Where the app writes downloads on the emulated card; tests count and read the files here.
     */
    static final File SAVED = new File(AppHost.SDCARD, "Download/Video Downloader/Insta_Saver");
    /**
     * The bytes written for every .png entry the server serves and for the downloads-tab files.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * The served media root; JUnit removes it after each test.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    AppHost host;
    SharedPreferences prefs;

    @Before
    public void setUp() throws IOException {
        AppHost.wipeStorage();
        // Three posts (a photo, a video and a two-item album) and two users' stories, the first
        // user with two items and the second with one.
        put("posts/CqPhoto1.png", PNG);
        put("posts/CqVideo2.mp4", "video two".getBytes());
        put("posts/CqAlbum3/a_green.png", PNG);
        put("posts/CqAlbum3/b_clip.mp4", "clip".getBytes());
        put("stories/Jane Doe/1_sun.png", PNG);
        put("stories/Jane Doe/2_wave.mp4", "wave".getBytes());
        put("stories/Jane Doe/2_wave.png", PNG);
        put("stories/Sam Lee/1_tree.png", PNG);
        // serve is called after the files are written, so the server sees the full layout.
        InstagramServer.serve(media.getRoot());
        host = new AppHost().grant();
        prefs = AppPreferencesHolder.getInstance(host.app).preferences;
        // Clearing the preferences keeps a login from an earlier test out of this one.
        prefs.edit().clear().commit();
        host.start().tap("insta");
    }

    void put(String path, byte[] bytes) throws IOException {
        File f = new File(media.getRoot(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
    }

    /**
     * Types the link into et_text, taps the download button login_btn1 and waits until the preview
     * shows the expected name, for example "b_clip.mp4" for CqAlbum3, whose last saved child is
     * that clip.
     */
    void download(String link, String shownName) {
        host.type("et_text", link).tap("login_btn1");
        host.until(() -> host.text("txtname").equals(shownName));
    }

    /**
     * Counts the items of a list found by view id, giving 0 while no adapter is attached.
     */
    int rows(String id) {
        RecyclerView list = (RecyclerView) host.view(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void tabsSwitchPagesAndOpenInstagramLeavesTheApp() {
        // Tapping "download" or "insta" moves the pager to page 1 or 0, turning the selected label
        // white and the other black.
        ViewPager pager = (ViewPager) host.view("instavp");
        host.tap("download");
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.WHITE, ((TextView) host.view("download")).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) host.view("insta")).getCurrentTextColor());
        host.tap("insta");
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.WHITE, ((TextView) host.view("insta")).getCurrentTextColor());
        // LLOpenInstagram hands off to the Instagram app through an android-app URI.
        host.tap("LLOpenInstagram");
        assertEquals("android-app://com.instagram.android", host.lastOutside().getDataString());
    }

    @Test
    public void linksSavePhotoVideoAndCarouselOnceAndShowTheLastFile() throws IOException {
        // Copying a link is enough: the screen picks it up from the clipboard, fills et_text with
        // it unchanged, query included, and downloads the photo, with play hidden because the file
        // is an image.
        host.copy(POST + "CqPhoto1/?utm_source=ig");
        host.until(() -> host.text("txtname").equals("CqPhoto1.png"));
        assertEquals(POST + "CqPhoto1/?utm_source=ig", host.text("et_text"));
        assertEquals(View.GONE, host.view("play").getVisibility());
        // The album has two children, so the progress dialog's maximum is 2; the last saved child
        // is a video, so play is shown.
        download(POST + "CqAlbum3/?igsh=x", "b_clip.mp4");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Downloading, Please Wait...", shadowOf(progress).getMessage().toString());
        assertEquals(2, progress.getMax());
        assertEquals(View.VISIBLE, host.view("play").getVisibility());
        // A child missing from the folder is fetched again though the last video is there.
        new File(SAVED, "a_green.png").delete();
        host.tap("login_btn1");
        host.until(() -> new File(SAVED, "a_green.png").exists() && host.text("txtname").equals("a_green.png"));
        // With every file already present, a further request downloads nothing and only gives a
        // toast.
        host.tap("login_btn1");
        host.until(() -> AppHost.toast().equals("Already Downloaded"));
        download(POST + "CqVideo2/", "CqVideo2.mp4");
        assertEquals("video two", new String(Files.readAllBytes(new File(SAVED, "CqVideo2.mp4").toPath())));
        // The four files are CqPhoto1.png, a_green.png, b_clip.mp4 and CqVideo2.mp4.
        assertEquals(4, SAVED.list().length);
        // A copied link that is already saved only shows animationView briefly; waitMs lets it
        // appear before the wait for it to go away.
        host.copy(POST + "CqVideo2/").waitMs(300).until(() -> !host.shown("animationView"));
        // A post added after serve() is still found, without restarting the server.
        put("posts/CqPhoto5.png", PNG);
        host.copy(POST + "CqPhoto5/");
        host.until(() -> new File(SAVED, "CqPhoto5.png").exists());
    }

    @Test
    public void downloadsTheServerRefusesSayWhyAndShowNoFile() {
        List<Runnable> held = new ArrayList<>();
        // Holding the task lets the test delete the file between the lookup and the fetch; running
        // it then makes the server answer 404, and the app shows that message and hides the
        // preview card.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        host.type("et_text", POST + "CqPhoto1/").tap("login_btn1").until(() -> held.size() == 1);
        new File(media.getRoot(), "posts/CqPhoto1.png").delete();
        held.remove(0).run();
        host.until(() -> host.dialogs().isEmpty());
        assertEquals("Server returned HTTP 404 Not Found", AppHost.toast());
        assertEquals(View.GONE, host.view("dialog").getVisibility());

        ShadowToast.reset();
        // The same check for an album: one missing child fails the whole request with the same
        // message.
        host.type("et_text", POST + "CqAlbum3/").tap("login_btn1").until(() -> held.size() == 1);
        new File(media.getRoot(), "posts/CqAlbum3/a_green.png").delete();
        held.remove(0).run();
        host.until(() -> host.dialogs().isEmpty());
        assertEquals("Server returned HTTP 404 Not Found", AppHost.toast());
    }

    @Test
    public void theSecondLookupOfACopiedLinkFindsTheQueueEmptyAndStaysSilent() {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        // A copied link queues two tasks here: the first downloads and fills the preview, and the
        // second finds nothing left and shows the literal text "null".
        host.copy(POST + "CqVideo2/").until(() -> held.size() == 2);
        held.remove(0).run();
        host.until(() -> host.text("txtname").equals("CqVideo2.mp4"));
        held.remove(0).run();
        host.until(() -> host.dialogs().isEmpty());
        assertEquals("null", AppHost.toast());
    }

    @Test
    public void emptyForeignUnknownAndOfflineLinksSaveNothing() {
        // Checked in order: empty input, a host other than Instagram, text with no link in it, and
        // then an unknown code, which ends in the login prompt.
        host.tap("login_btn1");
        assertEquals("Please enter a link", AppHost.toast());
        host.type("et_text", "https://www.example.com/p/CqPhoto1/").tap("login_btn1");
        assertEquals("Please enter a valid link", AppHost.toast());
        host.type("et_text", "www.instagram.com is great").tap("login_btn1");
        assertEquals("Please enter a valid link", AppHost.toast());
        host.type("et_text", POST + "NoSuchCode/").tap("login_btn1");
        host.until(() -> AppHost.toast().equals("Login with Instagram"));
        // With the network off, the download shows a retry view; tryagain gives a toast and saves
        // nothing until the network is back.
        host.network(false).type("et_text", POST + "CqPhoto1/").tap("login_btn1").tap("tryagain");
        assertEquals("No Internet Connection", AppHost.toast());
        assertEquals(0, SAVED.list().length);
        host.network(true).tap("tryagain");
        host.until(() -> new File(SAVED, "CqPhoto1.png").exists());
    }

    @Test
    public void previewCardOpensTheViewerOrPlayerAndShares() {
        // Tapping the preview card opens the image viewer on the saved path, with repost shown and
        // download hidden because the file is already local.
        download(POST + "CqPhoto1/", "CqPhoto1.png");
        host.tap("dialog");
        Activity viewer = host.top();
        assertEquals("Activity_ViewImage", host.screenName());
        assertEquals(new File(SAVED, "CqPhoto1.png").getPath(), viewer.getIntent().getStringExtra("path"));
        assertEquals(View.VISIBLE, host.view("repost").getVisibility());
        assertEquals(View.GONE, host.view("download").getVisibility());
        host.tap("shareimg");
        assertTrue(host.sharedStream().getPath().endsWith("CqPhoto1.png"));
        host.back();
        // A video card opens the player instead, again with download hidden.
        download(POST + "CqVideo2/", "CqVideo2.mp4");
        host.tap("dialog");
        assertEquals("Activity_VideoPlay", host.screenName());
        assertEquals(View.GONE, host.view("download").getVisibility());
        host.back().tap("shareimg");
        assertTrue(host.sharedStream().getPath().endsWith("CqVideo2.mp4"));
        // Once the saved file is removed, tapping the card gives a toast and stays on this screen.
        new File(SAVED, "CqVideo2.mp4").delete();
        host.tap("dialog");
        assertEquals("Data Deleted.", AppHost.toast());
        assertEquals("Activity_Instagram", host.screenName());
    }

    /**
     * Opens Activity_Login, sets the session cookies the login page would receive and waits until
     * the Instagram screen lists two users' story trays; the prefs assertions read the csrftoken,
     * sessionid and ds_user_id values back.
     */
    void login() {
        host.tap("lllogin");
        assertEquals("Activity_Login", host.screenName());
        host.cookie("https://www.instagram.com/", "csrftoken=c1,sessionid=s1,ds_user_id=42");
        host.until(() -> host.view("RVUserList").isShown() && rows("RVUserList") == 2);
    }

    @Test
    public void loginStoresTheCookiesListsStoriesAndLogoutHidesThem() {
        login();
        assertEquals("Activity_Instagram", host.screenName());
        assertTrue(prefs.getBoolean("IsInstaLogin", false));
        assertEquals("s1", prefs.getString("session_id", ""));
        assertEquals("42", prefs.getString("user_id", ""));
        assertEquals("c1", prefs.getString("csrf", ""));
        assertTrue(((Switch) host.view("SwitchLogin")).isChecked());
        // Rows are addressed as id#position starting at 1, so #2 is the second user, whose folder
        // name is shown.
        assertEquals("Sam Lee", host.text("real_name#2"));
        // Tapping a tray lists that user's stories: one for the second user and two for the first.
        host.tap("RLStoryLayout#2");
        host.until(() -> rows("RVStories") == 1);
        host.tap("RLStoryLayout#1");
        host.until(() -> rows("RVStories") == 2);
        // Logout through the switch row and its confirm button clears the flag and the session and
        // hides both lists; logging in again brings them back.
        host.tap("RLLoginInstagram").tap("button1");
        assertFalse(prefs.getBoolean("IsInstaLogin", true));
        assertEquals("", prefs.getString("session_id", null));
        assertEquals(View.GONE, host.view("RVUserList").getVisibility());
        assertEquals(View.GONE, host.view("RVStories").getVisibility());
        assertEquals(View.VISIBLE, host.view("lllogin").getVisibility());
        login();
        host.tap("RLStoryLayout#2");
        host.until(() -> rows("RVStories") == 1);
        assertEquals(View.VISIBLE, host.view("RVStories").getVisibility());
    }

    @Test
    public void storiesDownloadOpenShareDeleteAndSaveFromTheViewers() {
        login();
        host.tap("RLStoryLayout#1");
        host.until(() -> rows("RVStories") == 2);
        File sun = new File(media.getRoot(), "stories/Jane Doe/1_sun.png");
        File aside = new File(media.getRoot(), "1_sun.png");
        // With the source file moved away, the download fails with a toast and writes nothing;
        // after it is moved back, the same row saves story_1_1.png.
        assertTrue(sun.renameTo(aside));
        host.tap("tv_download#1");
        host.until(() -> host.dialogs().isEmpty());
        assertEquals("Download Failed...", AppHost.toast());
        assertFalse(new File(SAVED, "story_1_1.png").exists());
        assertTrue(aside.renameTo(sun));
        host.tap("tv_download#1");
        host.until(() -> new File(SAVED, "story_1_1.png").exists() && host.dialogs().isEmpty());
        assertEquals("Download Complete", AppHost.toast());
        // Opening a downloaded story passes its local path and hides share in the viewer; after a
        // delete, the same row opens the remote http URL instead and the viewer's download saves
        // it again.
        host.tap("pcw#1");
        assertEquals(new File(SAVED, "story_1_1.png"), new File(host.top().getIntent().getStringExtra("path")));
        assertEquals(View.GONE, host.view("shareimg").getVisibility());
        host.back().tap("share#1");
        assertTrue(host.sharedStream().getPath().endsWith("story_1_1.png"));
        host.tap("delete#1").tap("button1");
        assertFalse(new File(SAVED, "story_1_1.png").exists());
        host.tap("pcw#1");
        assertTrue(host.top().getIntent().getStringExtra("path").startsWith("http://"));
        host.tap("download");
        host.until(() -> new File(SAVED, "story_1_1.png").exists() && host.dialogs().isEmpty());
        // The second story is a video and opens the player; its download saves story_2_1.mp4, and
        // a second tap only gives a toast.
        host.back().tap("pcw#2");
        assertEquals("Activity_VideoPlay", host.screenName());
        host.tap("download");
        host.until(() -> new File(SAVED, "story_2_1.mp4").exists() && host.dialogs().isEmpty());
        assertEquals("Download Complete", AppHost.toast());
        host.tap("download");
        assertEquals("Already Downloaded", AppHost.toast());
    }

    @Test
    public void downloadsTabListsNewestFirstAndOpensSharesDeletes() throws IOException {
        host.tap("download");
        // An empty download folder shows txtnodata.
        assertEquals(View.VISIBLE, host.view("txtnodata").getVisibility());
        SAVED.mkdirs();
        String[] names = {"old.png", "clip.mp4", "new.png"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(SAVED, names[i]);
            Files.write(f.toPath(), PNG);
            // Modification times one second apart make new.png the newest and old.png the oldest,
            // and the list sorts newest first.
            f.setLastModified(1_700_000_000_000L + i * 1000L);
        }
        // Switching to the first tab and back reloads the list from disk.
        host.tap("insta").tap("download");
        assertEquals(3, rows("rvdownload"));
        assertEquals(View.VISIBLE, host.view("play#1").getVisibility());
        // The viewer receives every path in list order plus the tapped index, which is 1 for the
        // second row, clip.mp4.
        host.tap("imginsta#2");
        assertEquals("ActivityViewImage", host.screenName());
        ArrayList<String> paths = host.top().getIntent().getStringArrayListExtra("arraylist");
        assertTrue(paths.get(0).endsWith("new.png") && paths.get(1).endsWith("clip.mp4") && paths.get(2).endsWith("old.png"));
        assertEquals(1, host.top().getIntent().getIntExtra("pos", -1));
        assertEquals("clip.mp4", host.text("text_name"));
        // playbtn#1 in the viewer opens the player for the current item.
        host.tap("playbtn#1");
        assertEquals("Activity_VideoPlay", host.screenName());
        host.back().tap("share");
        assertTrue(host.sharedStream().getPath().endsWith("clip.mp4"));
        host.back().tap("share#3");
        assertTrue(host.sharedStream().getPath().endsWith("old.png"));
        // Delete asks for confirmation; button1 removes the first row's file, new.png, and the
        // list drops to two rows.
        host.tap("delete#1");
        Dialog confirm = ShadowDialog.getLatestDialog();
        host.tap("button1");
        assertFalse(confirm.isShowing());
        assertFalse(new File(SAVED, "new.png").exists());
        assertEquals(2, rows("rvdownload"));
    }
}
