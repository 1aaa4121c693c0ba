/*
 * Opens the item viewer for a tapped folder in the creation list, passing a fixed "Status" path
 * marker and the tapped folder's name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.video.downloader.status.downloader.activity.Activity_Creation;
import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

public final class CreationItemClickListener implements AdapterView.OnItemClickListener{
    public final Activity_Creation activity;

    public CreationItemClickListener(Activity_Creation activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Activity_Creation context = this.activity;

        Intent intent = new Intent(context.getActivity(), Activity_WhatsappItemsView.class);
        intent.putExtra("Strpath", "Status");
        // The position indexes folder_items, so the list on screen must be backed by that same
        // list in the same order.
        intent.putExtra("Name", context.folder_items.get(position).name);
        context.startActivity(intent);

    }
}
