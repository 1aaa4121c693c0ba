/*
 * Settings screen that connects each row to an action: two info dialogs built here, plus help,
 * back, rate, share and feedback handlers that are each given this activity. onCreate sets the
 * layout, then init opens the "rateing" preferences and its editor, then click attaches the
 * handlers. ratingdailog builds a rating dialog that can only be closed through its own buttons.
 */
package com.video.downloader.status.downloader.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;

import app.listeners.RateDialogListener;
import app.listeners.ContactUsClickListener;
import app.listeners.ShareAppClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.HelpClickListener;
import app.listeners.SettingsBackListener;
import app.listeners.SettingsDismissListener;
import app.listeners.SettingRateClickListener;
import app.listeners.DialogDismissClickListener;

import com.video.downloader.status.downloader.R;

public class Activity_Setting extends Activity {
    public static final int defaultCode = 0;
    public SharedPreferences.Editor mEditor;
    public SharedPreferences preferences;

    private void ShowDialog() {
        // The Material dialog theme is applied explicitly; ratingdailog uses the default dialog
        // theme instead.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog);
        // requestWindowFeature must come before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_how_to_use);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first means only the width, height and gravity below
        // change; every other window attribute is kept.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        // The transparent colour replaces the theme's window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);
        dialog.findViewById(R.id.ok).setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();
    }

    private void click() {
        findViewById(R.id.whatsnew).setOnClickListener(view -> Activity_Setting.this.show_new_dailog());

        findViewById(R.id.howtouse_text).setOnClickListener(new HelpClickListener(this));
        findViewById(R.id.back).setOnClickListener(new SettingsBackListener(this));

        findViewById(R.id.howtouse).setOnClickListener(view -> Activity_Setting.this.ShowDialog());

        findViewById(R.id.rate).setOnClickListener(new SettingRateClickListener(this));
        findViewById(R.id.shareapp).setOnClickListener(new ShareAppClickListener(this));
        findViewById(R.id.feedback).setOnClickListener(new ContactUsClickListener(this));
    }

    private void init() {
        // Any code that opens the same "rateing" file name reads and writes the same values.
        // MODE_PRIVATE limits the file to this app.
        this.preferences = getSharedPreferences("rateing", MODE_PRIVATE);
        // Changes made through this editor are saved only after apply or commit is called.
        this.mEditor = this.preferences.edit();
    }

    /**
     * Built the same way as ShowDialog, but with the what's-new layout and a different handler on
     * its ok button.
     */
    private void show_new_dailog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.whats_new_dailog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);
        dialog.findViewById(R.id.ok).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_setting);
        init();
        click();
    }

    public void ratingdailog() {
        Dialog dialog = new Dialog(this);
        // Setting the background before setContentView is allowed; only requestWindowFeature has
        // to come before setContentView.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_dailog);
        // Back presses and touches outside do not close this dialog, so it closes only through the
        // handlers on its two buttons.
        dialog.setCancelable(false);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingbar);
        dialog.findViewById(R.id.txt_notnow).setOnClickListener(new SettingsDismissListener(dialog));
        // The RatingBar itself is passed to the handler, so the rating can be read at the time of
        // the click.
        dialog.findViewById(R.id.txt_submit).setOnClickListener(new RateDialogListener(this, dialog, ratingBar));
        dialog.show();
    }
}
