/*
 * Handles the save button on a status grid cell. Outside selection mode it notifies the adapter's
 * menu-item listener. It then saves the status into a fixed folder under the shared Download
 * directory, unless a file with the same name is already there. Above Android Q it hands the
 * document Uri string to saveToDownloads, hides the download button and broadcasts a scan request
 * for the target file; on Q and below it copies the path with copyRecursive. In selection mode it
 * toggles the tagged item's checked state and updates the selected count and the selectAll flag.
 */
package app.status.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.video.downloader.status.downloader.model.Model_Status;

import java.io.File;

public final class StatusSaveClickListener implements View.OnClickListener {
    public final StatusGridAdapter adapter;
    public final int position;
    public final StatusGridAdapter.StatusViewHolder holder;

    public StatusSaveClickListener(StatusGridAdapter adapter, int position, StatusGridAdapter.StatusViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StatusGridAdapter adapter = this.adapter;
        int position = this.position;
        StatusGridAdapter.StatusViewHolder holder = this.holder;
        boolean z = true;
        if (!adapter.showCheckBoxes) {
            adapter.itemClickListener.onMenuItemClick();
            Model_Status model_Status = StatusGridAdapter.statuses.get(position);
            // Only the last path segment of the parsed Uri is kept. For example, a Uri ending in
            // a.jpg makes the check below look for a.jpg in the target folder.
            File file = new File(Uri.parse(model_Status.getFull_path()).getLastPathSegment());
            // If a file with the same name already exists, the save stops and a toast is shown.
            if (new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/", file.getName()).exists()) {
                Toast.makeText(adapter.context, "Exist", Toast.LENGTH_SHORT).show();
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                holder.downloadButton.setVisibility(View.GONE);
                Toast.makeText(adapter.context, "Status Saved", Toast.LENGTH_SHORT).show();
                Context context = adapter.context;
                Uri parse = Uri.parse(model_Status.getFull_path());
                adapter.saveToDownloads(context, DocumentFile.fromSingleUri(context, parse).getUri().toString());
                adapter.updateCounter();
                // The broadcast names the expected target file in the save folder so the media
                // scanner can index it.
                adapter.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/", file.getName()))));
            } else {
                adapter.copyRecursive(model_Status.getFull_path(), "/storage/emulated/0/Download/Video Downloader/WhatsApp/", holder);
                Toast.makeText(adapter.context, "Status Saved", Toast.LENGTH_SHORT).show();
                adapter.updateCounter();
            }
        } else {
            int intValue = (Integer) view.getTag();
            boolean z2 = !StatusGridAdapter.statuses.get(intValue).isChecked;
            StatusGridAdapter.statuses.get(intValue).setChecked(z2);
            if (z2) {
                holder.checkBox.setChecked(true);
                adapter.selectedCount++;
            } else {
                holder.checkBox.setChecked(false);
                adapter.selectedCount--;
            }
            adapter.itemSelectedListener.onItemSelected(adapter.selectedCount);
            // selectAll becomes true only when selectedCount reaches itemCount.
            adapter.selectAll = adapter.selectedCount != adapter.itemCount ? false : z;
        }
    }
}
