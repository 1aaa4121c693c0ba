/*
 * Displays one status item, given as the "url" argument, in an ImageView loaded with Glide, with a
 * play icon over anything whose URL lacks ".jpg". Tapping the image goes to an
 * ImageViewVideoClickListener built with this fragment, and mVideoClick is taken from the static
 * ActivityShowImage.activityShowImage. getMimeType is a standalone helper that maps a URL's
 * extension to a MIME type.
 */
package com.video.downloader.status.downloader.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.ui.listeners.ImageViewVideoClickListener;
import app.status.interfaces.ImageViewListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.ActivityShowImage;

public class Fragment_ImageView extends Fragment {
    /**
     * Captured once in init from the activity's static field.
     */
    public ImageViewListener mVideoClick;
    public String mUrl = "";
    public ProgressBar mProgressBar;
    public String mPath = "";

    /**
     * Takes the extension with getFileExtensionFromUrl, then looks it up in the shared map;
     * "a/b.mp4" gives "mp4" and then "video/mp4".
     */
    public static String getMimeType(String str) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
        if (fileExtensionFromUrl != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        }
        return null;
    }

    public void init(View view) {
        this.mVideoClick = ActivityShowImage.activityShowImage;
        this.mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.mPath = "/storage/emulated/0/Download/Video Downloader/WhatsApp/";
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        ImageView playIcon = (ImageView) view.findViewById(R.id.iv_play);
        Bundle arguments = getArguments();
        if (arguments != null) {
            try {
                this.mUrl = arguments.getString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // With no URL the image stays empty and no click listener is set.
        if (!this.mUrl.equals("")) {
            playIcon.setVisibility(this.mUrl.contains(".jpg") ? View.GONE : View.VISIBLE);
            // RESOURCE keeps only the decoded, transformed result in the disk cache, not the
            // source data.
            Glide.with(this).load(this.mUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            this.mPath = "/storage/emulated/0/Download/Video Downloader/WhatsApp/";
            imageView.setOnClickListener(new ImageViewVideoClickListener(this));
            return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_image_view, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        init(view);
    }
}
