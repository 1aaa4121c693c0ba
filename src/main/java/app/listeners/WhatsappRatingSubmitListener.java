/*
 * Acts on a submitted star rating. It closes the rating dialog, then sends ratings of 3 or less to
 * the contact screen and higher ones to the app's store page, recording the "rates" flag only for
 * the higher ones.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.video.downloader.status.downloader.activity.ActivityContactUs;
import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;

public final class WhatsappRatingSubmitListener implements View.OnClickListener {
    public final Activity_Whatsapp_Main activity;
    public final Dialog dialog;
    public final RatingBar ratingBar;

    public WhatsappRatingSubmitListener(Activity_Whatsapp_Main activity, Dialog dialog, RatingBar ratingBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View view) {
        Activity_Whatsapp_Main context = this.activity;
        Dialog dialog = this.dialog;
        RatingBar ratingBar = this.ratingBar;

        dialog.dismiss();
        // getRating returns a float, so 3.0 counts as low and 3.5 as high.
        if (ratingBar.getRating() <= 3) {
            Intent intent = new Intent(context, ActivityContactUs.class);
            context.startActivity(intent);
        } else {
            context.mEditorRate.putBoolean("rates", true);
            // apply writes the flag asynchronously, so opening the store does not wait for the
            // disk write.
            context.mEditorRate.apply();
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.video.downloader.status.downloader"));
            context.startActivity(intent);
        }

    }
}
