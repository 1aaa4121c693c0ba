/*
 * Share button handler for one row of InstaDownloadAdapter. It turns the stored path into a
 * content URI through FileProvider and hands it to an ACTION_SEND chooser.
 */
package app.status.click;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares the downloaded file at the bind-time position through the system chooser. Taps are
 * ignored while the adapter has no media paths.
 */
public final class InstaShareClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    public InstaShareClickListener(InstaDownloadAdapter instaDownloadAdapter, int position) {
        this.adapter = instaDownloadAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        InstaDownloadAdapter adapter = this.adapter;
        // The position is fixed when the listener is made; if mediaPaths has shrunk since then,
        // get throws and the catch below only logs it.
        if (adapter.mediaPaths.size() != 0) {
            try {
                File file = new File(adapter.mediaPaths.get(this.position));
                // The authority is the package name plus ".provider"; getUriForFile throws
                // IllegalArgumentException when the file lies outside that provider's configured
                // paths.
                adapter.context.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("*/*").putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file)), "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
