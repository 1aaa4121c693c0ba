/*
 * Opens the tapped item in a way chosen by its path and by the adapter's category. Paths
 * containing ".mp3" or ".opus" play in a dialog whose PlayPauseListener, SeekBarChangeListener,
 * SeekBarUpdater and StopPlayerListener share one MediaPlayer and one Handler. Otherwise, listed
 * categories open the album screen at this position, and ".jpg", ".png" or ".JPG" paths open full
 * screen. Anything else goes to an external viewer through a content URI.
 */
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

public final class MediaItemClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        DocumentAdapter documentAdapter = this.adapter;
        int i = this.position;
        // The match is on a substring anywhere in the path, so "a.mp3.bak" matches too. It is
        // tested before the category, so an audio file in an image category still plays here.
        if (documentAdapter.items.get(i).path.contains(".mp3") || documentAdapter.items.get(i).path.contains(".opus")) {
            String str = documentAdapter.items.get(i).path;
            Activity activity = documentAdapter.activity;
            SeekBarUpdater seekBarUpdater = null;
            View inflate = activity.getLayoutInflater().inflate(R.layout.playmusic_dialog, null);
            TextView textView = inflate.findViewById(R.id.tv_name);
            ImageView imageView = inflate.findViewById(R.id.btn_close);
            ImageView imageView2 = inflate.findViewById(R.id.playpause);
            SeekBar seekBar = inflate.findViewById(R.id.seekbar);
            seekBar.setProgress(0);
            textView.setText(new File(str).getName());
            MediaPlayer mediaPlayer = new MediaPlayer();
            // A Handler built with no arguments binds to the click's thread, so the seek bar
            // updates run on the UI thread.
            Handler handler = new Handler();
            try {
                mediaPlayer.setDataSource(activity, Uri.parse(str));
                mediaPlayer.prepare();
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
                // Duration and position are both in milliseconds, so progress maps directly onto
                // playback time. SeekBarUpdater then refreshes the bar every 100 ms.
                seekBar.setMax(mediaPlayer.getDuration());
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                seekBarUpdater = new SeekBarUpdater(documentAdapter, seekBar, mediaPlayer, handler);
                handler.postDelayed(seekBarUpdater, 100L);
                seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(documentAdapter, mediaPlayer));
            } catch (IOException e) {
                e.printStackTrace();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(inflate);
            builder.setCancelable(true);
            AlertDialog create = builder.create();
            // A transparent window background, so only the inflated layout is visible.
            create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touches outside do not close the dialog, but back still does because it is
            // cancelable, and stops the player as the close button does.
            create.setCanceledOnTouchOutside(false);
            create.show();
            StopPlayerListener stopPlayerListener = new StopPlayerListener(mediaPlayer, handler, seekBarUpdater, create);
            imageView.setOnClickListener(stopPlayerListener);
            // dismiss() inside the stop listener does not fire this cancel listener, so the player
            // is released only once per close.
            create.setOnCancelListener(dialog -> stopPlayerListener.onClick(imageView));
            imageView2.setOnClickListener(new PlayPauseListener(mediaPlayer, imageView2));
            return;
        }
        // Category names are matched exactly and case-sensitively. A match opens the album screen
        // at this position with "intclass" set to "Catch", whatever the file type.
        if (documentAdapter.category.equals("WhatsApp Images") || documentAdapter.category.equals("WallPaper") || documentAdapter.category.equals("WhatsApp Profile Photos") || documentAdapter.category.equals("WhatsApp Video") || documentAdapter.category.equals("WhatsApp Stickers") || documentAdapter.category.equals("WhatsApp Animated Gifs")) {
            Intent intent = new Intent(documentAdapter.activity, Activity_MyPhotoAlbum.class);
            intent.putExtra("intclass", "Catch");
            intent.putExtra("position", i);
            documentAdapter.activity.startActivity(intent);
            return;
        }
        // The test is case-sensitive: ".JPG" is listed but ".PNG" and ".jpeg" are not, so those
        // paths fall through to the external viewer.
        if (documentAdapter.items.get(i).path.contains(".jpg") || documentAdapter.items.get(i).path.contains(".png") || documentAdapter.items.get(i).path.contains(".JPG")) {
            Intent intent2 = new Intent(documentAdapter.activity, Activity_FullScreenImage.class);
            intent2.putExtra("imagepath", documentAdapter.items.get(i).path);
            documentAdapter.activity.startActivity(intent2);
            return;
        }
        Uri parse = Uri.parse(documentAdapter.items.get(i).path);
        File file = new File(String.valueOf(parse));
        Activity activity2 = documentAdapter.activity;
        // The authority is the package name plus ".provider". FileProvider throws
        // IllegalArgumentException if no provider with that authority covers the file's folder.
        Uri uriForFile = FileProvider.getUriForFile(activity2, activity2.getApplicationContext().getPackageName() + ".provider", file);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        Intent intent3 = new Intent(Intent.ACTION_VIEW);
        String str2 = "*/*";
        if (singleton.hasExtension(MimeTypeMap.getFileExtensionFromUrl(uriForFile.toString()))) {
            str2 = singleton.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uriForFile.toString()));
        }
        try {
            intent3.setDataAndType(uriForFile, str2);
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
            intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            documentAdapter.activity.startActivity(intent3);
        } catch (ActivityNotFoundException unused) {
            Activity activity3 = documentAdapter.activity;
            Toast.makeText(activity3, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
        }
    }

    public MediaItemClickListener(DocumentAdapter documentAdapter, int i) {
        this.adapter = documentAdapter;
        this.position = i;
    }
}
