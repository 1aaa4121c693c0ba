/*
 * Handles the share button on a status row, in one of two modes chosen by the adapter's
 * showCheckboxes flag. Normally it looks up the status at the holder's current position and stores
 * its MIME type on the adapter. If the file exists, it sends it through the system chooser as a
 * FileProvider content Uri, with a promotional text that ends in the app's package name; otherwise
 * it shows an error toast. In selection mode it toggles the tagged item's checked state, its
 * checkbox and the selected count, then notifies the listener and recomputes allSelected.
 */
package app.status.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.video.downloader.status.downloader.model.Model_Status;

import java.io.File;

import app.shared.util.text.TextBuilderUtils;

public final class StatusShareClickListener implements View.OnClickListener {
    public final StatusListAdapter.PictureHolder holder;

    public StatusShareClickListener(StatusListAdapter.PictureHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StatusListAdapter.PictureHolder holder = this.holder;
        boolean z = true;
        if (!holder.adapter.showCheckboxes) {
            if (StatusListAdapter.statuses.size() != 0) {
                Model_Status model_Status = StatusListAdapter.statuses.get(holder.getAdapterPosition());
                // The MIME type worked out from the path becomes the intent type below.
                holder.adapter.mimeType = StatusListAdapter.getMimeType(model_Status.getFull_path());
                StatusListAdapter statusListAdapter = holder.adapter;
                String str = statusListAdapter.mimeType;
                String full_path = model_Status.getFull_path();
                File file = new File(full_path);
                if (file.exists()) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType(str);
                    Context context = statusListAdapter.context;
                    // The authority is the package name plus ".provider" and must match a provider
                    // declared for the app, or getUriForFile throws.
                    Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    StringBuilder w = TextBuilderUtils.builderOf("Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=");
                    w.append(statusListAdapter.context.getPackageName());
                    intent.putExtra("android.intent.extra.TEXT", w.toString());
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    statusListAdapter.context.startActivity(Intent.createChooser(intent, "Share via"));
                } else {
                    Toast.makeText(statusListAdapter.context, "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
                // The counter goes up after both the share branch and the missing-file branch, but
                // not when the list is empty.
                holder.adapter.incrementCounter();
            }
        } else {
            // The tag must hold the Integer index of this row's status.
            int intValue = (Integer) view.getTag();
            boolean z2 = !StatusListAdapter.statuses.get(intValue).isChecked;
            StatusListAdapter.statuses.get(intValue).setChecked(z2);
            if (z2) {
                holder.checkBox.setChecked(true);
                StatusListAdapter statusListAdapter2 = holder.adapter;
                statusListAdapter2.selectedCount++;
            } else {
                holder.checkBox.setChecked(false);
                StatusListAdapter statusListAdapter3 = holder.adapter;
                statusListAdapter3.selectedCount--;
            }
            StatusListAdapter statusListAdapter4 = holder.adapter;
            statusListAdapter4.selectionListener.onItemSelected(statusListAdapter4.selectedCount);
            StatusListAdapter statusListAdapter5 = holder.adapter;
            // allSelected is true only when selectedCount equals itemCount.
            statusListAdapter5.allSelected = statusListAdapter5.selectedCount != statusListAdapter5.itemCount ? false : z;
        }
    }
}
