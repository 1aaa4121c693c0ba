package app.media.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.wclearcatch.Activity_FullScreenImage;
import com.video.downloader.status.downloader.wclearcatch.Activity_MyPhotoAlbum;

import java.io.File;
import java.io.IOException;

/**
 * Opens the item at "position". Audio plays in a dialog, gallery categories open the album, images
 * open full screen, and other files go to an external viewer.
 */
public final class MediaItemClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        DocumentAdapter documentAdapter = this.adapter;
        int position = this.position;
        // Uses contains, not an ending check. A path with ".mp3" or ".opus" anywhere in it goes to
        // the player.
        if (documentAdapter.items.get(position).path.contains(".mp3") || documentAdapter.items.get(position).path.contains(".opus")) {
            String path = documentAdapter.items.get(position).path;
            Activity activity = documentAdapter.activity;
            // This stays null if preparing fails, and the close button then gets a null callback.
            SeekBarUpdater seekBarUpdater = null;
            View dialogView = activity.getLayoutInflater().inflate(R.layout.playmusic_dialog, null);
            TextView nameView = dialogView.findViewById(R.id.tv_name);
            ImageView closeButton = dialogView.findViewById(R.id.btn_close);
            ImageView playPauseButton = dialogView.findViewById(R.id.playpause);
            SeekBar seekBar = dialogView.findViewById(R.id.seekbar);
            seekBar.setProgress(0);
            nameView.setText(new File(path).getName());
            MediaPlayer mediaPlayer = new MediaPlayer();
            Handler handler = new Handler();
            try {
                mediaPlayer.setDataSource(activity, Uri.parse(path));
                // prepare runs synchronously. On IOException the dialog still opens, but with no
                // playback and no seek updates.
                mediaPlayer.prepare();
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
                seekBar.setMax(mediaPlayer.getDuration());
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                seekBarUpdater = new SeekBarUpdater(documentAdapter, seekBar, mediaPlayer, handler);
                // The first tick comes after 100 ms, and SeekBarUpdater then reposts itself every
                // 100 ms.
                handler.postDelayed(seekBarUpdater, 100L);
                seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(documentAdapter, mediaPlayer));
            } catch (IOException e) {
                e.printStackTrace();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);
            builder.setCancelable(true);
            AlertDialog alertDialog = builder.create();
            // A transparent window background, so only the inflated layout is visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touches outside do not close the dialog, but back still does because it is
            // cancelable, and stops the player as the close button does.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            StopPlayerListener stopPlayerListener = new StopPlayerListener(mediaPlayer, handler, seekBarUpdater, alertDialog);
            closeButton.setOnClickListener(stopPlayerListener);
            alertDialog.setOnCancelListener(dialog -> stopPlayerListener.onClick(closeButton));
            playPauseButton.setOnClickListener(new PlayPauseListener(mediaPlayer, playPauseButton));
            return;
        }
        // The category check comes before the extension check, so images in these categories open
        // in the album rather than full screen.
        if (documentAdapter.category.equals("WhatsApp Images") || documentAdapter.category.equals("WallPaper") || documentAdapter.category.equals("WhatsApp Profile Photos") || documentAdapter.category.equals("WhatsApp Video") || documentAdapter.category.equals("WhatsApp Stickers") || documentAdapter.category.equals("WhatsApp Animated Gifs")) {
            Intent intent = new Intent(documentAdapter.activity, Activity_MyPhotoAlbum.class);
            intent.putExtra("intclass", "Catch");
            intent.putExtra("position", position);
            documentAdapter.activity.startActivity(intent);
            return;
        }
        // The match is case-sensitive. ".jpg" and ".JPG" match, while ".PNG" and ".jpeg" do not.
        if (documentAdapter.items.get(position).path.contains(".jpg") || documentAdapter.items.get(position).path.contains(".png") || documentAdapter.items.get(position).path.contains(".JPG")) {
            Intent intent = new Intent(documentAdapter.activity, Activity_FullScreenImage.class);
            intent.putExtra("imagepath", documentAdapter.items.get(position).path);
            documentAdapter.activity.startActivity(intent);
            return;
        }
        Uri pathUri = Uri.parse(documentAdapter.items.get(position).path);
        File file = new File(String.valueOf(pathUri));
        Activity activity = documentAdapter.activity;
        // The authority must equal the provider declared in the manifest. FileProvider throws for
        // files outside its configured paths.
        Uri contentUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Falls back to any type when the extension has no known MIME mapping.
        String mimeType = "*/*";
        if (mimeTypeMap.hasExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()))) {
            mimeType = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(contentUri.toString()));
        }
        try {
            intent.setDataAndType(contentUri, mimeType);
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            documentAdapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(documentAdapter.activity, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
        }
    }

    public MediaItemClickListener(DocumentAdapter documentAdapter, int position) {
        this.adapter = documentAdapter;
        this.position = position;
    }
}
