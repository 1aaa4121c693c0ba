/*
 * Looks up a social media post from a link the user types, pastes or has on the clipboard, and
 * saves its photos and videos into an app folder on external storage. It then shows the last saved
 * file on a preview card. GetInstagramData checks the link and calls callDownload, which sends the
 * request with a cookie built from the stored user and session ids; instaObserver parses the JSON
 * reply. instaObserver fills the shared download_models queue with every item whose file is not
 * yet in the folder, then starts DownloadServerImages for a multi-item post or DownloadFileAsync
 * for a single one. Each task writes the files, records mPath and mName, clears the queue and
 * refreshes the card. When the stored login flag is set, callStoriesApi fills a horizontal list of
 * users, and callStoriesDetailApi fills a three-column grid of story items. onAttach must run
 * before anything else, because every step reads mContext.
 */
package com.video.downloader.status.downloader.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.click.StoryAdapter;
import app.status.click.UserTrayAdapter;
import app.ui.listeners.InstagramDismissListener;
import app.ui.listeners.InstagramDownloadClickListener;
import app.ui.listeners.InstagramKeyListener;
import app.ui.listeners.InstagramLoginClickListener;
import app.ui.listeners.InstagramOpenFileClickListener;
import app.ui.listeners.InstagramShareClickListener;
import app.ui.listeners.InstagramSubFragmentHolder;
import app.video.downloader.core.common.utils.AppPreferencesHolder;
import app.video.downloader.core.common.utils.AppState;
import core.helper.app.shared.base.util.InstagramApiClient;
import core.helper.app.shared.base.util.InstagramResponseConsumer;
import core.helper.app.shared.base.util.RetrofitClient;

import app.shared.util.text.TextBuilderUtils;

import com.google.gson.JsonObject;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.model.Model_Download;
import com.video.downloader.status.downloader.model.Model_Edge;
import com.video.downloader.status.downloader.model.Model_EdgeSidecarToChildren;
import com.video.downloader.status.downloader.model.Model_FullDetail;
import com.video.downloader.status.downloader.model.Model_Response;
import com.video.downloader.status.downloader.model.Model_Story;
import com.video.downloader.status.downloader.model.Model_Tray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Fragment_Instagram extends Fragment {
    public Switch LoginSwitch;
    /**
     * Loading animation shown while a post lookup runs; every outcome of the lookup hides it
     * again.
     */
    public LottieAnimationView lottieAnimationView;
    public RecyclerView RecyclerUserList;
    public ImageView mImg;
    public LinearLayout mLlogin;
    public LinearLayout mDialogImg;
    public ImageView mImgPlay;
    public Context mContext;
    /**
     * Points to the shared InstagramApiClient.instance that init creates or reuses; the lookups do
     * nothing while it is null.
     */
    public InstagramApiClient classForAPI;
    public StoryAdapter adapter_storiesList;
    public UserTrayAdapter adapter_userList;
    public ProgressBar progressBar;
    public RecyclerView RecyclerStories;
    public TextView mTxtNoData;
    public TextView mTxtName;
    public TextView mTxtViewStories;
    /**
     * Last photo URL a lookup found. Each lookup clears it, and a download path may clear it too,
     * so an empty value means no photo was seen or it has been handled.
     */
    public String mPhotoUrl;
    /**
     * Last video URL a lookup found. An empty value is the signal instaObserver uses to decide
     * that the post held no video.
     */
    public String mVideoUrl;
    /**
     * Full path of the file last shown on the preview card, built as mPath + mName in
     * onPostExecute.
     */
    public String mVideopath;
    /**
     * Text read from the clipboard in onResume; PasteText and the resume handler only use it when
     * it contains "instagram.com".
     */
    public String mTextToPaste;
    /**
     * Input text for which the login hint toast was last shown. The download button resets it to
     * empty, so each press can show the hint once.
     */
    public String mGettext;
    /**
     * Folder path with a trailing slash, so a bare file name can be appended directly, e.g.
     * FileInsta + "pic.jpg" when the FileOutputStream is opened.
     */
    public final String FileInsta = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Insta_Saver/";
    /**
     * Queue of items still to fetch. instaObserver fills it, both download tasks read it on their
     * background thread, and each onPostExecute clears it. The field is final, so every task sees
     * the same list.
     */
    public final ArrayList<Model_Download> download_models = new ArrayList<>();
    /**
     * Name of the file most recently written in full; the preview card and the media scan use it.
     * It stays null until the first download completes.
     */
    public String mName;
    /**
     * Folder of the file most recently written; it is always set to FileInsta together with mName.
     */
    public String mPath;
    /**
     * True once the no-internet dialog has been shown; internet() shows no new dialog while it is
     * set.
     */
    public boolean mCheck;
    /**
     * The same folder as FileInsta, without the trailing slash, used for exists, mkdirs and
     * listFiles.
     */
    public final File FileInstaShow = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Insta_Saver");
    /**
     * Static, so it holds the text field of the view created last and is shared by every instance
     * of this fragment.
     */
    public static EditText mEdtText;
    private ClipboardManager clipboardManager;

    /**
     * Starts every URL and text field as empty rather than null, so the equals("") checks in the
     * observers and PasteText work before any lookup has run.
     */
    public Fragment_Instagram() {
        this.mPhotoUrl = "";
        this.mVideoUrl = "";
        this.mVideopath = "";
        this.mTextToPaste = "";
        this.mGettext = "";
        this.mCheck = false;
    }

    public String photoname(String str) {
        return StringUtils.substringAfterLast(StringUtils.substringBefore(str, "?"), "/");
    }

    public String videoname(String str) {
        return StringUtils.substringAfterLast(StringUtils.substringBefore(str, "?"), "/");
    }


    /**
     * A single observer instance, reused for every post lookup that callDownload starts; the
     * results arrive on the main thread, so it may touch views directly.
     */
    private final DisposableObserver<JsonObject> instaObserver = new  DisposableObserver<JsonObject>() {

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable th) {
            try {
                lottieAnimationView.setVisibility(View.GONE);
                if (!mGettext.equals("")) {
                    if (!mGettext.equals(mEdtText.getText().toString())) {
                        mGettext = mEdtText.getText().toString().trim();
                        Toast.makeText(mContext, "Login with Instagram", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mGettext = mEdtText.getText().toString().trim();
                    Toast.makeText(mContext, "Login with Instagram", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            th.printStackTrace();
        }

        @Override
        public void onNext(JsonObject jsonElement) {
            Toast makeText;
            // Items and URLs an earlier lookup left behind must not decide for this post.
            download_models.clear();
            mVideoUrl = "";
            mPhotoUrl = "";
            try {
                Type type = new TypeToken<Model_Response>() {
                }.getType();
                Model_Response mInstagramModel = new Gson().fromJson(jsonElement.toString(), type);
                // A null sidecar means the post holds a single item, which the else branch
                // handles; otherwise every child is walked.
                Model_EdgeSidecarToChildren edge_sidecar_to_children = mInstagramModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                if (edge_sidecar_to_children != null) {
                    List<Model_Edge> edges = edge_sidecar_to_children.getEdges();
                    // For each child, a video uses its video_url and a photo uses the last entry
                    // of its display_resources. Only children with no file of that name in the
                    // folder are queued. After the loop, mVideoUrl and mPhotoUrl hold the last
                    // video and last photo seen.
                    for (int i = 0; i < edges.size(); i++) {
                        if (edges.get(i).getNode().isIs_video()) {
                            mVideoUrl = edges.get(i).getNode().getVideo_url();
                            File videoFile = new File(FileInsta, videoname(mVideoUrl));
                            if (!videoFile.exists()) {
                                Model_Download download_model = new Model_Download();
                                download_model.setPath(mVideoUrl);
                                download_model.setName(videoname(mVideoUrl));
                                download_model.setType("video");
                                download_models.add(download_model);
                            }
                        } else {
                            // Takes the final element of display_resources. An empty list makes
                            // get(size - 1) throw, which the outer catch turns into a hidden
                            // animation.
                            mPhotoUrl = edges.get(i).getNode().getDisplay_resources().get(edges.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                            File photoFile = new File(FileInsta, photoname(mPhotoUrl));
                            if (!photoFile.exists()) {
                                Model_Download download_model = new Model_Download();
                                download_model.setPath(mPhotoUrl);
                                download_model.setType("photo");
                                download_model.setName(photoname(mPhotoUrl));
                                download_models.add(download_model);
                            }
                        }
                    }
                    // An empty folder skips the already-downloaded checks and downloads at once.
                    // listFiles returns null when the path is not a directory, and the resulting
                    // exception lands in the outer catch.
                    if (FileInstaShow.listFiles().length == 0) {
                        lottieAnimationView.setVisibility(View.GONE);
                        if (isNetworkAvailable()) {
                            // DownloadServerImages does not read the execute arguments; it works
                            // through the whole download_models queue.
                            new DownloadServerImages().execute(mVideoUrl, FileInsta, videoname(mVideoUrl));
                            return;
                        }
                        makeText = Toast.makeText(mContext, "Check Internet Connection", Toast.LENGTH_SHORT);
                    } else {
                        File photoFile = new File(FileInsta, photoname(mPhotoUrl));
                        File videoFile = new File(FileInsta, videoname(mVideoUrl));
                        // An empty mVideoUrl means no video was seen, so the photo file decides.
                        // When both kinds appear, the video file is checked. Either way the post
                        // counts as downloaded only when no child is left in the queue.
                        if (mVideoUrl.equals("")) {
                            // Example: a post of two photos, both already saved, leaves the queue
                            // empty and mVideoUrl "", so this branch shows "Already Downloaded".
                            // If one photo were missing, the queue would hold it and the else
                            // branch would download it.
                            if (photoFile.exists() && download_models.isEmpty()) {
                                lottieAnimationView.setVisibility(View.GONE);
                                // alreadyNotified is reset to false only by a download button
                                // press, so at most one "Already Downloaded" toast appears per
                                // press; later replies return silently.
                                if (!AppState.alreadyNotified) {
                                    AppState.alreadyNotified = true;
                                    mPhotoUrl = "";
                                    makeText = Toast.makeText(mContext, "Already Downloaded", Toast.LENGTH_SHORT);
                                } else {
                                    return;
                                }
                            } else {
                                lottieAnimationView.setVisibility(View.GONE);
                                if (isNetworkAvailable()) {
                                    // Also reached when the last photo exists but another child is
                                    // still queued; the task fetches all queued items regardless
                                    // of the arguments.
                                    new DownloadServerImages().execute(mPhotoUrl, FileInsta, photoname(mPhotoUrl));
                                    mPhotoUrl = "";
                                    return;
                                }
                                makeText = Toast.makeText(mContext, "Check Internet Connection", Toast.LENGTH_SHORT);
                            }
                        } else if (videoFile.exists() && download_models.isEmpty()) {
                            lottieAnimationView.setVisibility(View.GONE);
                            if (!AppState.alreadyNotified) {
                                AppState.alreadyNotified = true;
                                mVideoUrl = "";
                                makeText = Toast.makeText(mContext, "Already Downloaded", Toast.LENGTH_SHORT);
                            } else {
                                return;
                            }
                        } else {
                            lottieAnimationView.setVisibility(View.GONE);
                            if (isNetworkAvailable()) {
                                new DownloadServerImages().execute(mVideoUrl, FileInsta, videoname(mVideoUrl));
                                mVideoUrl = "";
                                return;
                            }
                            makeText = Toast.makeText(mContext, "Check Internet Connection", Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    // Single-item post: at most one entry is queued, so the branches below test
                    // only whether the file exists, not the queue.
                    if (mInstagramModel.getGraphql().getShortcode_media().isIs_video()) {
                        mVideoUrl = mInstagramModel.getGraphql().getShortcode_media().getVideo_url();
                        File videoFile = new File(FileInsta, videoname(mVideoUrl));
                        if (!videoFile.exists()) {
                            Model_Download download_model = new Model_Download();
                            download_model.setPath(mVideoUrl);
                            download_model.setType("video");
                            download_model.setName(videoname(mVideoUrl));
                            download_models.add(download_model);
                        }
                    } else {
                        // Same last-entry choice of display_resources as for carousel children.
                        mPhotoUrl = mInstagramModel.getGraphql().getShortcode_media().getDisplay_resources().get(mInstagramModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        File photoFile = new File(FileInsta, photoname(mPhotoUrl));
                        if (!photoFile.exists()) {
                            Model_Download download_model = new Model_Download();
                            download_model.setPath(mPhotoUrl);
                            download_model.setType("photo");
                            download_model.setName(photoname(mPhotoUrl));
                            download_models.add(download_model);
                        }
                    }
                    if (FileInstaShow.listFiles().length == 0) {
                        lottieAnimationView.setVisibility(View.GONE);
                        if (isNetworkAvailable()) {
                            // DownloadFileAsync fetches only download_models.get(0); the arguments
                            // given here are ignored.
                            new DownloadFileAsync().execute(mVideoUrl, FileInsta, videoname(mVideoUrl));
                            return;
                        }
                        makeText = Toast.makeText(mContext, "Check Internet Connection", Toast.LENGTH_SHORT);
                    } else {
                        File photoFile = new File(FileInsta, photoname(mPhotoUrl));
                        File videoFile = new File(FileInsta, videoname(mVideoUrl));
                        if (mVideoUrl.equals("")) {
                            // A saved single photo was never queued, so the queue is already empty
                            // on this path.
                            if (photoFile.exists()) {
                                lottieAnimationView.setVisibility(View.GONE);
                                if (!AppState.alreadyNotified) {
                                    AppState.alreadyNotified = true;
                                    mPhotoUrl = "";
                                    makeText = Toast.makeText(mContext, "Already Downloaded", Toast.LENGTH_SHORT);
                                } else {
                                    return;
                                }
                            } else {
                                lottieAnimationView.setVisibility(View.GONE);
                                if (isNetworkAvailable()) {
                                    // Only reached when the photo file is missing, so the queue
                                    // holds exactly this photo.
                                    new DownloadFileAsync().execute(mPhotoUrl, FileInsta, photoname(mPhotoUrl));
                                    mPhotoUrl = "";
                                    return;
                                }
                                makeText = Toast.makeText(mContext, "Check Internet Connection", Toast.LENGTH_SHORT);
                            }
                        } else if (videoFile.exists()) {
                            lottieAnimationView.setVisibility(View.GONE);
                            if (!AppState.alreadyNotified) {
                                AppState.alreadyNotified = true;
                                mVideoUrl = "";
                                makeText = Toast.makeText(mContext, "Already Downloaded", Toast.LENGTH_SHORT);
                            } else {
                                return;
                            }
                        } else {
                            lottieAnimationView.setVisibility(View.GONE);
                            if (isNetworkAvailable()) {
                                new DownloadFileAsync().execute(mVideoUrl, FileInsta, videoname(mVideoUrl));
                                mVideoUrl = "";
                                return;
                            }
                            makeText = Toast.makeText(mContext, "Check Internet Connection", Toast.LENGTH_SHORT);
                        }
                    }
                }
                // Only the toast paths reach this line; every download path returns early. The
                // compiler confirms that makeText is assigned on each of them.
                makeText.show();
            } catch (Exception e) {
                // Parse or lookup failures end silently apart from hiding the animation; no
                // message is shown.
                lottieAnimationView.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    };
    /**
     * Receives the story tray after callStoriesApi; the progress bar is hidden on completion, on
     * error and on data.
     */
    private final DisposableObserver<Model_Story> storyObserver = new  DisposableObserver<Model_Story>() {

        @Override
        public void onComplete() {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable th) {
            progressBar.setVisibility(View.GONE);
            th.printStackTrace();
        }

        @Override
        public void onNext(Model_Story model_story) {
            try {
                // Keeps only tray entries with a user attached. If none remain, the list is made
                // visible but keeps any earlier adapter.
                ArrayList<Model_Tray> tray = new ArrayList<>();
                for (int i = 0; i < model_story.getTray().size(); i++) {
                    if (model_story.getTray().get(i).getUser() != null) {
                        tray.add(model_story.getTray().get(i));
                    }
                }
                RecyclerUserList.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                try {
                    if (tray.size() != 0) {
                        adapter_userList = new UserTrayAdapter(mContext, tray, new InstagramSubFragmentHolder(Fragment_Instagram.this));
                        RecyclerUserList.setAdapter(adapter_userList);
                        adapter_userList.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Receives one user's story items after callStoriesDetailApi and shows them in the stories
     * grid.
     */
    private final DisposableObserver<Model_FullDetail> storyDetailObserver = new  DisposableObserver<Model_FullDetail>() {


        @Override
        public void onComplete() {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable th) {
            progressBar.setVisibility(View.GONE);
            th.printStackTrace();
        }

        @Override
        public void onNext(Model_FullDetail model_fullDetail) {
            RecyclerStories.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            try {
                // An empty item list shows the no-data label, but the adapter is still replaced,
                // so the grid ends up empty rather than showing older items.
                if (model_fullDetail.getReel_feed().getItems().size() != 0) {
                    mTxtNoData.setVisibility(View.GONE);
                } else {
                    mTxtNoData.setVisibility(View.VISIBLE);
                }
                adapter_storiesList = new StoryAdapter(mContext, model_fullDetail.getReel_feed().getItems());
                RecyclerStories.setAdapter(adapter_storiesList);
                adapter_storiesList.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void callDownload(String str) {
        String cookie;
        String url=getUrlWithoutParameters(str);
        String apiUrl = TextBuilderUtils.concat(url, "?__a=1");
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (classForAPI != null) {
                    DisposableObserver<JsonObject> mObserver = instaObserver;
                    // The cookie joins the stored user id and session id; when neither is stored,
                    // the string still holds both key names with empty values.
                    StringBuilder cookieBuilder = new StringBuilder();
                    cookieBuilder.append("ds_user_id=");
                    cookieBuilder.append(AppPreferencesHolder.getInstance(mContext).preferences.getString("user_id", ""));
                    cookieBuilder.append("; sessionid=");
                    cookieBuilder.append(AppPreferencesHolder.getInstance(mContext).preferences.getString("session_id", ""));
                    String storedCookie = cookieBuilder.toString();
                    Objects.requireNonNull(classForAPI);
                    if (AppState.isNullOrEmpty(storedCookie)) {
                        cookie = "";
                    } else {
                        cookie = storedCookie;
                    }

                    // The request runs on the io scheduler and is observed on the main thread. The
                    // reply passes through InstagramResponseConsumer, which also receives
                    // classForAPI and instaObserver.
                    RetrofitClient.instance.getApiService().getMediaInfo(apiUrl, cookie, "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+")
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new InstagramResponseConsumer(classForAPI, mObserver));
                }
            } else {
                // With no active connection, the animation is hidden and the no-internet dialog
                // opens instead of a request being sent.
                lottieAnimationView.setVisibility(View.GONE);
                internet();
            }
        } catch (Exception e) {
            lottieAnimationView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Loads the user tray with the same stored cookie. The progress bar is shown here, and
     * storyObserver hides it. With no network, internet() is called instead.
     */
    private void callStoriesApi() {
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (classForAPI != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append("ds_user_id=");
                    sb.append(AppPreferencesHolder.getInstance(mContext).preferences.getString("user_id", ""));
                    sb.append("; sessionid=");
                    sb.append(AppPreferencesHolder.getInstance(mContext).preferences.getString("session_id", ""));
                    classForAPI.getStories(storyObserver, sb.toString());
                }
                return;
            }
            internet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one user's stories for the value str, which is passed to getStoryDetail unchanged
     * along with the stored cookie. The results land in storyDetailObserver.
     */
    public final void callStoriesDetailApi(String str) {
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (classForAPI != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append("ds_user_id=");
                    sb.append(AppPreferencesHolder.getInstance(mContext).preferences.getString("user_id", ""));
                    sb.append("; sessionid=");
                    sb.append(AppPreferencesHolder.getInstance(mContext).preferences.getString("session_id", ""));
                    classForAPI.getStoryDetail(storyDetailObserver, str, sb.toString());
                }
                return;
            }
            internet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads every queued item in order into FileInsta, each under its queued name. The stream
     * and connection fields are reused for each item and closed before the next one opens.
     */
    public class DownloadServerImages extends AsyncTask<String, Integer, String> {
        public InputStream input;
        public OutputStream output;
        public HttpURLConnection connection;
        private ProgressDialog dialog;

        public DownloadServerImages() {
        }

        @Override // android.os.AsyncTask
        public String doInBackground(String... strArr) {
            try {
                // The loop index doubles as the progress value: the dialog max is the queue size,
                // so during the third of three items the bar reads 2 of 3.
                for (int i = 0; i < download_models.size(); i++) {
                    try {
                        // Items run in queue order. A non-OK status or an exception stops the
                        // whole batch and returns a message, leaving later items unfetched.
                        // onPostExecute shows the message.
                        URL url = new URL(download_models.get(i).getPath());
                        URLConnection openConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        connection = (HttpURLConnection) openConnection;
                        connection.connect();
                        // A non-OK status closes whatever streams are open and returns the status
                        // line as the message for onPostExecute.
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            String message = "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                            try {
                                DownloadServerImages downloadServerImages = DownloadServerImages.this;
                                if (downloadServerImages.output != null) {
                                    downloadServerImages.output.close();
                                }
                                if (downloadServerImages.input != null) {
                                    downloadServerImages.input.close();
                                }
                            } catch (IOException unused) {
                            }
                            DownloadServerImages downloadServerImages3 = DownloadServerImages.this;
                            if (downloadServerImages3.connection != null) {
                                downloadServerImages3.connection.disconnect();
                            }
                            return message;
                        }
                        // getContentLength returns -1 when the size is unknown, and then no
                        // progress is published for this item.
                        int contentLength = connection.getContentLength();
                        DownloadServerImages.this.input = connection.getInputStream();
                        // Opened with append false, so an existing file of the same name is
                        // overwritten.
                        DownloadServerImages.this.output = new FileOutputStream(FileInsta + download_models.get(i).getName(), false);
                        byte[] bArr = new byte[4096];
                        while (true) {
                            int read = DownloadServerImages.this.input.read(bArr);
                            if (read == -1) {
                                try {
                                    DownloadServerImages downloadServerImages4 = DownloadServerImages.this;
                                    OutputStream outputStream = downloadServerImages4.output;
                                    if (outputStream != null) {
                                        outputStream.close();
                                    }
                                    InputStream inputStream = downloadServerImages4.input;
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                } catch (IOException unused) {
                                }
                                DownloadServerImages downloadServerImages5 = DownloadServerImages.this;
                                if (downloadServerImages5.connection != null) {
                                    downloadServerImages5.connection.disconnect();
                                }
                                break;
                            } else if (isCancelled()) {
                                DownloadServerImages.this.input.close();
                                try {
                                    DownloadServerImages downloadServerImages10 = DownloadServerImages.this;
                                    OutputStream outputStream4 = downloadServerImages10.output;
                                    if (outputStream4 != null) {
                                        outputStream4.close();
                                    }
                                    InputStream inputStream4 = downloadServerImages10.input;
                                    if (inputStream4 != null) {
                                        inputStream4.close();
                                    }
                                } catch (IOException unused) {
                                }
                                DownloadServerImages downloadServerImages11 = DownloadServerImages.this;
                                if (downloadServerImages11.connection != null) {
                                    downloadServerImages11.connection.disconnect();
                                }
                                return null;
                            } else {
                                if (contentLength > 0) {
                                    publishProgress(i);
                                }
                                DownloadServerImages.this.output.write(bArr, 0, read);
                            }
                        }
                        // Set after each item finishes, so after the loop mPath and mName name the
                        // last file written.
                        mPath = FileInsta;
                        mName = download_models.get(i).getName();
                    } catch (Exception e) {
                        try {
                            DownloadServerImages downloadServerImages6 = DownloadServerImages.this;
                            OutputStream outputStream2 = downloadServerImages6.output;
                            if (outputStream2 != null) {
                                outputStream2.close();
                            }
                            InputStream inputStream2 = downloadServerImages6.input;
                            if (inputStream2 != null) {
                                inputStream2.close();
                            }
                        } catch (IOException unused2) {
                        }
                        DownloadServerImages downloadServerImages7 = DownloadServerImages.this;
                        if (downloadServerImages7.connection != null) {
                            downloadServerImages7.connection.disconnect();
                        }
                        return e.toString();
                    } catch (Throwable th) {
                        try {
                            DownloadServerImages downloadServerImages8 = DownloadServerImages.this;
                            OutputStream outputStream3 = downloadServerImages8.output;
                            if (outputStream3 != null) {
                                outputStream3.close();
                            }
                            InputStream inputStream3 = downloadServerImages8.input;
                            if (inputStream3 != null) {
                                inputStream3.close();
                            }
                        } catch (IOException unused3) {
                        }
                        DownloadServerImages downloadServerImages9 = DownloadServerImages.this;
                        if (downloadServerImages9.connection != null) {
                            downloadServerImages9.connection.disconnect();
                        }
                        throw th;
                    }
                }
                return null;
            } catch (Exception unused4) {
                return null;
            }
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(String str) {
            if (download_models.size() != 0) {
                download_models.clear();
                mPhotoUrl = "";
                mVideoUrl = "";
            }
            AppState.alreadyNotified = true;
            // An error message is shown, but the card is still refreshed from mPath and mName,
            // which may name an earlier item from this batch or a previous run.
            if (str != null) {
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
            }
            try {
                if (!getActivity().isFinishing()) {
                    ProgressDialog progressDialog = dialog;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            } catch (Exception unused) {
            }
            try {
                // Asks the media scanner to index the new file. Before any download has completed,
                // mName is null, so the equals call below throws and the catch leaves the card as
                // it was.
                mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(mPath + mName))));
                if (!mName.equals("")) {
                    mDialogImg.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append(mPath);
                    sb.append(mName);
                    mVideopath = sb.toString();
                    if (!(mContext == null || TextUtils.isEmpty(mVideopath))) {
                        Glide.with(mContext).load(mVideopath).into(mImg);
                    }
                    mTxtName.setText(mName);
                    // A name containing ".mp4" shows the play icon over the preview; any other
                    // name hides it.
                    if (mName.contains(".mp4")) {
                        mImgPlay.setVisibility(View.VISIBLE);
                    } else {
                        mImgPlay.setVisibility(View.GONE);
                    }
                    return;
                }
                mDialogImg.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(mContext);
            dialog.setMessage("Downloading, Please Wait...");
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMax(download_models.size());
            dialog.setCancelable(false);
            try {
                if (!getActivity().isFinishing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onProgressUpdate(Integer... numArr) {
            super.onProgressUpdate(numArr);
            ProgressDialog progressDialog = dialog;
            if (progressDialog != null) {
                progressDialog.setProgress(numArr[0]);
            }
        }
    }

    @SuppressLint({"StaticFieldLeak"})
    public class DownloadFileAsync extends AsyncTask<String, Integer, String> {
        private ProgressDialog dialog;

        public DownloadFileAsync() {
        }

        @Override // android.os.AsyncTask
        public String doInBackground(String... strArr) {
            InputStream inputStream=null;
            OutputStream outputStream =null;
            HttpURLConnection httpURLConnection=null;
            try {
                try {
                    // Only the first queued item is fetched. An empty queue makes get(0) throw:
                    // an earlier task has fetched it, so the outer catch returns null.
                    URL url = new URL(download_models.get(0).getPath());
                    URLConnection openConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.connect();
                    if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        // Returning inside the try still runs the finally block, so the connection
                        // is closed on this path too.
                        return "Server returned HTTP " + httpURLConnection.getResponseCode() + " " + httpURLConnection.getResponseMessage();
                    }
                    int contentLength = httpURLConnection.getContentLength();
                    inputStream = httpURLConnection.getInputStream();
                    outputStream = new FileOutputStream(FileInsta + download_models.get(0).getName(), false);
                    byte[] bArr = new byte[4096];
                    // The byte count is a long because 100 * j would overflow an int once about 21
                    // MB were read.
                    long j = 0;
                    while (true) {
                        int read = inputStream.read(bArr);
                        if (read == -1) {
                            try {
                                outputStream.close();
                                inputStream.close();
                            } catch (IOException unused) {
                            }
                            httpURLConnection.disconnect();
                            Fragment_Instagram.this.mPath = Fragment_Instagram.this.FileInsta;
                            Fragment_Instagram.this.mName = Fragment_Instagram.this.download_models.get(0).getName();
                            return null;
                        } else if (!isCancelled()) {
                            j += read;
                            if (contentLength > 0) {
                                // Example: contentLength 200000 after 50000 bytes gives 100 *
                                // 50000 / 200000 = 25 percent.
                                publishProgress((int) ((100 * j) / contentLength));
                            }
                            outputStream.write(bArr, 0, read);
                        } else {
                            inputStream.close();
                            return null;
                        }
                    }
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException unused2) {
                    }
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                return null;
            } catch (Exception e) {
                return e.toString();
            }
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(String str) {
            try {
                if (download_models.size() != 0) {
                    download_models.clear();
                    mPhotoUrl = "";
                    mVideoUrl = "";
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception unused) {
            }
            AppState.alreadyNotified = true;
            // A failed download says why and keeps the card as it was.
            if (str != null) {
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Indexes the saved file for the gallery, then shows it on the card; mName ""
                // hides the card instead.
                mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(mPath + mName))));
                if (!Fragment_Instagram.this.mName.equals("")) {
                    Fragment_Instagram.this.mDialogImg.setVisibility(View.VISIBLE);
                    Fragment_Instagram.this.mVideopath = Fragment_Instagram.this.mPath + Fragment_Instagram.this.mName;
                    if (!TextUtils.isEmpty(Fragment_Instagram.this.mVideopath)) {
                        Glide.with(Fragment_Instagram.this.mContext).load(Fragment_Instagram.this.mVideopath).into(Fragment_Instagram.this.mImg);
                    }
                    Fragment_Instagram.this.mTxtName.setText(Fragment_Instagram.this.mName);
                    if (Fragment_Instagram.this.mName.contains(".mp4")) {
                        Fragment_Instagram.this.mImgPlay.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Fragment_Instagram.this.mImgPlay.setVisibility(View.GONE);
                        return;
                    }
                }
                Fragment_Instagram.this.mDialogImg.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            // Unlike DownloadServerImages, this shows the dialog without checking whether the
            // activity is finishing.
            super.onPreExecute();
            this.dialog = new ProgressDialog(Fragment_Instagram.this.mContext);
            this.dialog.setMessage("Downloading, Please Wait...");
            this.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        @Override // android.os.AsyncTask
        public void onProgressUpdate(Integer... numArr) {
            // The percentage fits the ProgressDialog default maximum of 100.
            this.dialog.setProgress(numArr[0]);
        }
    }

    /**
     * Binds every view field and starts the loading animation. It also creates the shared
     * InstagramApiClient once and points its static activity at this fragment's activity on each
     * call.
     */
    private void init(View view) {
        // This view is drawn without hardware acceleration.
        view.findViewById(R.id.cv_img).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mEdtText = view.findViewById(R.id.et_text);
        RecyclerUserList = view.findViewById(R.id.RVUserList);
        LoginSwitch = view.findViewById(R.id.SwitchLogin);
        mLlogin = view.findViewById(R.id.lllogin);
        RecyclerStories = view.findViewById(R.id.RVStories);
        mTxtViewStories = view.findViewById(R.id.tvViewStories);
        progressBar = view.findViewById(R.id.pr_loading_bar);
        mTxtName = view.findViewById(R.id.txtname);
        mImg = view.findViewById(R.id.img);
        mDialogImg = view.findViewById(R.id.dialog);
        mImgPlay = view.findViewById(R.id.play);
        mTxtNoData = view.findViewById(R.id.txt_nodata);
        this.lottieAnimationView = view.findViewById(R.id.animationView);
        this.lottieAnimationView.setAnimation("loading.json");
        this.lottieAnimationView.playAnimation();
        FragmentActivity activity = getActivity();
        if (InstagramApiClient.instance == null) {
            InstagramApiClient.instance = new InstagramApiClient();
        }
        InstagramApiClient.activity = activity;
        classForAPI = InstagramApiClient.instance;
    }


    /**
     * Wires the buttons and lists. This needs mContext from onAttach and the view fields from init
     * already set.
     */
    private void initViews(View view) {
        clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        mDialogImg.setOnClickListener(new InstagramOpenFileClickListener(this));
        view.findViewById(R.id.shareimg).setOnClickListener(new InstagramShareClickListener(this));
        view.findViewById(R.id.login_btn1).setOnClickListener(view2 -> {
            String url = mEdtText.getText().toString();
            // An empty field asks for a URL. Text matching Patterns.WEB_URL resets both notice
            // flags before the lookup, so its outcome can toast again. Any other text is reported
            // as invalid.
            if (url.equals("")) {
                Toast.makeText(mContext, getResources().getString(R.string.enter_url), Toast.LENGTH_SHORT).show();
            } else if (Patterns.WEB_URL.matcher(url).matches()) {
                AppState.alreadyNotified = false;
                mGettext = "";
                GetInstagramData();
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show();
            }
        });
        view.findViewById(R.id.tv_paste).setOnClickListener(view2 -> PasteText());
        // A one-span grid turned horizontal acts as a single-row scrolling list of users.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        RecyclerUserList.setLayoutManager(gridLayoutManager);
        RecyclerUserList.setNestedScrollingEnabled(false);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // A stored login hides the login row and loads the user tray straight away; otherwise the
        // switch is only shown as off.
        if (AppPreferencesHolder.getInstance(mContext).preferences.getBoolean("IsInstaLogin", false)) {
            layoutCondition();
            callStoriesApi();
            LoginSwitch.setChecked(true);
        } else {
            LoginSwitch.setChecked(false);
        }
        mLlogin.setOnClickListener(new InstagramLoginClickListener(this));
        view.findViewById(R.id.RLLoginInstagram).setOnClickListener(new InstagramDownloadClickListener(this));
        // Story items are laid out three per row, scrolling vertically.
        LinearLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 3);
        RecyclerStories.setLayoutManager(gridLayoutManager2);
        RecyclerStories.setNestedScrollingEnabled(false);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int i, int i2, Intent intent) {
        try {
            super.onActivityResult(i, i2, intent);
            // 100 is the request code the login screen is started with. The login flag is read
            // again from preferences, not from the intent.
            if (i == 100 && i2 == Activity.RESULT_OK) {
                if (AppPreferencesHolder.getInstance(mContext).preferences.getBoolean("IsInstaLogin", false)) {
                    LoginSwitch.setChecked(true);
                    layoutCondition();
                    callStoriesApi();
                } else {
                    LoginSwitch.setChecked(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetInstagramData() {
        try {
            createFileFolder();
            String host = new URL(mEdtText.getText().toString()).getHost();
            if (isNetworkAvailable()) {
                if (host.equals("www.instagram.com")) {
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    callDownload(mEdtText.getText().toString());
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show();
                }
            } else {
                internet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the field first, so text without "instagram.com" leaves it empty.
     */
    private void PasteText() {
        try {
            mEdtText.setText("");
            if (!mTextToPaste.equals("") && mTextToPaste.contains("instagram.com")) {
                mEdtText.setText(mTextToPaste);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getUrlWithoutParameters(String str) {
        try {
            URI uri = new URI(str);
            return new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, getResources().getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show();
            return "";
        }
    }

    /**
     * True only when there is an active network that reports itself connected.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Creates the folder and any missing parents; a failure is not detected here and shows up
     * later when writing files.
     */
    public void createFileFolder() {
        if (!FileInstaShow.exists()) {
            FileInstaShow.mkdirs();
        }
    }


    /**
     * Shows the no-internet dialog once. mCheck is set only after the dialog is actually shown.
     * Closing and key handling go to InstagramDismissListener and InstagramKeyListener.
     */
    public void internet() {
        try {
            if (!mCheck) {
                final Dialog dialog = new Dialog(getContext());
                // The transparent background lets the layout's own background show.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.internet_error_dialog);
                ((TextView) dialog.findViewById(R.id.tryagain)).setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        // Try again re-runs the post lookup when the network is back, even if a
                        // stories call opened the dialog; otherwise it only toasts.
                        if (Fragment_Instagram.this.isNetworkAvailable()) {
                            try {
                                if (!Fragment_Instagram.this.getActivity().isFinishing()) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Fragment_Instagram.this.GetInstagramData();
                            return;
                        }
                        Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.setOnDismissListener(new InstagramDismissListener(this));
                try {
                    if (!getActivity().isFinishing() && !dialog.isShowing()) {
                        dialog.show();
                        mCheck = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.setOnKeyListener(new InstagramKeyListener(this, dialog));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the header text to the stories title and hides the login row.
     */
    public void layoutCondition() {
        mTxtViewStories.setText(mContext.getResources().getString(R.string.stories));
        mLlogin.setVisibility(View.GONE);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the fragment's context; every network check, toast and preference read uses it.
        mContext = context;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.instagram_fragment, viewGroup, false);
        init(inflate);
        createFileFolder();
        initViews(inflate);
        PasteText();
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Disposes only the post lookup observer; the two story observers are left as they are.
        instaObserver.dispose();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Re-reads the clipboard 200 ms after each resume, on the main thread.
        this.clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    if (clipboardManager.hasPrimaryClip()) {
                        ClipData primaryClip = clipboardManager.getPrimaryClip();
                        if (primaryClip.getDescription().hasMimeType("text/plain")) {
                            mTextToPaste = primaryClip.getItemAt(0).getText().toString();
                        }
                        // This line always runs after the plain-text check and replaces its
                        // result; coerceToText also turns non-text clips into text.
                        mTextToPaste = primaryClip.getItemAt(0).coerceToText(mContext).toString();
                        // Clipboard text containing "instagram.com" starts a lookup at once.
                        // Unlike the button, this path skips the WEB_URL check and does not reset
                        // alreadyNotified or mGettext.
                        if (!TextUtils.isEmpty(mTextToPaste) && mTextToPaste.contains("instagram.com")) {
                            mEdtText.setText(mTextToPaste);
                            GetInstagramData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

}
