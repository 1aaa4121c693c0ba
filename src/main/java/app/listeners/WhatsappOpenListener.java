/*
 * Click handler that opens WhatsApp by calling the static Activity_Whatsapp_Main.OpenApp with the
 * held activity as context, the package com.whatsapp and the label Whatsapp.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;

import java.util.Objects;

public final class WhatsappOpenListener implements View.OnClickListener {
    public final Activity_Whatsapp_Main activity;

    public WhatsappOpenListener(Activity_Whatsapp_Main activity_Whatsapp_Main) {
        this.activity = activity_Whatsapp_Main;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Activity_Whatsapp_Main activity_Whatsapp_Main = this.activity;
        // A listener built with a null activity throws NullPointerException here, before OpenApp
        // is called.
        Objects.requireNonNull(activity_Whatsapp_Main);
        Activity_Whatsapp_Main.OpenApp(activity_Whatsapp_Main, "com.whatsapp", "Whatsapp");
    }
}
