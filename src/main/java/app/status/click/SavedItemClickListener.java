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

/**
 * Outside selection mode, opens the status in ActivityShowImage. In selection mode, toggles its
 * checked state instead.
 */
public final class SavedItemClickListener implements View.OnClickListener {
    public final StatusGridAdapter owner;
    public final int position;
    public final StatusGridAdapter.StatusViewHolder holder;

    @Override
    public final void onClick(View view) {
        if (!owner.showCheckBoxes) {
            // clickCount lives in AppState, so every place that increments it shares the count
            // toward the next interstitial.
            AppState.clickCount++;
            Model_Status status = StatusGridAdapter.statuses.get(position);
            Intent intent = new Intent(owner.context, ActivityShowImage.class);
            intent.putExtra("video", status.getFull_path());
            intent.putExtra("type", status.getType());
            intent.putExtra("atype", "1");
            intent.putExtra("pos", position);
            intent.putExtra("del", "abc");
            intent.putExtra("SAVED", false);
            owner.context.startActivity(intent);
            // an interstitial is shown on every third opened item
            if (AppState.clickCount == 3) {
                AppState.clickCount = 0;
                try {
                    InterstitialAd interstitialAd = Activity_Whatsapp_Main.interstitialAd;
                    if (interstitialAd != null) {
                        // Casting the context to Activity throws if it is not one. That is caught
                        // and printed, and the item is still opened.
                        interstitialAd.show((Activity) owner.context);
                        MyApplicationClass.appOpenManager.isSplashDisplayed = true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            // In selection mode the row comes from the view tag, not the captured position, so the
            // tag must be set when binding.
            int row = (Integer) view.getTag();
            boolean check = !StatusGridAdapter.statuses.get(row).isChecked;
            StatusGridAdapter.statuses.get(row).setChecked(check);
            if (check) {
                holder.checkBox.setChecked(true);
                // selectedCount stays equal to the number of checked rows only while every toggle
                // adjusts it by one.
                owner.selectedCount++;
            } else {
                holder.checkBox.setChecked(false);
                owner.selectedCount--;
            }
            owner.itemSelectedListener.onItemSelected(owner.selectedCount);
            // True exactly when every row is checked, which relies on itemCount being current.
            owner.selectAll = owner.selectedCount == owner.itemCount;
        }
    }

    public SavedItemClickListener(StatusGridAdapter adapter, int position, StatusGridAdapter.StatusViewHolder viewHolder) {
        this.owner = adapter;
        this.position = position;
        this.holder = viewHolder;
    }
}
