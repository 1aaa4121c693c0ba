/*
 * Takes a Facebook page link, typed, pasted or read from the clipboard on resume, and fetches the
 * page on an AsyncTask with Jsoup to read its og:video meta tag. When no usable video tag is found
 * it falls back to og:image. A found video opens a chooser dialog whose play, video and audio
 * listeners each get the media URL. An image goes straight to Download_IAV, which runs
 * PRDownloader behind a progress dialog and then shows a preview card of the saved file. The
 * fields link and mGettext remember the last link handled so the same text does not reopen a
 * dialog, and the static AppState.downloading flag limits the "Already Downloaded" toast to once
 * per check.
 */
package com.video.downloader.status.downloader.fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.ui.listeners.FacebookAudioDownloadClickListener;
import app.ui.listeners.FacebookVideoPlayClickListener;
import app.ui.listeners.FacebookKeyListener;
import app.ui.listeners.FacebookVideoDownloadClickListener;
import app.ui.listeners.FacebookShareClickListener;
import app.ui.listeners.FacebookDismissListener;
import app.ui.listeners.FacebookPauseListener;
import app.ui.listeners.FacebookProgressListener;
import app.ui.listeners.FacebookCancelListener;
import app.ui.listeners.FacebookOpenFileClickListener;
import app.ui.listeners.FacebookDismissDialogClickListener;
import app.ui.listeners.FacebookAlertDismissClickListener;
import app.video.downloader.core.common.utils.AppState;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.video.downloader.status.downloader.R;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class Fragment_Facebook extends Fragment {

    /**
     * Built anew by progDownloading each time a download starts or resumes, then dismissed and set
     * to null on completion or error; seekbar and tv_prog are views inside the latest one.
     */
    public Dialog progdialog;
    public LottieAnimationView mLottie;
    public RoundCornerProgressBar seekbar;
    public TextView tv_prog;

    /**
     * Static, so it holds the URL field of the most recently created view, whichever instance
     * created it.
     */
    public static EditText mEt_text;
    public ImageView mImg, mPlay;
    public LinearLayout mDialog;
    public ClipboardManager mClipBoard;
    public TextView mTxtname;

    /**
     * mVideopath stays empty until a download completes, then holds the saved file's full path for
     * onResume's preview check. link and mGettext hold the trimmed text of the last link that
     * opened a download or the no-image dialog; the check button clears both.
     */
    public String mVideopath = "", mGettext = "", mVideoUrl, link = "";

    /**
     * The String form ends in a slash so file names can be appended by concatenation; the File
     * form is what createFileFolder creates.
     */
    public final String RootDirectoryFacebook = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Facebook_Saver/";
    public final File RootDirectoryFacebookShow = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Facebook_Saver");
    public Context mContext;
    public Dialog mAlertdialog;
    public AlertDialog ad_downloadDialog;

    /**
     * Last clipboard text read in onResume's delayed task; PasteText copies it into the field only
     * when it contains facebook.com.
     */
    public String textToPaste;
    /**
     * Set true once the no-internet dialog has been shown, and internet() shows nothing while it
     * stays true.
     */
    public boolean mCheck = false;


    public Fragment_Facebook() {
        // Required empty public constructor
    }


    /*
     * AlertDialog
     * */
    public void Download_Video_Audio(final String mVideoUrl) {
        // Each call builds a new cancelable dialog and stores it in ad_downloadDialog, replacing
        // any earlier reference; every row listener gets this fragment, and the three action rows
        // also get the media URL.
        View mView = getLayoutInflater().inflate(R.layout.fbvideodownload_dialog, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
        mBuilder.setView(mView);
        mBuilder.setCancelable(true);
        ad_downloadDialog = mBuilder.create();

        ImageView btn_close = (ImageView) mView.findViewById(R.id.btn_close);
        LinearLayout cl_watch = (LinearLayout) mView.findViewById(R.id.cl_watch);
        LinearLayout cl_sd = (LinearLayout) mView.findViewById(R.id.cl_sd);
        LinearLayout cl_audio = (LinearLayout) mView.findViewById(R.id.cl_audio);

        btn_close.setOnClickListener(new FacebookDismissDialogClickListener(Fragment_Facebook.this));

        cl_watch.setOnClickListener(new FacebookVideoPlayClickListener(Fragment_Facebook.this, mVideoUrl));

        cl_sd.setOnClickListener(new FacebookVideoDownloadClickListener(Fragment_Facebook.this, mVideoUrl));

        cl_audio.setOnClickListener(new FacebookAudioDownloadClickListener(Fragment_Facebook.this, mVideoUrl));
        ad_downloadDialog.show();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every later use of mContext (dialogs, toasts, clipboard, Glide) depends on this having
        // run first.
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate the layout for this fragment
        View view;
        view = inflater.inflate(R.layout.fragment_facebook, container, false);
        // init must run before initViews because initViews attaches a listener to mDialog, which
        // init looks up.
        init(view);
        createFileFolder();
        initViews(view);
        return view;
    }

    private void init(View view) {
        mEt_text = (EditText) view.findViewById(R.id.et_text);
        mImg = (ImageView) view.findViewById(R.id.img);
        mPlay = (ImageView) view.findViewById(R.id.play);
        mTxtname = (TextView) view.findViewById(R.id.txtname);
        mDialog = (LinearLayout) view.findViewById(R.id.dialog);
        mLottie = view.findViewById(R.id.animationView);
        // The loader plays from the start; later code only toggles its visibility to show or hide
        // it.
        mLottie.setAnimation("loading.json");
        mLottie.playAnimation();

    }

    private void initViews(View view) {
        mClipBoard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        mDialog.setOnClickListener(new FacebookOpenFileClickListener(Fragment_Facebook.this));

        view.findViewById(R.id.shareimg).setOnClickListener(new FacebookShareClickListener(Fragment_Facebook.this));

        // button for check url
        view.findViewById(R.id.login_btn1).setOnClickListener(v -> {
            String mUrl = mEt_text.getText().toString();

            if (mUrl.equals("")) {
                Toast.makeText(mContext, getResources().getString(R.string.enter_url), Toast.LENGTH_SHORT).show();
            } else if (Patterns.WEB_URL.matcher(mUrl).matches()) {
                // Clearing these lets the same link open its dialog again and lets the "Already
                // Downloaded" toast show again.
                AppState.downloading = false;
                mGettext = "";

                link = "";

                GetFacebookData();
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show();
            }
        });

        // button for paste
        view.findViewById(R.id.tv_paste).setOnClickListener(v -> {
            // PasteText fills the field but does not fetch; the user still taps the check button.
            PasteText();

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mClipBoard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        // The clipboard is read 200 ms after resume on a main-thread Handler, and any failure is
        // only logged.
        new Handler().postDelayed(() -> {
            try {
                if (mClipBoard.hasPrimaryClip()) {
                    ClipData mClipData = mClipBoard.getPrimaryClip();
                    ClipDescription d = mClipBoard.getPrimaryClipDescription();
                    if (d.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        ClipData.Item item = mClipData.getItemAt(0);

                        // Gets the clipboard as text.
                        textToPaste = item.getText().toString();
                    }
                    // Overwrites the plain-text value just read, because coerceToText turns any
                    // clip, such as a URI, into text; only the first item is used.
                    ClipData.Item item = mClipData.getItemAt(0);
                    textToPaste = item.coerceToText(mContext).toString();
                    if (!TextUtils.isEmpty(textToPaste)) {
                        // A Facebook link on the clipboard is fetched automatically on every
                        // resume, and the link guard in onPostExecute stops the same link from
                        // reopening its dialog.
                        if (textToPaste.contains("facebook.com")) {
                            mEt_text.setText(textToPaste);
                            GetFacebookData();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 200);


        // The preview card stays visible only while the last saved file still exists; if the file
        // was deleted it is hidden, and with no download yet the layout's own visibility is left
        // as is.
        try {
            if (!mVideopath.equals("")) {
                if (new File(mVideopath).exists()) {
                    mDialog.setVisibility(View.VISIBLE);
                } else {
                    mDialog.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks internet availability
     */
    private boolean isNetworkAvailable() {
        // Uses getActivity, so it works only while the fragment is attached.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Ensures the folder exists, skips blank text, then parses the URL. Text without a scheme,
     * such as "facebook.com/x", makes new URL throw, which is only logged. The network check comes
     * before the host check, so offline input always gets the internet dialog. The host test is a
     * substring match, so "m.facebook.com" passes.
     */
    private void GetFacebookData() {
        try {
            createFileFolder();
            if (!mEt_text.getText().toString().trim().equals("")) {
                URL url = new URL(mEt_text.getText().toString());
                String host = url.getHost();
                if (isNetworkAvailable()) {
                    if (host.contains("facebook.com")) {
                        mLottie.setVisibility(View.VISIBLE);
                        new callGetFacebookData().execute(mEt_text.getText().toString());
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    internet();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void PasteText() {
        try {
            // Clearing first means a clipboard without a Facebook link leaves the field empty.
            mEt_text.setText("");
            if (!textToPaste.equals("")) {
                boolean URL = textToPaste.contains("facebook.com");
                if (URL) {
                    mEt_text.setText(textToPaste);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the page fetch off the main thread and handles the parsed page back on the main thread
     * in onPostExecute.
     */
    public class callGetFacebookData extends AsyncTask<String, Void, Document> {

        public Document facebookDoc;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Document doInBackground(String... link) {
            try {
                // Performs an HTTP GET and parses the HTML; an IOException leaves facebookDoc
                // null, which onPostExecute handles through its NullPointerException branch.
                facebookDoc = Jsoup.connect(link[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return facebookDoc;
        }

        @Override
        public void onPostExecute(Document facebookDoc) {
            try {
                // Takes the last og:video tag. With no such tag, last() returns null and attr
                // throws a NullPointerException, as does a null document, and both lead to the
                // og:image fallback below.
                mVideoUrl = facebookDoc.select("meta[property=\"og:video\"]").last().attr("content");
                // A tag with empty content only hides the loader and offers nothing.
                if (mVideoUrl.equals("")) {
                    mLottie.setVisibility(View.GONE);
                } else {
                    try {
                        // The name the video option saves under, e.g. "clip.mp4" for a URL path of
                        // /v/clip.mp4.
                        String mFilename = getFilenameFromURL(mVideoUrl);
                        File mFile = new File(RootDirectoryFacebook + mFilename);

                        // A file of the same name in the save folder counts as already downloaded,
                        // so no dialog opens.
                        if (!mFile.exists()) {
                            mLottie.setVisibility(View.GONE);
                            if (!link.equals("")) {
                                if (link.equals(mEt_text.getText().toString().trim())) {

                                } else {
                                    link = mEt_text.getText().toString().trim();
                                    Download_Video_Audio(mVideoUrl);
                                }
                            } else {
                                link = mEt_text.getText().toString().trim();
                                Download_Video_Audio(mVideoUrl);

                            }
                        } else {
                            mLottie.setVisibility(View.GONE);
                            // The flag lets the toast show once until the check button resets it.
                            if (!AppState.downloading) {
                                AppState.downloading = true;
                                Toast.makeText(mContext, "Already Downloaded", Toast.LENGTH_SHORT).show();


                            }
                        }
                    } catch (Exception e) {
                        mLottie.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                try {
                    mVideoUrl = facebookDoc.select("meta[property=\"og:image\"]").last().attr("content");
                    String name_img_urlClear = mVideoUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
                    String name = StringUtils.substringBefore(name_img_urlClear, "?");
                    String filename = StringUtils.substringAfterLast(name, "/");
                    File file = new File(RootDirectoryFacebook + filename);
                    mLottie.setVisibility(View.GONE);
                    // Uses the same folder-and-name existence test and link guard as the video
                    // branch, but starts the download with no chooser.
                    if (!file.exists()) {

                        if (!link.equals("")) {
                            if (link.equals(mEt_text.getText().toString().trim())) {

                            } else {
                                link = mEt_text.getText().toString().trim();
                                Download_IAV(mVideoUrl, filename, "Image");

                            }
                        } else {
                            link = mEt_text.getText().toString().trim();
                            Download_IAV(mVideoUrl, filename, "Image");
                        }

                    } else {
                        if (!AppState.downloading) {
                            AppState.downloading = true;
                            Toast.makeText(getActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show();


                        }
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                    mLottie.setVisibility(View.GONE);
                    try {

                        if (!mGettext.equals("")) {
                            if (mGettext.equals(mEt_text.getText().toString())) {

                            } else {
                                mGettext = mEt_text.getText().toString().trim();
                                // Returning early avoids building a dialog on an activity that is
                                // closing.
                                if (getActivity().isFinishing()) {
                                    return;
                                }

                                NoImage_Download_Dailog();

                            }
                        } else {
                            mGettext = mEt_text.getText().toString().trim();
                            if (getActivity().isFinishing()) {
                                return;
                            }

                            NoImage_Download_Dailog();
                        }
                    } catch (Exception e2) {
                    }

                }
            }
        }
    }


    /**
     * Picks the save folder and deletes any file of the same name so the download starts from
     * scratch, then starts PRDownloader. For "Video" this happens only when the URL contains
     * ".mp4"; "Audio" and "Image" always do it.
     */
    public void Download_IAV(final String imgUrl, final String filename, String type) {
        String mfolderPath = null;

        // This local shadows the field; mkdir creates only the last directory, so it relies on
        // createFileFolder having created the parents.
        File RootDirectoryFacebookShow = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Facebook_Saver/");


        if (type.equalsIgnoreCase("Video")) {
            if (imgUrl.contains(".mp4")) {

                if (!RootDirectoryFacebookShow.exists()) {
                    RootDirectoryFacebookShow.mkdir();
                }
                mfolderPath = RootDirectoryFacebookShow.getAbsolutePath();
                File file = new File(mfolderPath, filename);
                if (file.exists()) {
                    file.delete();
                }
            }
        } else if (type.equalsIgnoreCase("Audio")) {
            if (!RootDirectoryFacebookShow.exists()) {
                RootDirectoryFacebookShow.mkdir();
            }
            mfolderPath = RootDirectoryFacebookShow.getAbsolutePath();
            File file = new File(mfolderPath, filename);
            if (file.exists()) {
                file.delete();
            }


        } else if (type.equalsIgnoreCase("Image")) {
            if (!RootDirectoryFacebookShow.exists()) {
                RootDirectoryFacebookShow.mkdir();
            }
            mfolderPath = RootDirectoryFacebookShow.getAbsolutePath();
            File file = new File(mfolderPath, filename);
            if (file.exists()) {
                file.delete();
            }
        }

        // The start/resume callback builds the progress dialog via progDownloading, and the
        // progress listener gets this fragment.
        PRDownloader.download(imgUrl, mfolderPath, filename)
                .build()
                .setOnStartOrResumeListener(this::progDownloading)
                .setOnPauseListener(FacebookPauseListener.INSTANCE)
                .setOnCancelListener(FacebookCancelListener.INSTANCE)
                .setOnProgressListener(new FacebookProgressListener(Fragment_Facebook.this))
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Asks the media scanner to index the new file so other apps can see it;
                        // RootDirectoryFacebook plus filename names the same file as mfolderPath
                        // plus filename.
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(RootDirectoryFacebook + filename))));

                        mDialog.setVisibility(View.VISIBLE);
                        try {
                            // Both here and in onError, the dialog is dismissed only if it is
                            // showing, and the finally block always clears the reference.
                            if (progdialog != null && progdialog.isShowing()) {
                                progdialog.dismiss();
                            }
                        } catch (Exception ignored) {
                        } finally {
                            progdialog = null;
                        }
                        mTxtname.setText(new File(filename).getName());
                        // Stored so onResume can later hide the preview card if this file is
                        // removed.
                        mVideopath = RootDirectoryFacebook + filename;
                        try {
                            if (mContext != null) {
                                // Names containing ".mp3" get a headphone placeholder; anything
                                // else is loaded by Glide as is.
                                if (mVideopath.contains(".mp3")) {
                                    Glide.with(mContext).load(mVideopath).
                                            placeholder(R.drawable.headphone).
                                            into(mImg);
                                } else {
                                    Glide.with(mContext).load(mVideopath).
                                            into(mImg);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The play icon appears only for names containing ".mp4".
                        if (new File(filename).getName().contains(".mp4")) {
                            mPlay.setVisibility(View.VISIBLE);
                        } else {
                            mPlay.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Toast.makeText(mContext, "Something went wrong....", Toast.LENGTH_SHORT).show();
                        try {
                            if (progdialog != null && progdialog.isShowing()) {
                                progdialog.dismiss();
                            }
                        } catch (Exception ignored) {
                        } finally {
                            progdialog = null;
                        }
                    }
                });
    }

    /**
     * Full-width, centered, transparent-backed and not cancelable, so only the OK text's listener,
     * which gets this fragment, can close it.
     */
    public void NoImage_Download_Dailog() {
        if (mContext != null) {
            mAlertdialog = new Dialog(mContext);
            mAlertdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mAlertdialog.setContentView(R.layout.image_not_download_dialog);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(mAlertdialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            mAlertdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mAlertdialog.getWindow().setAttributes(lp);
            mAlertdialog.setCancelable(false);
            TextView mtextDownload = (TextView) mAlertdialog.findViewById(R.id.txtok);
            mtextDownload.setOnClickListener(new FacebookAlertDismissClickListener(Fragment_Facebook.this));
            try {
                // Shown only while the activity is not finishing and the dialog is not already up;
                // any failure is just logged.
                if (!getActivity().isFinishing() && mAlertdialog != null && !mAlertdialog.isShowing()) {
                    mAlertdialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void progDownloading() {
        try {
            if (!getActivity().isFinishing() && mContext != null) {
                // A new dialog is made on every start or resume, so seekbar and tv_prog always
                // point at the current one.
                progdialog = new Dialog(mContext);
                progdialog.setContentView(R.layout.downloading_progress_dialog);
                progdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                progdialog.setCancelable(false);

                progdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

                seekbar = (RoundCornerProgressBar) progdialog.findViewById(R.id.seekbar);
                tv_prog = (TextView) progdialog.findViewById(R.id.tv_prog);

                if (!getActivity().isFinishing() && progdialog != null && !progdialog.isShowing()) {
                    progdialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createFileFolder() {
        // mkdirs creates the whole chain under Download at once, unlike the single-level mkdir in
        // Download_IAV.
        if (!RootDirectoryFacebookShow.exists()) {
            RootDirectoryFacebookShow.mkdirs();
        }
    }

    public String getFilenameFromURL(String url) {
        try {
            // Name is the last path segment; a malformed URL falls back to the current time in
            // milliseconds, e.g. "1700000000000.mp4".
            return new File(new URL(url).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return (System.currentTimeMillis() + ".mp4");
        }
    }

    public void internet() {
        try {
            if (!mCheck) {
                // Try again retries the fetch and closes the dialog only when a network is
                // available; otherwise it shows a toast and stays open.
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                dialog.getWindow().setBackgroundDrawable(back);
                dialog.setContentView(R.layout.internet_error_dialog);
                TextView textView = dialog.findViewById(R.id.tryagain);
                textView.setOnClickListener(view -> {
                    if (isNetworkAvailable()) {
                        GetFacebookData();
                        try {
                            if (!getActivity().isFinishing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.setOnDismissListener(new FacebookDismissListener(Fragment_Facebook.this));
                try {
                    if (!getActivity().isFinishing() && !dialog.isShowing()) {
                        dialog.show();

                        // mCheck is set only once the dialog has actually been shown, so a failed
                        // show lets a later call try again.
                        mCheck = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The key listener is attached after show and gets both this fragment and the
                // dialog.
                dialog.setOnKeyListener(new FacebookKeyListener(Fragment_Facebook.this, dialog));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
