/*
 * Reacts to the exit screen's rating bar by reading its whole-star count and branching on it. One
 * to three stars start the activity's feedback flow. Four or five stars record the "rates" flag
 * and open this app's Play Store page, with one retry if no app handles the link. Any other count
 * shows a short "No Point" toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import app.shared.util.text.TextBuilderUtils;

import com.video.downloader.status.downloader.activity.Activity_Exit;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Activity_Exit activity;

    public RatingChangeListener(Activity_Exit activity_Exit) {
        this.activity = activity_Exit;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
        Intent intent;
        Activity_Exit activity_Exit = this.activity;
        // Reads the bar itself rather than the callback's value and truncates it to an int, so 3.5
        // stars count as 3 and go to feedback.
        int rating = (int) activity_Exit.mRatingbar.getRating();
        // The truncated count is kept on the activity in mAnswer before any branch runs.
        activity_Exit.mAnswer = rating;
        if (rating == 1 || rating == 2 || rating == 3) {
            activity_Exit.feedback();
            return;
        }
        if (rating == 4) {
            // The flag is stored before the store is opened, so it stays set even when no app can
            // open the link.
            activity_Exit.mEditor.putBoolean("rates", true);
            activity_Exit.mEditor.apply();
            try {
                activity_Exit.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity_Exit.getPackageName())));
                // On success the method ends here; the fallback intent below is built only when
                // this launch throws.
                return;
            } catch (ActivityNotFoundException e) {
                // On ActivityNotFoundException the same URL is built again and tried once more
                // below.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextBuilderUtils.builderOf("https://play.google.com/store/apps/details?id=").append(activity_Exit.getPackageName()).toString()));
            }
        } else if (rating == 5) {
            // Same steps as the four-star branch.
            activity_Exit.mEditor.putBoolean("rates", true);
            activity_Exit.mEditor.apply();
            try {
                activity_Exit.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity_Exit.getPackageName())));
                return;
            } catch (ActivityNotFoundException e) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TextBuilderUtils.builderOf("https://play.google.com/store/apps/details?id=").append(activity_Exit.getPackageName()).toString()));
            }
        } else {
            // Reached for any count outside one to five, such as 0 when the bar is cleared.
            Toast.makeText(activity_Exit.getApplicationContext(), "No Point", Toast.LENGTH_SHORT).show();
            return;
        }
        // Second launch attempt; if it also fails, the exception is only printed and the user sees
        // nothing.
        try {
            activity_Exit.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
