/*
 * Handles taps on a saved status tile. Outside selection mode it opens the status at the captured
 * position in ActivityShowImage and counts the open in AppState.clickCount. In selection mode it
 * toggles that status's checked flag and keeps the adapter's selected count and select-all flag in
 * step.
 */
package app.status.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.video.downloader.status.downloader.activity.ActivityShowImage;
import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;
import com.video.downloader.status.downloader.model.Model_Status;
import com.video.downloader.status.downloader.utils.MyApplicationClass;

import app.video.downloader.core.common.utils.AppState;

public final class SavedItemClickListener implements View.OnClickListener {
    public final StatusGridAdapter owner;
    public final int position;
    public final StatusGridAdapter.StatusViewHolder holder;

    @Override
    public final void onClick(View view) {
        StatusGridAdapter owner2 = this.owner;
        StatusGridAdapter.StatusViewHolder viewHolder = this.holder;
        if (!owner2.showCheckBoxes) {
            // clickCount is static state in AppState, not per adapter, so it keeps counting across
            // adapters and taps.
            AppState.clickCount++;
            Model_Status status = StatusGridAdapter.statuses.get(position);
            Intent intent_pos = new Intent(owner2.context, ActivityShowImage.class);
            intent_pos.putExtra("video", status.getFull_path());
            intent_pos.putExtra("type", status.getType());
            intent_pos.putExtra("atype", "1");
            intent_pos.putExtra("pos", position);
            intent_pos.putExtra("del", "abc");
            intent_pos.putExtra("SAVED", false);
            owner2.context.startActivity(intent_pos);
            // an interstitial is shown on every third opened item
            if (AppState.clickCount == 3) {
                AppState.clickCount = 0;
                // Showing the ad is best effort: a null ad is skipped and any failure is printed,
                // and the item has already been opened either way.
                try {
                    InterstitialAd interstitialAd = Activity_Whatsapp_Main.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show((Activity) owner2.context);
                        MyApplicationClass.appOpenManager.isSplashDisplayed = true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            // The position comes from the view's tag, not from the captured field, and the tag is
            // cast to Integer.
            int postion = (Integer) view.getTag();
            boolean check = !StatusGridAdapter.statuses.get(postion).isChecked;
            StatusGridAdapter.statuses.get(postion).setChecked(check);
            if (check) {
                viewHolder.checkBox.setChecked(true);
                owner2.selectedCount++;
            } else {
                viewHolder.checkBox.setChecked(false);
                owner2.selectedCount--;
            }
            owner2.itemSelectedListener.onItemSelected(owner2.selectedCount);
            // selectAll becomes true only when the selected count equals the adapter's stored
            // itemCount, for example 5 of 5.
            owner2.selectAll = owner2.selectedCount == owner2.itemCount;
        }
    }

    public SavedItemClickListener(StatusGridAdapter adapter, int position, StatusGridAdapter.StatusViewHolder viewHolder) {
        this.owner = adapter;
        this.position = position;
        this.holder = viewHolder;
    }
}
