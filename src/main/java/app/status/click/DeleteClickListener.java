/*
 * Asks the user to confirm deleting a saved story item, and hands a confirmed deletion to
 * DeleteConfirmListener along with the same adapter, item and view holder.
 */
package app.status.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.model.Model_Item;

import java.util.Objects;

public final class DeleteClickListener implements View.OnClickListener {
    public final StoryAdapter owner;
    public final Model_Item item;
    public final StoryAdapter.StoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        StoryAdapter owner2 = this.owner;
        Model_Item item2 = this.item;
        StoryAdapter.StoryViewHolder storyViewHolder = this.holder;
        // Throws NullPointerException before any dialog is built when the adapter is null.
        Objects.requireNonNull(owner2);
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner2.context);
            builder.setMessage(R.string.collage_lib_delete_message);
            builder.setPositiveButton(R.string.yes, new DeleteConfirmListener(owner2, item2, storyViewHolder));
            DismissClickListener dismissClick = DismissClickListener.dismissListener;
            builder.setNegativeButton(R.string.no, dismissClick);
            // The dialog is not cancelable, so back presses and outside taps do not close it; only
            // yes or no ends it.
            builder.setCancelable(false);
            builder.show();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    public DeleteClickListener(StoryAdapter adapter, Model_Item item, StoryAdapter.StoryViewHolder viewHolder) {
        this.owner = adapter;
        this.item = item;
        this.holder = viewHolder;
    }
}
