/*
 * Shares one creation file through the system chooser. The file's path is wrapped in a content Uri
 * from the app's FileProvider, whose authority is the package name plus ".provider".
 */
package app.status.click;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

public final class CreationShareClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationShareClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CreationAdapter adapter = this.adapter;
        int position = this.position;
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type is video/mp4 for every item, whatever the file's extension.
        intent.setType("video/mp4");
        Activity activity = adapter.activity;
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(CreationAdapter.items.get(position).path));
        intent.putExtra("android.intent.extra.STREAM", uri);
        adapter.activity.startActivity(Intent.createChooser(intent, "Share Video!"));
    }
}
