/*
 * Drives the text-tools screens through AppHost taps, typing and drags, checking screen names,
 * texts, view tags, the clipboard and outgoing intents. Each test wipes storage and starts a
 * fresh, permission-granted host, mostly via textTools, so favourites saved by one test never
 * reach the next. favourites reads the stored list straight from SharedPreferenceUtils, so tests
 * check what a tap persisted and not only what the screen shows. The bubble test also reads fields
 * of the running FloatingView service directly.
 */
package com.video.downloader.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.video.downloader.status.downloader.ad_text.floating.FloatingView;
import com.video.downloader.status.downloader.ad_text.model.EmotiModel;
import com.video.downloader.status.downloader.ad_text.utils.SharedPreferenceUtils;
import com.video.downloader.status.downloader.utils.MyApplicationClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoticons, favourites, the text-tools activity, the floating bubble and stylish text from the selection menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class EmoticonsBubbleTest {
    /**
     * Context used only to read the stored favourites.
     */
    final Application app = RuntimeEnvironment.getApplication();
    AppHost host;

    /** Home, the Tools tab, then its stylish-font button. */
    AppHost textTools() {
        // Wiping first makes the favourites list start empty, which the exact list comparisons
        // below rely on.
        AppHost.wipeStorage();
        host = new AppHost().grant().start();
        return host.tap("ll_tool").tap("btn_styfont");
    }

    List<String> favourites() {
        List<String> out = new ArrayList<>();
        // A null result is treated as an empty list, so the empty check holds either way.
        List<EmotiModel> saved = new SharedPreferenceUtils().getFavorites(app);
        if (saved != null) {
            for (EmotiModel model : saved) {
                out.add(model.getName());
            }
        }
        return out;
    }

    @Test
    public void emoticonCategoriesThenCopyShareStyleAndHeart() {
        textTools().tap("item3");
        assertEquals("EmoticonGridActivity", host.screenName());
        assertTrue(host.texts().containsAll(List.of("Happy", "Love", "Angry", "Sad")));
        host.tap("name#2");
        assertEquals(List.of("(◕‿◕✿)", "(｡♥‿♥｡)"), List.of(host.text("emoti_text#1"), host.text("emoti_text#2")));
        // Favourites are kept in tap order, and a heart's tag flips between red and grey as its
        // item is added or removed.
        host.tap("fav_btn#1").tap("fav_btn#3");
        assertEquals(List.of("(◕‿◕✿)", "(づ｡◕‿‿◕｡)づ"), favourites());
        assertEquals("red", host.view("fav_btn#3").getTag());
        host.tap("fav_btn#3");
        assertEquals(List.of("(◕‿◕✿)"), favourites());
        assertEquals("grey", host.view("fav_btn#3").getTag());
        host.tap("emoti_copy#2");
        assertEquals("(｡♥‿♥｡)", host.clipboard());
        host.tap("emoti_share#4");
        Intent send = host.lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("(✿◠‿◠)", send.getStringExtra(Intent.EXTRA_TEXT));
        host.tap("emoti_text#2").tap("style_copy");
        assertEquals("(｡♥‿♥｡)", host.text("style_text"));
        // Two backs return to the grid; reopening the category then shows the heart tags are
        // rebuilt from the stored favourites, not from the old views.
        host.back().back();
        assertTrue(host.shown("emoticon_grid"));
        host.tap("name#2");
        assertEquals(List.of("red", "grey"), List.of(host.view("fav_btn#1").getTag(), host.view("fav_btn#3").getTag()));
        host.back().tap("name#1");
        assertEquals("( ͡° ͜ʖ ͡°)", host.text("emoti_text#1"));
        host.back().back();
        assertEquals("Home_Activity", host.screenName());
    }

    @Test
    public void textToolsTabsFavouritesPaneAndBackPastTheInterstitial() {
        AppHost.wipeStorage();
        host = new AppHost().grant().start().tap("ll_tool");
        // The flag is forced on before the tap so the check below can see that opening the tool
        // turned it off again.
        MyApplicationClass.appOpenManager.isSplashDisplayed = true;
        host.tap("btn_styfont");
        assertEquals("Home_Activity", host.screenName());
        assertFalse("the failed interstitial clears the flag the app-open manager reads", MyApplicationClass.appOpenManager.isSplashDisplayed);
        assertEquals("Fancy Fonts", host.text("item1"));
        host.tap("bubble");
        assertEquals("Floating Bubble", host.text("name"));
        assertTrue(host.shown("floating_open"));
        host.tap("home");
        assertEquals("Home", host.text("name"));
        host.tap("fav");
        assertTrue(host.shown("frmfav"));
        // The favourites pane covers the main layout instead of opening a new screen, so back
        // closes the pane and returns to the tabs.
        assertFalse(host.view("rr_main").isShown());
        host.back();
        assertTrue(host.shown("item1"));
        assertFalse(host.shown("frmfav"));
        host.tap("fav").tap("btn_back");
        assertTrue(host.shown("item1"));
        host.back();
        // Back from the tools screen lands on Activity_Home, not on the Home_Activity name the
        // tools screen itself reports.
        assertEquals("Activity_Home", host.screenName());
    }

    @Test
    public void favouritesFromTheEmoticonsCopyRemoveAndEmptyText() {
        textTools().tap("fav");
        assertTrue(host.shown("nofavtext"));
        // Saves the first two emoticons of the third category; the pane lists them in saved order,
        // so row two is the second pick.
        host.back().tap("item3").tap("name#3").tap("fav_btn#1").tap("fav_btn#2").back().back();
        host.tap("fav");
        assertFalse(host.shown("nofavtext"));
        assertEquals("┬─┬ノ( º _ ºノ)", host.text("emoti_text#2"));
        host.tap("emoti_copy#2");
        assertEquals("┬─┬ノ( º _ ºノ)", host.clipboard());
        // Removing the first favourite moves the remaining one up to row one.
        host.tap("fav_btn#1");
        assertEquals(List.of("┬─┬ノ( º _ ºノ)"), favourites());
        assertEquals("┬─┬ノ( º _ ºノ)", host.text("emoti_text#1"));
        host.tap("fav_btn#1");
        assertEquals(List.of(), favourites());
        host.back().tap("fav");
        assertTrue(host.shown("nofavtext"));
    }

    @Test
    public void bubbleAsksPermissionOpensPanelClosesAndIsRemovedOnTheDeleteIcon() {
        // Without overlay permission, opening the bubble sends an overlay-settings intent and adds
        // no window.
        textTools().tap("bubble").tap("floating_open");
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, host.lastOutside().getAction());
        assertTrue(host.overlays().isEmpty());
        ShadowSettings.setCanDrawOverlays(true);
        host.tap("floating_open");
        assertEquals("Home_Activity", host.screenName());
        // Once drawing over apps is allowed, three overlay windows are added and the activity on
        // top stays Home_Activity.
        assertEquals(3, host.overlays().size());
        // The only running service is taken so its bubble, layout params and delete holder can be
        // inspected.
        FloatingView service = (FloatingView) host.services.values().iterator().next().get();
        assertTrue(host.shown("floating_bubble"));
        assertFalse(host.texts().contains("Stylish Text"));
        host.tap("floating_bubble");
        assertTrue(host.shown("floating_panel"));
        assertEquals(View.GONE, service.bubble.getVisibility());
        assertEquals("𝐅𝐚𝐧𝐜𝐲 𝐓𝐞𝐱𝐭", host.text("txt_result#1"));
        // The panel restyles the typed text live; in row two the letters change while the digit
        // stays plain.
        host.type("floating_input", "Hi 7");
        assertEquals("𝐻𝑖 7", host.text("txt_result#2"));
        host.tap("btn_copy#2");
        assertEquals("𝐻𝑖 7", host.clipboard());
        // A tap inside the panel keeps it open; only floating_outside closes it, and the 200 ms
        // waits let the hide and show settle.
        host.tap("floating_panel");
        assertTrue(host.shown("floating_panel"));
        host.tap("floating_outside").tap("floating_bubble").waitMs(200);
        assertTrue(host.shown("floating_panel"));
        assertTrue(host.shown("floating_inactive"));
        host.tap("floating_outside").waitMs(200);
        assertFalse(host.texts().contains("Stylish Text"));
        assertTrue(host.shown("floating_bubble"));
        // Dropping the bubble on an ordinary view keeps it, near the top of the screen, with the
        // delete target hidden again.
        host.drag("floating_bubble", "name");
        assertTrue(host.shown("floating_bubble"));
        assertTrue(service.bubbleParams.y < 300);
        assertEquals(View.GONE, service.deleteIconHolder.getVisibility());
        // Dropping the bubble on the delete icon removes every overlay and stops the service.
        host.drag("floating_bubble", "floating_delete");
        assertTrue(host.overlays().isEmpty());
        assertTrue(host.services.isEmpty());
    }

    @Test
    public void selectedTextComesBackInTheChosenStyle() {
        textTools();
        // The chooser is kept before the tap because picking a style finishes it, so host.top no
        // longer returns it. Its result carries RESULT_OK, and the styled text is also copied.
        host.launch("PROCESS_TEXT", "Hello 42");
        Activity chooser = host.top();
        assertEquals("StylishProcessText_Activity", host.screenName());
        assertEquals("𝐇𝐞𝐥𝐥𝐨 𝟒𝟐", host.text("symboltxt#1"));
        host.tap("symboltxt#3");
        assertEquals("Home_Activity", host.screenName());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("𝑯𝒆𝒍𝒍𝒐 42", shadowOf(chooser).getResultIntent().getStringExtra(Intent.EXTRA_PROCESS_TEXT));
        assertEquals("𝑯𝒆𝒍𝒍𝒐 42", host.clipboard());
    }
}
