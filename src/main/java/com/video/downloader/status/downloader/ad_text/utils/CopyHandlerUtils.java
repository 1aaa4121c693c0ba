/*
 * Wraps the clipboard and the share chooser for the one Context given at construction. copy writes
 * a plain-text clip and confirms it with a toast, and copyIfNotEmpty screens out null or empty
 * input before calling it. Share starts a chooser for a text/plain send intent.
 */
package com.video.downloader.status.downloader.ad_text.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Puts text on the clipboard or hands it to the share sheet as plain text.
 */
public class CopyHandlerUtils {
    public final Context context;

    public CopyHandlerUtils(Context context) {
        this.context = context;
    }

    public void copy(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; whatever primary clip was there before is
        // replaced.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copy for the output screens, whose output may still be empty.
     */
    public void copyIfNotEmpty(String text) {
        // Null and empty text both stop here with a toast, so copy never receives them;
        // whitespace-only text is still copied.
        if (text == null || text.isEmpty()) {
            Toast.makeText(context, "Nothing to copy", Toast.LENGTH_SHORT).show();
            return;
        }
        copy(text);
    }

    public void Share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share via");
        // Starting an activity from a non-Activity Context, such as a service or the application,
        // needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
