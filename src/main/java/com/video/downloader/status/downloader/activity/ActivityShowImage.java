/*
 * Shows a swipeable pager of status media and lets the user play videos inline, save a copy to a
 * fixed download folder, share an item, or delete its saved copy. onCreate runs initData, which
 * reads the intent extras, picks one of two static adapter lists and wires the buttons. It then
 * runs initViews, which builds one fragment per item and shows either the download or the delete
 * button depending on whether a saved copy already exists. The list, the pager's current item and
 * mDel are shared by every action, and each action works on the item currently shown. Above
 * Android 10 the saved copy is named after the text following the last "%2F" in the item's path
 * and is written through the content resolver. On older versions it keeps the source file's own
 * name and is copied as a plain file.
 */
package com.video.downloader.status.downloader.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.documentfile.provider.DocumentFile;

import app.listeners.DeleteConfirmListener;
import app.listeners.ScanCompletedListener;
import app.listeners.ShowImageActionListener;
import app.listeners.SharePhotoListener;
import app.listeners.ShowImagePlayPauseListener;
import app.listeners.VideoPreparedListener;
import app.status.click.FragmentListPagerAdapter;
import app.status.click.StatusListAdapter;
import app.status.click.StatusGridAdapter;
import app.status.interfaces.ImageViewListener;
import app.video.downloader.core.common.utils.AppState;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.fragments.Fragment_ImageView;
import com.video.downloader.status.downloader.model.Model_Status;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class ActivityShowImage extends AppCompatActivity implements ImageViewListener {

    /**
     * Set in initData to the instance being created, so it holds the most recently created
     * activity.
     */
    public static ActivityShowImage activityShowImage;
    /**
     * Taken from the "SAVED" extra. True selects StatusListAdapter.statuses and false selects
     * StatusGridAdapter.statuses as the data source.
     */
    public boolean mIsSaved;
    public LinearLayout mShowProgress;
    public SeekBar mSeekBar;
    public TextView mTxtCurrent;
    public ImageView mImgPause;
    /**
     * Playback position in milliseconds as reported by the VideoView. It also feeds the seek bar,
     * whose units are milliseconds.
     */
    public int mCurrentPos;
    /**
     * Duration in milliseconds. It is also set as the seek bar's maximum, so progress values and
     * seek targets share one scale.
     */
    public int mTotalDuration;
    public VideoView videoView;
    public ProgressBar bar;
    /**
     * The "del" extra. The value "del" means saved items are shown: the delete button appears and
     * plain file names are used. Any other non-null value uses the name split on "%2F". With null,
     * initData and initViews leave the buttons as the layout defines them.
     */
    public String mDel;
    /** Runs the seek bar's one-second updates. */
    private final Handler handler = new Handler();
    public LinearLayout mDelete, mImgShare, mImgDownload, mViewDownload;
    public ViewPager mViewPager;
    public TextView mTxtName;
    /**
     * Last page reported by onPageSelected. The share, save and delete actions shown here read
     * mViewPager.getCurrentItem() instead.
     */
    public int mPos;
    public LinearLayout mLayoutVideo;
    /**
     * Starting page from the "pos" extra, defaulting to 0.
     */
    public int mPosition;
    /**
     * Starts empty. initData replaces it with the adapter's own static list object when that list
     * is non-empty, so removals made here change that shared list too.
     */
    private ArrayList<Model_Status> modelStatusArrayList = new ArrayList<>();

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewmultiimages_activity);
        // initData must run first, because initViews reads the list, mDel and the views it looks
        // up.
        initData();
        initViews();
    }

    private void initData() {
        activityShowImage = this;
        bar = findViewById(R.id.progressBar);

        mImgShare = findViewById(R.id.share);
        mImgDownload = findViewById(R.id.download);
        mViewDownload = findViewById(R.id.view_download);
        mTxtName = findViewById(R.id.txtname);
        mDelete = findViewById(R.id.delete);
        videoView = findViewById(R.id.videoview);
        mLayoutVideo = findViewById(R.id.llvideo);
        mShowProgress = findViewById(R.id.llseek);
        mSeekBar = findViewById(R.id.seekbar);
        mTxtCurrent = findViewById(R.id.current);
        mImgPause = findViewById(R.id.pause);
        try {
            // The extras are read before any list is chosen. mDel decides which naming rule the
            // later existence checks use.
            mPosition = getIntent().getIntExtra("pos", 0);
            mIsSaved = getIntent().getBooleanExtra("SAVED", false);
            mDel = getIntent().getStringExtra("del");

            // With no "del" extra neither button's visibility is changed here.
            if (mDel != null) {
                if (mDel.equals("del")) {
                    mDelete.setVisibility(View.VISIBLE);
                    mImgDownload.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.GONE);
                    mImgDownload.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // A null or empty adapter list leaves the field as the empty list. The pager then has
            // no pages and every button action does nothing.
            if (mIsSaved) {
                if (StatusListAdapter.statuses != null && StatusListAdapter.statuses.size() != 0) {
                    modelStatusArrayList = StatusListAdapter.statuses;
                }
            } else {
                if (StatusGridAdapter.statuses != null && StatusGridAdapter.statuses.size() != 0) {
                    modelStatusArrayList = StatusGridAdapter.statuses;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDelete.setOnClickListener(new DeleteConfirmListener(this));

        findViewById(R.id.back).setOnClickListener(new ShowImageActionListener(this));

        // Shares the item on the current page, with a MIME type guessed from its extension. The
        // guess may be null for unknown extensions.
        mImgShare.setOnClickListener(view -> {
            try {
                if (modelStatusArrayList != null && modelStatusArrayList.size() != 0) {
                    String mimeType = getMimeType(modelStatusArrayList.get(mViewPager.getCurrentItem()).getFull_path());
                    shareVia(mimeType, modelStatusArrayList.get(mViewPager.getCurrentItem()).getFull_path());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mImgPause.setOnClickListener(new ShowImagePlayPauseListener(this));

        mImgDownload.setOnClickListener(view -> {
            try {
                if (modelStatusArrayList != null && modelStatusArrayList.size() != 0) {
                    // Above Android 10 the path is treated as a content URI and copied through the
                    // content resolver. Older versions copy it as a file, keeping its own name,
                    // into the download folder.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        saveCopy(ActivityShowImage.this,
                                modelStatusArrayList.get(mViewPager.getCurrentItem()).getFull_path());
                        mDelete.setVisibility(View.VISIBLE);
                    } else {
                        copyFileOrDirectory(modelStatusArrayList.get(mViewPager.getCurrentItem()).getFull_path(), "/storage/emulated/0/Download/Video Downloader/WhatsApp/");
                        mDelete.setVisibility(View.VISIBLE);
                    }
                    // The buttons swap once either copy call returns, because the copy methods
                    // handle their own exceptions.
                    mImgDownload.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        findViewById(R.id.re_post).setOnClickListener(new SharePhotoListener(this));
    }

    private void initViews() {
        mViewPager = findViewById(R.id.viewpager);
        ArrayList<Fragment> list = new ArrayList<>();
        // An empty or null list yields an adapter with no pages.
        if (modelStatusArrayList == null || modelStatusArrayList.size() == 0) {

        } else {
            for (int i = 0; i < modelStatusArrayList.size(); i++) {
                Fragment fragImageView = new Fragment_ImageView();
                list.add(fragImageView);
                Bundle bundle = new Bundle();
                // Each fragment receives its item's path under the "url" argument, in list order,
                // so page i matches list index i.
                bundle.putString("url", modelStatusArrayList.get(i).getFull_path());
                fragImageView.setArguments(bundle);
            }
        }

        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(fragmentListPagerAdapter);
        // The starting page is set before the name and button checks below, so getCurrentItem
        // already points at the "pos" item.
        mViewPager.setCurrentItem(mPosition);

        // A null or empty mDel skips the title and button setup for the first page.
        if (modelStatusArrayList != null && modelStatusArrayList.size() != 0 && mDel != null && !mDel.equals("")) {
            if (mDel.equals("del")) {
                File currentFile = new File(modelStatusArrayList.get(mViewPager.getCurrentItem()).getFull_path());
                mTxtName.setText(currentFile.getName());
                // For "del" items the saved copy is looked up by the plain file name; the other
                // branch uses the percent-split name, which must match what saveCopy writes.
                File destinationFile = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/", currentFile.getName());

                // Delete is offered only when a saved copy exists. Otherwise download is offered.
                if (destinationFile.exists()) {
                    mDelete.setVisibility(View.VISIBLE);
                    mImgDownload.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.GONE);
                    mImgDownload.setVisibility(View.VISIBLE);
                }
            } else {
                // The name is whatever follows the last "%2F" (an encoded '/'): "a%2Fb.jpg" gives
                // "b.jpg". A path with no "%2F" is used whole.
                String[] arrsplit = this.modelStatusArrayList.get(this.mViewPager.getCurrentItem()).getFull_path().split("%2F");
                String str_name1 = arrsplit[arrsplit.length - 1];
                mTxtName.setText(str_name1);
                File destinationFile = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/", str_name1);
                if (destinationFile.exists()) {
                    mDelete.setVisibility(View.VISIBLE);
                    mImgDownload.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.GONE);
                    mImgDownload.setVisibility(View.VISIBLE);
                }
            }
        }

        // Every newly selected page repeats the title and button logic of the first page.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Repeats the initial-page logic for each newly selected page. Both naming rules must
            // stay the same as in saveCopy and deleteStatus, or the existence checks will not find
            // saved copies.
            public void onPageSelected(int position) {
                // Recorded before the empty-list check, so it tracks the page even when there is
                // nothing to show.
                mPos = position;
                if (modelStatusArrayList == null || modelStatusArrayList.size() == 0) {
                    return;
                }
                // The constant-first comparison lets a null mDel fall through to the "%2F" naming
                // branch instead of throwing.
                if ("del".equals(mDel)) {
                    File selectedFile = new File(modelStatusArrayList.get(position).getFull_path());
                    mTxtName.setText(selectedFile.getName());

                    File destinationFile = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/", selectedFile.getName());
                    if (destinationFile.exists()) {
                        mDelete.setVisibility(View.VISIBLE);
                        mImgDownload.setVisibility(View.GONE);
                    } else {
                        mDelete.setVisibility(View.GONE);
                        mImgDownload.setVisibility(View.VISIBLE);
                    }
                } else {
                    String[] arrsplit = modelStatusArrayList.get(position).getFull_path().split("%2F");
                    String str_name = arrsplit[arrsplit.length - 1];
                    mTxtName.setText(str_name);

                    File destinationFile = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/", str_name);

                    if (destinationFile.exists()) {
                        mDelete.setVisibility(View.VISIBLE);
                        mImgDownload.setVisibility(View.GONE);
                    } else {
                        mDelete.setVisibility(View.GONE);
                        mImgDownload.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Builds a content URI for the current item through this app's FileProvider, whose authority
     * is the package name plus ".provider". It is used only on the pre-Android 11 path, where
     * items are plain file paths.
     */
    private Uri currentFileUri() {
        File sourceFile = new File(modelStatusArrayList.get(mViewPager.getCurrentItem()).getFull_path());
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", sourceFile);
    }

    /**
     * Presence is tested by asking the package manager for the package's info:
     * NameNotFoundException means not installed.
     */
    public static boolean isPackageInstalled(final Context context, final String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The type comes from the path's extension, for example "x/a.mp4" gives "mp4" and then
     * "video/mp4". Unknown or missing extensions give null.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Stops the seek-bar loop so it no longer touches this activity's views. Playback is stopped
     * only if the player is showing.
     */
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
        }
    }

    /**
     * The first back press only closes the video player and restores the pager. A press with the
     * player hidden counts in AppState.clickCount and finishes.
     */
    public void onBackPressed() {
        // With the player showing, the views revert to pager mode and playback stops. The activity
        // itself stays open.
        if (mLayoutVideo.getVisibility() == View.VISIBLE) {
            mLayoutVideo.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewDownload.setVisibility(View.VISIBLE);
            mShowProgress.setVisibility(View.GONE);

            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
        } else {
            AppState.clickCount++;
            finish();
        }
    }

    /**
     * Switches the screen into player mode, with the pager and download bar hidden, then starts
     * the given path. The prepared listener is attached before playVideo so it is already in place
     * when the player prepares.
     */
    public void onItemClick(String path) {
        mLayoutVideo.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        mShowProgress.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
        mViewDownload.setVisibility(View.GONE);
        videoView.setVideoPath(path);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        // playVideo sets the source again as a parsed URI, so both content URIs and file paths
        // reach the player.
        playVideo(path);
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // Resumes playback only while in player mode, and resets the icon to the pause state to
        // match.
        if (videoView.getVisibility() == View.VISIBLE) {
            mImgPause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
            videoView.start();
        }
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Starting playback also shows the pause icon, which signals that tapping it will pause. Parse
     * or start failures are only logged.
     */
    private void playVideo(String path) {
        try {
            videoView.setVideoURI(Uri.parse(path));
            videoView.start();
            mImgPause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Duration and position are read once per call, then the labels and the seek bar maximum are
     * set from them.
     */
    public void setVideoProgress() {
        mCurrentPos = videoView.getCurrentPosition();
        mTotalDuration = videoView.getDuration();

        // The total-time label is looked up on every call because no field holds it.
        TextView textView = findViewById(R.id.total);
        textView.setText(timeConversion(mTotalDuration));
        mTxtCurrent.setText(timeConversion(mCurrentPos));
        mSeekBar.setMax(mTotalDuration);

        // The runnable reposts itself every second. An IllegalStateException from the player skips
        // the repost and ends the loop. Each call to this method replaces the running loop, and
        // onDestroy ends it.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    mCurrentPos = videoView.getCurrentPosition();
                    mTxtCurrent.setText(timeConversion(mCurrentPos));
                    mSeekBar.setProgress(mCurrentPos);
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the user lifts their finger. Dragging alone does not move playback.
            public void onStopTrackingTouch(SeekBar seekBar) {
                mCurrentPos = seekBar.getProgress();
                videoView.seekTo(mCurrentPos);
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            }
        });
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from one hour up. For example, 125000 gives
     * "02:05" and 3725000 gives 1 h, 62 % 60 = 2 min and 5 s, so "01:02:05". The long is cast to
     * int, so only values up to Integer.MAX_VALUE (about 596 hours) convert as shown.
     */
    public String timeConversion(long value) {
        String songTime;
        int dur = (int) value;
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;

        if (hrs > 0) {
            songTime = String.format("%02d:%02d:%02d", hrs, mns, scs);
        } else {
            songTime = String.format("%02d:%02d", mns, scs);
        }
        return songTime;
    }

    /**
     * Asks the media scanner to rescan the path, so the media index reflects a newly written or
     * deleted file.
     */
    public void callBroadCast(String path) {
        MediaScannerConnection.scanFile(this, new String[]{path}, null, ScanCompletedListener.INSTANCE);
    }

    /**
     * Creates missing parent folders and the target, then copies the whole source in one channel
     * transfer. An empty source leaves an empty target and shows no toast or button change.
     */
    public void copyFile(File source, File target) throws IOException {
        if (!target.getParentFile().exists())
            target.getParentFile().mkdirs();
        if (!target.exists())
            target.createNewFile();

        // Try-with-resources closes both channels and both streams even if the transfer throws.
        // The IOException then reaches the caller.
        try (FileInputStream fileInputStream = new FileInputStream(source);
             FileChannel in = fileInputStream.getChannel();
             FileOutputStream fileOutputStream = new FileOutputStream(target);
             FileChannel out = fileOutputStream.getChannel()) {

            if (in != null && in.size() != 0) {
                out.transferFrom(in, 0, in.size());

                Toast.makeText(ActivityShowImage.this, "Status Saved", Toast.LENGTH_SHORT).show();

                mDelete.setVisibility(View.VISIBLE);
                mImgDownload.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Directories are copied recursively, each one into dstDir plus its own name. For example,
     * "/a/dir" holding "x.jpg" with dstDir "/d" gives "/d/dir/x.jpg". Any exception is logged and
     * stops the rest of the copy.
     */
    public void copyFileOrDirectory(final String srcDir, final String dstDir) {
        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());

            if (src.isDirectory()) {
                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(src, files[i]).getPath());
                    String dst1 = dst.getPath();
                    copyFileOrDirectory(src1, dst1);
                }
            } else {
                copyFile(src, dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Above Android 10 this shares the saved copy in the download folder, first creating it with
     * saveCopy if it is absent. Older versions share the source file directly. Both attach a
     * promotional text with the app's store page and show a chooser.
     */
    public void shareVia(String str_ex, String str_path) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            String[] arrsplit = str_path.split("%2F");
            String result = arrsplit[arrsplit.length - 1];
            try {
                // The existence check uses the same "%2F" name that saveCopy writes, so an earlier
                // save is reused instead of copied again.
                if (new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/", result).exists()) {
                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                    intent2.setType(str_ex);
                    File fileWithinMyDir = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/" + result);
                    Uri photoURI = FileProvider.getUriForFile(this,
                            getPackageName() + ".provider", fileWithinMyDir);

                    String link = "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                    intent2.putExtra(Intent.EXTRA_TEXT, link);
                    intent2.putExtra(Intent.EXTRA_STREAM, photoURI);
                    Intent chooser2 = Intent.createChooser(intent2, "Share via");
                    startActivity(chooser2);

                } else {
                    // The copy is made before the URI is built, so the shared file exists when the
                    // chooser starts.
                    saveCopy(ActivityShowImage.this, str_path);
                    mDelete.setVisibility(View.VISIBLE);
                    mImgDownload.setVisibility(View.GONE);

                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                    intent2.setType(str_ex);
                    File fileWithinMyDir = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/" + result);
                    Uri photoURI = FileProvider.getUriForFile(this,
                            getPackageName() + ".provider", fileWithinMyDir);

                    String link = "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                    intent2.putExtra(Intent.EXTRA_TEXT, link);
                    intent2.putExtra(Intent.EXTRA_STREAM, photoURI);
                    Intent chooser2 = Intent.createChooser(intent2, "Share via");
                    startActivity(chooser2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Here the path is taken as a plain file path and served through the FileProvider.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(str_ex);
            File fileWithinMyDir = new File(str_path);
            Uri photoURI = FileProvider.getUriForFile(this,
                    getPackageName() + ".provider", fileWithinMyDir);
            intent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);

            Intent chooser = Intent.createChooser(intent, "Share via");
            startActivity(chooser);
        }
    }

    /**
     * Sends the current item straight to the given package through setPackage, bypassing the
     * chooser. A missing package or an empty list both give the same toast. Each successful send
     * returns early, so only failures reach the "Fail to sharing" toasts.
     */
    public void sharePhoto(String pkg) {
        if (!isPackageInstalled(this, pkg) || this.modelStatusArrayList == null || this.modelStatusArrayList.size() == 0) {
            Toast.makeText(this, "Can't find Whatsapp, please download and try it again", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // The lookup name follows the same "%2F" rule as saveCopy, so a copy saved earlier
                // is found and reused.
                String[] arrsplit = this.modelStatusArrayList.get(this.mViewPager.getCurrentItem()).getFull_path().split("%2F");
                String str_name = arrsplit[arrsplit.length - 1];
                File destinationFile = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/", str_name);
                if (destinationFile.exists()) {
                    try {
                        File newFile = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/" + str_name);
                        Uri contentUri = FileProvider.getUriForFile(ActivityShowImage.this, ActivityShowImage.this.getPackageName() + ".provider", newFile);
                        if (contentUri != null) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            // The read grant lets the receiving app open this app's content URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setDataAndType(contentUri, ActivityShowImage.this.getContentResolver().getType(contentUri));
                            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                            shareIntent.setPackage(pkg);
                            ActivityShowImage.this.startActivity(shareIntent);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Saves first when no copy exists, then shares the new copy in the same way as
                    // the branch above.
                    saveCopy(this, this.modelStatusArrayList.get(this.mViewPager.getCurrentItem()).getFull_path());
                    mDelete.setVisibility(View.VISIBLE);
                    mImgDownload.setVisibility(View.GONE);

                    try {
                        File newFile = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/" + str_name);
                        Uri contentUri = FileProvider.getUriForFile(ActivityShowImage.this, ActivityShowImage.this.getPackageName() + ".provider", newFile);
                        if (contentUri != null) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setDataAndType(contentUri, ActivityShowImage.this.getContentResolver().getType(contentUri));
                            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                            shareIntent.setPackage(pkg);
                            ActivityShowImage.this.startActivity(shareIntent);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Toast.makeText(ActivityShowImage.this, "Fail to sharing", Toast.LENGTH_SHORT).show();
            } else {
                // Before Android 11 the item's own file is shared through the FileProvider without
                // making a copy.
                Uri contentUri = this.currentFileUri();
                if (contentUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setDataAndType(contentUri, this.getContentResolver().getType(contentUri));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.setPackage(pkg);
                    this.startActivity(shareIntent);
                    return;
                }
            }
        }
        Toast.makeText(ActivityShowImage.this, "Fail to sharing", Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog and button parameters are unused. The signature fits a dialog button callback.
     * The method deletes the saved copy of the current item and then rebuilds the screen.
     */
    public void deleteStatus(DialogInterface dialog, int which) {
        try {
            if (this.modelStatusArrayList != null && this.modelStatusArrayList.size() != 0) {
                DocumentFile resolveFile;
                File file;
                // The resolved document's URI is split on "%2F" using the same naming rule as
                // saveCopy.
                resolveFile = DocumentFile.fromSingleUri(ActivityShowImage.this,
                        Uri.parse(this.modelStatusArrayList.get(this.mViewPager.getCurrentItem()).getFull_path()));
                // The file name is taken from the resolved document's URI using the "%2F" rule.
                String[] str_name_delete_arr = resolveFile.getUri().toString().split("%2F");
                String str_name_delete = str_name_delete_arr[str_name_delete_arr.length - 1];

                // The file to delete depends on the Android version and on mDel, matching the name
                // each save path writes.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    if ("del".equals(mDel)) {
                        file = new File(str_name_delete);
                    } else {
                        file = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/" + str_name_delete);
                    }
                } else {
                    File sourceFile = new File(this.modelStatusArrayList.get(this.mViewPager.getCurrentItem()).getFull_path());
                    // Before Android 11 the saved copy carries the source's plain name, as
                    // copyFileOrDirectory writes it.
                    file = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/", sourceFile.getName());
                }

                // A missing file is not an error. The media scanner is told only after an actual
                // delete.
                if (file.exists()) {
                    file.delete();
                    callBroadCast(String.valueOf(file));
                }

                // Only in "del" mode is the item dropped from the list, and that list is the
                // adapter's shared one.
                try {
                    if (!mDel.equals("")) {
                        if (mDel.equals("del")) {
                            this.modelStatusArrayList.remove(this.mViewPager.getCurrentItem());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When items remain, the activity restarts with its own intent so the pager is
                // rebuilt. Zero-length transitions hide the animation. An empty list just closes
                // the screen.
                if (this.modelStatusArrayList != null) {
                    if (this.modelStatusArrayList.size() == 0) {
                        finish();
                    } else {
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies rather than moves: the source is left in place. The target is the download folder
     * under the name after the last "%2F", created if absent. Returns false only on IOException.
     */
    public boolean saveCopy(Context context, String inputPath) {
        if (!new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/").exists()) {
            (new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/")).mkdirs();
        }

        // For example, a path ending "...%2FMedia%2Fa.jpg" gives "a.jpg". A path with no "%2F" is
        // used whole as the name.
        String[] arrsplit = inputPath.split("%2F");
        String result = arrsplit[arrsplit.length - 1];

        File file = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/", result);
        // The target is addressed as a file URI, so the content resolver writes straight to that
        // file in "w" mode.
        Uri contentUri = Uri.fromFile(file);

        InputStream in;
        OutputStream out;
        try {
            in = context.getContentResolver().openInputStream(Uri.parse(inputPath));
            out = context.getContentResolver().openOutputStream(contentUri, "w");

            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();

            out.flush();
            out.close();

            // The scan broadcast lets the media index pick up the new copy.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
