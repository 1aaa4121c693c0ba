/*
 * Handles the share button on a saved status tile, or toggles the tile's selection while
 * checkboxes are shown. Sharing builds an ACTION_SEND chooser with a FileProvider URI plus
 * promotional text. On Android versions above Q it shares the copy kept in the public Download
 * folder, first saving it there through the adapter when it is absent; older versions share the
 * status path directly.
 */
package app.status.click;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.video.downloader.status.downloader.model.Model_Status;

import java.io.File;

public final class SavedShareClickListener implements View.OnClickListener {
    public final StatusGridAdapter.StatusViewHolder holder;

    @Override
    public final void onClick(View view) {
        StatusGridAdapter.StatusViewHolder viewHolder = this.holder;
        if (!viewHolder.adapter.showCheckBoxes) {
            // Looks the status up by the holder's current adapter position, so it follows the row
            // even after items shift.
            Model_Status status = StatusGridAdapter.statuses.get(viewHolder.getAdapterPosition());
            String extension = MimeTypeMap.getFileExtensionFromUrl(status.getFull_path());
            // Stays null when the path has no extension that MimeTypeMap recognises, and that null
            // is passed to setType below.
            String mimeType = null;
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // newer Android versions share the copy kept in the public Download folder
                String filename = status.getFull_path().split("%2F")[status.getFull_path().split("%2F").length - 1];
                if (new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/" + filename).exists()) {
                    try {
                        viewHolder.adapter.context.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType(mimeType).putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(viewHolder.adapter.context, viewHolder.adapter.context.getPackageName() + ".provider", new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/" + filename))).putExtra("android.intent.extra.TEXT", "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + viewHolder.adapter.context.getPackageName()), "Share via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Copies the status into the Download folder before sharing it. In this branch
                    // the counter is updated here and again after the chooser.
                    viewHolder.adapter.saveToDownloads(viewHolder.adapter.context, DocumentFile.fromSingleUri(viewHolder.adapter.context, Uri.parse(status.getFull_path())).getUri().toString());
                    viewHolder.adapter.updateCounter();
                    try {
                        viewHolder.adapter.context.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType(mimeType).putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(viewHolder.adapter.context, viewHolder.adapter.context.getPackageName() + ".provider", new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/" + filename))).putExtra("android.intent.extra.TEXT", "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + viewHolder.adapter.context.getPackageName()), "Share via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Unlike the two branches above, this call is not inside a try, so a FileProvider
                // or start failure propagates out of onClick.
                viewHolder.adapter.context.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType(mimeType).putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(viewHolder.adapter.context, viewHolder.adapter.context.getPackageName() + ".provider", new File(status.getFull_path()))).putExtra("android.intent.extra.TEXT", "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + viewHolder.adapter.context.getPackageName()), "Share via"));
            }
            viewHolder.adapter.updateCounter();
            return;
        }
        // Selection-mode path: the tag gives the position, the checked flag flips, and the count
        // moves by one in the matching direction.
        int postion = (Integer) view.getTag();
        boolean check = !StatusGridAdapter.statuses.get(postion).isChecked;
        StatusGridAdapter.statuses.get(postion).setChecked(check);
        if (check) {
            viewHolder.checkBox.setChecked(true);
            viewHolder.adapter.selectedCount++;
        } else {
            viewHolder.checkBox.setChecked(false);
            viewHolder.adapter.selectedCount--;
        }
        StatusGridAdapter statusGridAdapter = viewHolder.adapter;
        statusGridAdapter.itemSelectedListener.onItemSelected(statusGridAdapter.selectedCount);
        StatusGridAdapter statusGridAdapter2 = viewHolder.adapter;
        statusGridAdapter2.selectAll = statusGridAdapter2.selectedCount == statusGridAdapter2.itemCount;
    }

    public SavedShareClickListener(StatusGridAdapter.StatusViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}
