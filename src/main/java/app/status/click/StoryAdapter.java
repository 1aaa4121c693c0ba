/*
 * Binds story items to cards with a Glide thumbnail from the first image candidate and a play icon
 * for media type 2. Each card shows either a download button or a downloaded layout, depending on
 * whether story_<id>.mp4 or story_<id>.png already exists in storagePath. Download, share, delete
 * and open clicks each get a listener built with this adapter and the item. startDownload, called
 * by the download listener, runs a PRDownloader job behind a modal progress dialog, and on
 * completion or error it swaps the two views it was given. isNetworkAvailable is checked before a
 * download starts.
 */
package app.status.click;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.model.Model_Candidates;
import com.video.downloader.status.downloader.model.Model_Item;

import java.io.File;
import java.util.ArrayList;

public class StoryAdapter extends RecyclerView.Adapter {
    /**
     * Dialog of the latest startDownload; both callbacks null-check it and dismiss it only while
     * it is showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Ends with '/', so dirPath + fileName in the completion callback forms a full file path such
     * as storagePath followed by story_42.mp4.
     */
    public final String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Insta_Saver/";
    public final Context context;
    /**
     * May be null, and getItemCount then reports 0.
     */
    public final ArrayList<Model_Item> items;
    

    public StoryAdapter(Context context, ArrayList<Model_Item> model_items) {
        this.context = context;
        this.items = model_items;
    }

    /**
     * Static holder with no reference to the adapter; listeners receive the adapter and the holder
     * separately.
     */
    public static class StoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView playIcon;
        public final ImageView shareButton;
        public final ImageView deleteButton;
        public final ImageView downloadButton;
        public final ImageView thumbnail;
        /**
         * Shown instead of downloadButton when the story's file already exists.
         */
        public final LinearLayout showDownloadLayout;

        public StoryViewHolder(View view) {
            super(view);
            this.downloadButton = (ImageView) view.findViewById(R.id.tv_download);
            this.thumbnail = (ImageView) view.findViewById(R.id.pcw);
            this.playIcon = (ImageView) view.findViewById(R.id.iv_play);
            this.showDownloadLayout = (LinearLayout) view.findViewById(R.id.ll_download_show);
            this.shareButton = (ImageView) view.findViewById(R.id.share);
            this.deleteButton = (ImageView) view.findViewById(R.id.delete);
        }
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.items_whatsapp_view, viewGroup, false));
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StoryViewHolder holder = (StoryViewHolder) viewHolder;
        Model_Item item = this.items.get(i);
        try {
            // Type 2 is the same check the download listener uses to save an .mp4.
            if (item.getMedia_type() == 2) {
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }
            // Any failure in this lookup chain, such as an empty candidate list, is logged and
            // leaves the thumbnail as it was.
            Glide.with(context).load(((Model_Candidates) item.getImage_versions2().getCandidates().get(0)).getUrl()).into(holder.thumbnail);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A separate try, so a failed thumbnail lookup above does not skip the saved-state check.
        try {
            if (item.getMedia_type() == 2) {
                // These names match the ones StoryDownloadClickListener downloads to, so a saved
                // story shows as downloaded on its next bind.
                File file = new File(storagePath, "story_" + item.getId() + ".mp4");
                if (file.exists()) {
                    holder.showDownloadLayout.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.GONE);
                } else {
                    holder.showDownloadLayout.setVisibility(View.GONE);
                    holder.downloadButton.setVisibility(View.VISIBLE);
                }
            } else {
                File file = new File(storagePath, "story_" + item.getId() + ".png");
                if (file.exists()) {
                    holder.showDownloadLayout.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.GONE);
                } else {
                    holder.showDownloadLayout.setVisibility(View.GONE);
                    holder.downloadButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Listeners are recreated on each bind. Each holds this row's item and, where it changes
        // views, its holder.
        holder.downloadButton.setOnClickListener(new StoryDownloadClickListener(this, item, holder));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, item));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, item, holder));
        holder.itemView.setOnClickListener(new OpenClickListener(this, item));
    }
 
    /**
     * Downloads url into dirPath/fileName. The dialog cannot be cancelled by
     * the user and is closed only from the completion or error callback. Starting a second
     * download replaces the field, so only the latest dialog is tracked.
     */
    public void startDownload(String url, final String dirPath, final String fileName, final LinearLayout linearLayout, final ImageView imageView) {
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage("Downloading...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        // Start and pause events go to shared no-op singletons, and progress goes to a
        // ProgressListener holding this adapter.
        PRDownloader.download(url, dirPath, fileName).build().setOnStartOrResumeListener(EmptyStartListener.INSTANCE).setOnPauseListener(EmptyPauseListener.INSTANCE).setOnCancelListener(CancelClickListener.cancelListener).setOnProgressListener(new ProgressListener(this)).start(new OnDownloadListener() {
            public void onDownloadComplete() {
                try {
                    // Asks the media scanner to index the new file, then shows the downloaded
                    // layout and hides the button.
                    StoryAdapter.this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(dirPath + fileName))));
                    linearLayout.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    if (StoryAdapter.this.progressDialog != null && StoryAdapter.this.progressDialog.isShowing()) {
                        StoryAdapter.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The toast is shown even if the try block above threw.
                Toast.makeText(StoryAdapter.this.context, "Download Complete", Toast.LENGTH_SHORT).show();
            }

            public void onError(com.downloader.Error error) {
                try {
                    // A failure restores the download button and hides the downloaded layout, so
                    // the user can try again.
                    linearLayout.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    if (StoryAdapter.this.progressDialog != null && StoryAdapter.this.progressDialog.isShowing()) {
                        StoryAdapter.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(StoryAdapter.this.context, "Download Failed...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final boolean isNetworkAvailable() {
        // "connectivity" is the connectivity service name. With no active network, or one not
        // connected, the result is false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty.
        ArrayList<Model_Item> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

}
