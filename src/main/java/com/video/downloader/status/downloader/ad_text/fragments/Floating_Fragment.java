/*
 * Hosts a single button whose click handler is built from this fragment. The attached Context is
 * kept in a public field, set in onAttach before onCreateView runs.
 */
package com.video.downloader.status.downloader.ad_text.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.fragment.listeners.OpenFloatingShortcutClick;

import com.video.downloader.status.downloader.R;

/**
 * The bubble tab: one button that opens the floating stylish-text bubble.
 */
public class Floating_Fragment extends Fragment {
    public Context context;

    public Floating_Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_floating, container, false);
        // OpenFloatingShortcutClick receives the fragment itself rather than a Context.
        view.findViewById(R.id.floating_open).setOnClickListener(new OpenFloatingShortcutClick(this));
        return view;
    }
}
