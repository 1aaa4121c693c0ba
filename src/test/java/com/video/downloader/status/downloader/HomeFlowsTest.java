/*
 * Drives the app through AppHost from a cold launch, covering the splash screen's ad-id fallback,
 * the permission screen's refusal and settings round trip, Home's cards and bottom tabs, the
 * settings screen, the feedback form posting to FeedbackServer, the exit screen and the app-open
 * ad manager. Every test begins from wiped storage and a new AppHost. Most tests call grant()
 * before start() so the permission screen is skipped and Home opens; the permission tests start
 * without it. The helpers assertTab and assertHomeContent record which of Home's two content areas
 * is shown and how the bottom bar is tinted for each tab.
 */
package com.video.downloader.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.video.downloader.status.downloader.activity.Activity_Creation;
import com.video.downloader.status.downloader.fragments.Fragment_AddText;
import com.video.downloader.status.downloader.fragments.Fragment_Whatsapp_Tools;
import com.video.downloader.status.downloader.utils.AppOpenManager;
import com.video.downloader.status.downloader.utils.MyApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import c.h.a.a.a.g.AppOpenAdContentCallback;
import standin.FeedbackServer;

/** Splash, permission screen, Home and its bottom bar, settings, feedback, exit and the app-open ad, from the start. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowsTest {
    /**
     * Rebuilt before every test; all navigation, taps and waits in these tests go through it.
     */
    AppHost host;

    @Before
    public void setUp() {
        // Storage is wiped before the harness is built, so the app sees no preferences or files
        // from an earlier test.
        AppHost.wipeStorage();
        host = new AppHost();
    }

    /**
     * Resolves strings through the app's context, so expectations follow the resource values
     * rather than copied literals.
     */
    String str(int id) {
        return host.app.getString(id);
    }

    /**
     * Uses the theme-less getColor, which returns a packed ARGB int that can be compared directly
     * with text and status bar colors.
     */
    int color(int id) {
        return host.app.getResources().getColor(id);
    }

    @Test
    public void splashFallsBackToResourceAdIdsAndNothingCoversTheNextScreen() {
        SharedPreferences ps = host.app.getSharedPreferences("ps", 0);
        // Seeding all three ids with "old" means the assertions below pass only if the splash
        // screen overwrote every one of them.
        ps.edit().putString("Admob_interstitial_Id", "old").putString("Admob_native_Id", "old").putString("Admob_open_Id", "old").commit();
        // Granting before start lets the splash screen go straight to Home instead of the
        // permission screen.
        host.grant().start();
        assertEquals("Activity_Home", host.screenName());
        // The ad-config host is unresolved: the failure path stores the resource ids.
        assertEquals(str(R.string.interads), ps.getString("Admob_interstitial_Id", null));
        assertEquals(str(R.string.nativeads), ps.getString("Admob_native_Id", null));
        assertEquals(str(R.string.open_app_ad_id), ps.getString("Admob_open_Id", null));
        // isShowingAd is static, so false here means no app-open ad covers Home; the empty dialog
        // list rules out any other dialog.
        assertFalse(AppOpenManager.isShowingAd);
        assertTrue(host.dialogs().isEmpty());
    }

    @Test
    public void permanentRefusalOffersSettingsAndComingBackGrantedOpensHome() {
        // A denial after btn_check brings up the "Need Permissions" dialog; button2, its negative
        // button, only dismisses it and the user stays on the permission screen.
        host.start().tap("btn_check").deny();
        assertTrue(host.texts().contains("Need Permissions"));
        host.tap("button2");
        assertTrue(host.dialogs().isEmpty());
        assertEquals("Activity_Permission", host.screenName());

        // button1, the positive button, leaves the app for the system app-details page of this
        // package.
        host.tap("btn_check").deny().tap("button1");
        Intent settings = host.lastOutside();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.video.downloader.status.downloader", settings.getDataString());
        host.result(Activity.RESULT_CANCELED, null);
        assertEquals("Activity_Permission", host.screenName());
        // The same round trip, but with the permission granted while away: despite RESULT_CANCELED
        // the app moves on to Home, so the decision follows the permission state and not the
        // result code.
        host.tap("btn_check").deny().tap("button1").grant().result(Activity.RESULT_CANCELED, null);
        assertEquals("Activity_Home", host.screenName());
    }

    @Test
    public void grantingOnThePermissionScreenOpensHome() {
        // Granting from the in-app prompt moves on at once, with no restart needed.
        host.start().tap("btn_check").grant();
        assertEquals("Activity_Home", host.screenName());
    }

    @Test
    public void homeCardsScaleOnPressAndOpenTheirScreens() {
        host.grant().start();
        Activity home = host.top();
        assertEquals(color(R.color.statusbar_main), home.getWindow().getStatusBarColor());
        // No ad fills and the game server is unreachable.
        assertEquals(View.GONE, host.view("cv").getVisibility());
        assertEquals(View.VISIBLE, host.view("txt_nodata").getVisibility());
        assertEquals(View.GONE, host.view("img_game").getVisibility());
        // Tapping the hidden game image must launch nothing, because no game link was loaded.
        host.tap("img_game");
        assertTrue(host.external.isEmpty());

        View insta = host.view("insta");
        // A press shrinks the card below 0.99 scale within 100 ms, and a release restores full
        // scale within 300 ms; settle then lets the pending navigation run before the screen is
        // checked.
        insta.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(insta.getScaleX() < 0.99f);
        insta.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1f, insta.getScaleX(), 0.001f);
        host.settle();
        assertEquals("Activity_Instagram", host.screenName());
        // The Facebook card is opened with a plain tap, with no press animation driven by hand.
        host.back().tap("facebook");
        assertEquals("Activity_Facebook", host.screenName());
    }

    /**
     * Checks that a tab's fragment fills frmlayll while ll_home is hidden, that only the given
     * label is black while the other three use textcolor, that the tab's icon uses its pressed
     * drawable, and that the home icon has switched to its unpressed one. For example, the tools
     * tab expects txt_tool black and txt_home, txtdownload and txtadtext in textcolor.
     */
    void assertTab(Class<? extends Fragment> fragment, String label, String icon, int pressedIcon) {
        AppCompatActivity home = (AppCompatActivity) host.top();
        assertEquals(View.VISIBLE, host.view("frmlayll").getVisibility());
        assertEquals(View.GONE, host.view("ll_home").getVisibility());
        assertTrue(fragment.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.frmlayll)));
        for (String l : new String[]{"txt_home", "txt_tool", "txtdownload", "txtadtext"}) {
            // The label id is passed as the assertion message, so a failure names the label with
            // the wrong color.
            assertEquals(l, color(l.equals(label) ? R.color.black : R.color.textcolor), ((TextView) host.view(l)).getCurrentTextColor());
        }
        assertEquals(pressedIcon, shadowOf(((ImageView) host.view(icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_home_unpress_01, shadowOf(((ImageView) host.view("btn_b_home")).getDrawable()).getCreatedFromResId());
    }

    /**
     * The opposite of assertTab for the Home tab; only the home and tools labels have their colors
     * checked.
     */
    void assertHomeContent() {
        assertEquals(View.VISIBLE, host.view("ll_home").getVisibility());
        assertEquals(View.GONE, host.view("frmlayll").getVisibility());
        assertEquals(color(R.color.black), ((TextView) host.view("txt_home")).getCurrentTextColor());
        assertEquals(color(R.color.textcolor), ((TextView) host.view("txt_tool")).getCurrentTextColor());
        assertEquals(R.drawable.ic_home_press_01_new, shadowOf(((ImageView) host.view("btn_b_home")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bottomBarSwapsTabsIntoTheFrameAndBackReturnsHome() {
        // ll_tool, ll_adtext and ll_download each place their content in frmlayll;
        // Activity_Creation is checked as a Fragment here, so it is hosted in the frame rather
        // than started as a screen.
        host.grant().start().tap("ll_tool");
        assertTab(Fragment_Whatsapp_Tools.class, "txt_tool", "btn_b_status", R.drawable.ic_wa_tools_01_press);
        host.tap("ll_adtext");
        assertTab(Fragment_AddText.class, "txtadtext", "btn_b_addtxt", R.drawable.ic_add_text_01_press);
        host.tap("ll_download");
        assertTab(Activity_Creation.class, "txtdownload", "btn_b_downloads", R.drawable.ic_downloads_01_press);
        // Back from any tab returns to Home's own content instead of leaving Home.
        host.back();
        assertEquals("Activity_Home", host.screenName());
        assertHomeContent();
        // The bottom Home button gives the same result as Back.
        host.tap("ll_tool").tap("ll_bottom_home");
        assertHomeContent();
    }

    @Test
    public void settingsDialogsRatingShareAndFeedback() {
        host.grant().start().tap("btn_setting");
        assertEquals("Activity_Setting", host.screenName());
        // whatsnew and howtouse each open one dialog that its ok button closes, while
        // howtouse_text opens a full help screen instead.
        host.tap("whatsnew");
        assertEquals(1, host.dialogs().size());
        host.tap("ok").tap("howtouse");
        assertEquals(1, host.dialogs().size());
        host.tap("ok");
        assertTrue(host.dialogs().isEmpty());
        host.tap("howtouse_text");
        assertEquals("Help_Activity", host.screenName());

        // A 3-star rating leads to the contact form and a 4-star rating opens the store listing
        // outside the app; after a submitted rating, a further tap on rate only toasts and opens
        // no dialog.
        host.back().tap("rate").rate("ratingbar", 3).tap("txt_submit");
        assertEquals("ActivityContactUs", host.screenName());
        host.back().tap("rate").rate("ratingbar", 4).tap("txt_submit");
        assertEquals("https://play.google.com/store/apps/details?id=com.video.downloader.status.downloader",
                host.external.get(0).getDataString());
        host.tap("rate");
        assertEquals("Already give rate.", AppHost.toast());
        assertTrue(host.dialogs().isEmpty());

        // Share wraps a plain-text send intent in a chooser; the shared text ends with the app's
        // store details query.
        host.tap("shareapp");
        Intent share = host.external.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, host.external.get(1).getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.video.downloader.status.downloader"));
        host.tap("feedback");
        assertEquals("ActivityContactUs", host.screenName());
    }

    /** Taps Send and waits for the reply's toast. */
    AppHost send() {
        // Resetting first makes the wait end on this send's reply rather than on an earlier toast.
        ShadowToast.reset();
        return host.tap("SendEmail").until(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void feedbackChecksFieldsPostsThemAndCanBeSentAgainAfterAFailure() throws Exception {
        // The server must be running before the form posts; deleting STORE makes posts() start
        // from an empty store.
        FeedbackServer.start();
        FeedbackServer.STORE.delete();
        // An empty title is refused first, then an empty description, each with its own toast and
        // with nothing posted.
        host.grant().start().tap("btn_setting").tap("feedback").tap("SendEmail");
        assertEquals(str(R.string.TITLE_TEXT_SET_PRE_CONDITION), AppHost.toast());
        host.type("TextTitle", "Slow start").tap("SendEmail");
        assertEquals(str(R.string.DESCRIPTION_TEXT_SET_PRE_CONDITION), AppHost.toast());
        host.type("TextDescription", "Five seconds of splash");

        // The server cannot store the post: the send fails, and the form can be sent again.
        assertTrue(FeedbackServer.STORE.mkdirs());
        send();
        // On failure the app points the user to the store, hides the dialog_ll progress overlay
        // and keeps both fields filled, so the next send reuses them.
        assertEquals("Please send feedback in playstore", AppHost.toast());
        assertEquals(View.GONE, host.view("dialog_ll").getVisibility());
        assertTrue(FeedbackServer.STORE.delete());

        send();
        // On success the app shows the server's reply, clears both fields and hides the overlay;
        // "#1" confirms this is the only stored post.
        assertEquals("Feedback #1 received: Slow start", AppHost.toast());
        assertEquals("", ((EditText) host.view("TextTitle")).getText().toString());
        assertEquals("", ((EditText) host.view("TextDescription")).getText().toString());
        assertEquals(View.GONE, host.view("dialog_ll").getVisibility());
        List<Map<String, String>> posts = FeedbackServer.posts();
        assertEquals(1, posts.size());
        Map<String, String> post = posts.get(0);
        assertEquals("Slow start", post.get("title"));
        assertEquals("Five seconds of splash", post.get("description"));
        assertEquals("com.video.downloader.status.downloader", post.get("package_name"));
        assertEquals(str(R.string.app_name), post.get("app_name"));
        assertEquals("35", post.get("android_version"));

        // Each time the user leaves the form, with Back or its own back button, counts once.
        host.back();
        // INTERVAL starts at 0 because storage was wiped, so 1 and then 2 show exactly one count
        // for each exit path.
        assertEquals(1, host.app.getSharedPreferences("RemoteChanges", 0).getInt("INTERVAL", 0));
        host.tap("feedback").tap("Goback");
        assertEquals(2, host.app.getSharedPreferences("RemoteChanges", 0).getInt("INTERVAL", 0));
    }

    @Test
    public void exitScreenRatesReturnsAndClosesTheApp() {
        // Back on Home does not exit at once: a dialog with an animation is shown first, and after
        // about two seconds Activity_Exit opens with the dialog gone, which is what waitMs(2100)
        // covers.
        host.grant().start().back();
        assertNotNull(host.dialogs().get(0).findViewById(R.id.animationView));
        host.waitMs(2100);
        assertEquals("Activity_Exit", host.screenName());
        assertTrue(host.dialogs().isEmpty());
        // ratestar follows the settings rating rules: 2 stars opens the contact form, 0 gives the
        // "No Point" toast and 5 opens the store listing.
        host.rate("ratestar", 2);
        assertEquals("ActivityContactUs", host.screenName());
        host.back().rate("ratestar", 0);
        assertEquals("No Point", AppHost.toast());
        host.rate("ratestar", 5);
        assertEquals("https://play.google.com/store/apps/details?id=com.video.downloader.status.downloader",
                host.external.get(0).getDataString());
        // "no" returns to Home; on the next visit to the exit screen, after the 5-star rating,
        // ll_star is hidden.
        host.tap("no");
        assertEquals("Activity_Home", host.screenName());
        host.back().waitMs(2100);
        assertEquals(View.GONE, host.view("ll_star").getVisibility());
        // exit finishes the app, leaving no top activity.
        host.tap("exit");
        assertNull(host.top());
    }

    @Test
    public void returningToTheForegroundShowsAHeldAppOpenAdElseAsksForOne() {
        host.grant().start();
        // appOpenManager is a static field on the application class, so the test and the app share
        // the same manager.
        AppOpenManager manager = MyApplicationClass.appOpenManager;
        // Home's interstitial failed to load, which lets app-open ads through.
        assertFalse(manager.isSplashDisplayed);
        // A trip to the background and back with no ad held makes the manager ask for one; since
        // none loads, appOpenAd stays null.
        host.away();
        assertNull(manager.appOpenAd);

        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        Activity[] shownOn = new Activity[1];
        // A hand-made AppOpenAd records the callback the manager installs and the activity it is
        // shown on, so the show path runs without a real ad.
        manager.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity activity) {
                shownOn[0] = activity;
            }
        };
        host.away();
        // A held ad is shown on whichever activity is on top when the app returns.
        assertEquals(host.top(), shownOn[0]);
        assertTrue(callback[0] instanceof AppOpenAdContentCallback);
        // Firing the callback by hand: showing sets the static isShowingAd, and dismissing clears
        // it and drops the used ad.
        callback[0].onAdShowedFullScreenContent();
        assertTrue(AppOpenManager.isShowingAd);
        callback[0].onAdDismissedFullScreenContent();
        host.settle();
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }
}
