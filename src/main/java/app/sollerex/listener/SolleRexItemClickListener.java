/*
 * Opens Activity_WhatsappItemsView when a row of the Activity_SolleRex list is clicked. It passes
 * the clicked row's name under "Name" and the fixed value "Clear" under "Strpath".
 */
package app.sollerex.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.video.downloader.status.downloader.wclearcatch.Activity_SolleRex;
import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.Objects;

public final class SolleRexItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_SolleRex activity;

    public SolleRexItemClickListener(Activity_SolleRex activity_SolleRex) {
        this.activity = activity_SolleRex;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i2, long j2) {
        Activity_SolleRex activity_SolleRex = this.activity;
        Objects.requireNonNull(activity_SolleRex);
        Intent intent = new Intent(activity_SolleRex, Activity_WhatsappItemsView.class);
        intent.putExtra("Strpath", "Clear");
        // The clicked position i2 indexes the activity's items list directly, so that list must be
        // in the same order as the rows shown.
        intent.putExtra("Name", activity_SolleRex.items.get(i2).name);
        activity_SolleRex.startActivity(intent);
    }
}
