package com.video.downloader.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The Tools tab, direct chat, the WhatsApp media cleaner, its folder browser and the Downloads tab. */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppToolsTest {
    static final String MEDIA = "WhatsApp/Media/";
    static final String SAVED = "Download/Video Downloader/";

    @Before
    public void wipe() {
        AppHost.wipeStorage();
    }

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
        for (int i = 0; ; i++) {
            try {
                out.add(((TextView) host.view(id, i)).getText().toString());
            } catch (IllegalArgumentException end) {
                return out;
            }
        }
    }

    static Intent lastOutside(AppHost host) {
        return host.external.get(host.external.size() - 1);
    }

    static AppHost openFolder(AppHost host, String mode, String name) {
        host.launch(new Intent(host.app, Activity_WhatsappItemsView.class).putExtra("Strpath", mode).putExtra("Name", name), null, -1);
        return host.settle().waitMs(100);
    }

    @Test
    public void toolsButtonsOpenWebDirectChatFontsAndCleaner() {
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
        AppHost host = tools().deny().tap("btn_clearcache");
        assertEquals("Activity_Home", host.screenName());
        host.deny();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, lastOutside(host).getAction());
        assertEquals("Activity_Home", host.screenName());
        assertEquals("Activity_SolleRex", host.tap("btn_clearcache").grant().screenName());
    }

    @Test
    public void directChatOpensWhatsAppAndBusinessWithTheNumberAndMessage() throws Exception {
        AppHost host = tools().tap("btn_directchat").tap("watsapp_btn");
        assertEquals("Enter Number", ShadowToast.getTextOfLatestToast());
        ((CountryCodePicker) host.view("ccp")).setSelection(0);
        host.type("phonefield", "09876543210").type("et_textsend", "Hi & bye").tap("watsapp_btn");
        assertTrue(host.external.isEmpty());
        host.install("com.whatsapp").install("com.whatsapp.w4b").tap("watsapp_btn");
        assertEquals("com.whatsapp", lastOutside(host).getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Hi+%26+bye", lastOutside(host).getDataString());
        host.tap("watsappbus_btn");
        assertEquals("com.whatsapp.w4b", lastOutside(host).getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Hi+%26+bye", lastOutside(host).getDataString());
    }

    @Test
    public void directChatSavesContactClearsAndTakesTheSpokenMessage() {
        AppHost host = tools().tap("btn_directchat");
        ((CountryCodePicker) host.view("ccp")).setSelection(0);
        host.type("phonefield", "98765").type("et_textsend", "typed").tap("save_btn");
        assertEquals(Intent.ACTION_INSERT, lastOutside(host).getAction());
        assertEquals("+9198765", lastOutside(host).getStringExtra("phone"));
        host.tap("clear");
        assertEquals("", ((TextView) host.view("phonefield")).getText().toString());
        assertEquals("", ((TextView) host.view("et_textsend")).getText().toString());
        assertTrue(host.tap("save_btn").texts().contains("Please Enter A Number"));
        host.back().tap("btn_audio");
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, lastOutside(host).getAction());
        assertEquals(100, host.pendingRequestCode);
        host.result(Activity.RESULT_OK, "see you at five");
        assertEquals("see you at five", ((TextView) host.view("et_textsend")).getText().toString());
    }
}
