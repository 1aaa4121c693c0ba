/*
 * Exercises the Facebook downloader end to end. FacebookServer serves files from a per-test
 * temporary folder on PORT, and the app saves what it fetches under SAVED on the AppHost sdcard.
 * setUp wipes storage and fills the folder with two videos, two images and a text file. It then
 * points the server at the folder and opens the Facebook tile on a granted, started host, so every
 * test starts on that screen with SAVED empty. options, saved and checkAgain type or check a link
 * and then poll with until for the dialog, the saved name or a toast, because the fetch and
 * download finish asynchronously.
 */
package com.video.downloader.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.video.downloader.status.downloader.fragments.Fragment_Facebook;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import standin.FacebookServer;

/** The Facebook downloader against the Facebook stand-in, from the home screen's Facebook tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookTest {
    static final String PAGE = "http://www.facebook.com:" + FacebookServer.PORT + "/";
    /**
     * Folder the app saves into; tests count its entries to show that nothing extra was written.
     */
    static final File SAVED = new File(AppHost.SDCARD, "Download/Video Downloader/Facebook_Saver");
    /**
     * Image bytes written as the .png media and as the files listed on the Downloads tab.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * A fresh folder per test, so files written by one test are never served in the next.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    AppHost host;

    @Before
    public void setUp() throws IOException {
        AppHost.wipeStorage();
        put("clip.mp4", "clip video".getBytes());
        put("clip.png", PNG);
        put("reel.mp4", "reel video".getBytes());
        put("photo.png", PNG);
        // Gives the server a page with no media, used for the dialog closed by txtok.
        put("notes.txt", "no media".getBytes());
        FacebookServer.serve(media.getRoot());
        host = new AppHost().grant();
        host.start().tap("facebook");
    }

    void put(String name, byte[] bytes) throws IOException {
        Files.write(new File(media.getRoot(), name).toPath(), bytes);
    }

    /** Types the link, checks it, and waits for the options dialog. */
    void options(String name) {
        host.type("et_text", PAGE + name + "/").tap("login_btn1");
        // Polls because the page is fetched off the main thread; cl_sd showing means the options
        // dialog is up.
        host.until(() -> host.shown("cl_sd"));
    }

    void saved(String option, String name) {
        host.tap(option);
        // Waiting until txtname equals the expected name shows the download finished and the
        // preview card shows that file.
        host.until(() -> host.text("txtname").equals(name));
    }

    void checkAgain(String message) {
        // The toast record is cleared first, so an older identical toast cannot satisfy the wait.
        ShadowToast.reset();
        host.tap("login_btn1");
        host.until(() -> AppHost.toast().equals(message));
    }

    Fragment_Facebook fragment() {
        // Searches the top activity's fragments for the Facebook page so its progress views can be
        // read, and fails the test if none is attached.
        for (androidx.fragment.app.Fragment f : ((AppCompatActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_Facebook) {
                return (Fragment_Facebook) f;
            }
        }
        throw new AssertionError("no Facebook page");
    }

    @Test
    public void tabsSwitchPagesAndOpenFacebookLeavesTheApp() {
        ViewPager pager = (ViewPager) host.view("fbvp");
        host.tap("download");
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.WHITE, ((TextView) host.view("download")).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) host.view("facebbok")).getCurrentTextColor());
        host.tap("facebbok");
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Color.WHITE, ((TextView) host.view("facebbok")).getCurrentTextColor());
        host.tap("LLOpenFacebbook");
        // Opening Facebook leaves the app, so the check is on the outgoing intent's data.
        assertEquals("android-app://com.facebook.katana", host.lastOutside().getDataString());
    }

    @Test
    public void videoPageSavesVideoAndAudioWithProgressAndSaysAlreadyDownloaded() throws IOException {
        options("clip");
        assertTrue(host.shown("cl_watch") && host.shown("cl_audio"));
        saved("cl_sd", "clip.mp4");
        assertEquals("clip video", new String(Files.readAllBytes(new File(SAVED, "clip.mp4").toPath())));
        // After the save the progress views keep their final values, so they can be read even
        // though the dialog has closed.
        assertFalse(fragment().progdialog != null && fragment().progdialog.isShowing());
        assertEquals("100%", fragment().tv_prog.getText().toString());
        assertEquals(100f, fragment().seekbar.getProgress(), 0f);
        assertEquals(View.VISIBLE, host.view("play").getVisibility());
        checkAgain("Already Downloaded");
        assertFalse(host.shown("cl_sd"));
        options("reel");
        // Audio is saved under an .mp3 name holding the served video bytes, as the content check
        // shows, and the play icon is hidden for it.
        saved("cl_audio", "reel.mp3");
        assertEquals("reel video", new String(Files.readAllBytes(new File(SAVED, "reel.mp3").toPath())));
        assertEquals(View.GONE, host.view("play").getVisibility());
        // Repeated to show the duplicate check holds every time; the folder ends with only
        // clip.mp4 and reel.mp3.
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            options("reel");
            host.tap("cl_audio");
            assertEquals("Already Downloaded", AppHost.toast());
        }
        assertEquals(2, SAVED.list().length);
    }

    @Test
    public void photoPageSavesTheImageAndAPageWithoutTagsShowsTheNoImageDialog() {
        // A photo page skips the options dialog and saves straight away.
        host.type("et_text", PAGE + "photo/").tap("login_btn1");
        host.until(() -> host.text("txtname").equals("photo.png"));
        checkAgain("Already Downloaded");
        // Both the notes page and the missing page end in the dialog closed by txtok, and neither
        // saves a file.
        host.type("et_text", PAGE + "notes/").tap("login_btn1");
        host.until(() -> host.shown("txtok"));
        host.tap("txtok");
        assertFalse(host.shown("txtok"));
        host.type("et_text", PAGE + "missing/").tap("login_btn1");
        host.until(() -> host.shown("txtok"));
        assertEquals(1, SAVED.list().length);
    }

    @Test
    public void watchPlaysTheRemoteVideoAndItsDownloadSavesToFacebookSaverOnce() throws IOException {
        options("reel");
        host.tap("cl_watch");
        assertEquals("Activity_VideoPlay", host.screenName());
        // The player is given the remote media URL rather than a local file; its download saves
        // reel.mp4 once, and a second tap only toasts.
        assertTrue(host.top().getIntent().getStringExtra("path").startsWith(PAGE + "media/reel.mp4"));
        host.tap("download");
        host.until(() -> new File(SAVED, "reel.mp4").exists());
        host.until(() -> AppHost.toast().equals("Download Complete"));
        host.tap("download");
        assertEquals("Already Downloaded", AppHost.toast());
        assertEquals("reel video", new String(Files.readAllBytes(new File(SAVED, "reel.mp4").toPath())));
    }

    @Test
    public void emptyForeignAndOfflineLinksSaveNothingAndPastePutsTheCopiedLink() {
        // Empty input, a non-Facebook host and text with no URL are each refused with a toast.
        host.tap("login_btn1");
        assertEquals("Please enter a link", AppHost.toast());
        host.type("et_text", "http://www.example.com:" + FacebookServer.PORT + "/photo/").tap("login_btn1");
        assertEquals("Please enter a valid link", AppHost.toast());
        host.type("et_text", "facebook.com is great").tap("login_btn1");
        assertEquals("Please enter a valid link", AppHost.toast());
        // With the network off, tryagain only reports the lost connection; once the network is
        // back, the same button downloads the photo.
        host.network(false).type("et_text", PAGE + "photo/").tap("login_btn1").tap("tryagain");
        assertEquals("No Internet Connection", AppHost.toast());
        assertEquals(0, SAVED.list().length);
        host.network(true).tap("tryagain");
        host.until(() -> new File(SAVED, "photo.png").exists());
        // A copied Facebook link is picked up without a tap and opens the options dialog; tv_paste
        // later refills the cleared field from the clipboard.
        host.copy(PAGE + "clip/");
        host.until(() -> host.shown("cl_sd"));
        host.tap("btn_close").type("et_text", "").tap("tv_paste");
        assertEquals(PAGE + "clip/", host.text("et_text"));
    }

    @Test
    public void previewCardOpensPlayerViewerOrAudioAppAndShares() {
        options("clip");
        saved("cl_audio", "clip.mp3");
        host.tap("dialog");
        assertEquals("audio/*", host.lastOutside().getType());
        assertTrue(host.lastOutside().getData().getPath().endsWith("clip.mp3"));
        host.tap("shareimg");
        assertTrue(host.sharedStream().getPath().endsWith("clip.mp3"));
        options("clip");
        saved("cl_sd", "clip.mp4");
        host.tap("dialog");
        assertEquals("Activity_VideoPlay", host.screenName());
        assertEquals(View.GONE, host.view("download").getVisibility());
        host.back();
        host.type("et_text", PAGE + "photo/").tap("login_btn1");
        host.until(() -> host.text("txtname").equals("photo.png"));
        host.tap("dialog");
        assertEquals("Activity_ViewImage", host.screenName());
        assertEquals(new File(SAVED, "photo.png").getPath(), host.top().getIntent().getStringExtra("path"));
        host.back().tap("shareimg");
        assertTrue(host.sharedStream().getPath().endsWith("photo.png"));
        // With the saved file deleted, tapping the card reports Data Deleted. instead of opening a
        // viewer.
        new File(SAVED, "photo.png").delete();
        host.tap("dialog");
        assertEquals("Data Deleted.", AppHost.toast());
    }

    @Test
    public void downloadsTabListsFacebookSaverNewestFirst() throws IOException {
        host.tap("download");
        assertEquals(View.VISIBLE, host.view("txtnodata").getVisibility());
        String[] names = {"old.png", "clip.mp4"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(SAVED, names[i]);
            Files.write(f.toPath(), PNG);
            // The modified times are one second apart, so clip.mp4 is the newest and heads the
            // list, which is why the first row's play icon shows.
            f.setLastModified(1_700_000_000_000L + i * 1000L);
        }
        // Leaving and reopening the tab makes the list read the folder after the files exist.
        host.tap("facebbok").tap("download");
        assertEquals(2, ((RecyclerView) host.view("rvfb")).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, host.view("play#1").getVisibility());
    }
}
