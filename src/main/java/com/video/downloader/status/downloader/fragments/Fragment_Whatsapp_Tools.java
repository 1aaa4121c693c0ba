/*
 * Builds the tools page and ties four buttons to ClearCacheListener, WhatsappWebClickListener,
 * WhatsappDirectChatClickListener and StyleFontListener, each given this fragment; the fragment
 * keeps no state of its own.
 */
package com.video.downloader.status.downloader.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.ui.listeners.WhatsappWebClickListener;
import app.ui.listeners.WhatsappDirectChatClickListener;
import app.ui.listeners.ClearCacheListener;
import app.ui.listeners.StyleFontListener;

import com.video.downloader.status.downloader.R;

public class Fragment_Whatsapp_Tools extends Fragment
{
    /**
     * Runs on the freshly inflated layout before onCreateView returns it, so every id must exist
     * in fragment_tools, or findViewById gives null and setting the listener throws.
     */
    public void Init(View Whatsapp_toolsLayout) {
        Whatsapp_toolsLayout.findViewById(R.id.btn_clearcache).setOnClickListener(new ClearCacheListener(this));
        Whatsapp_toolsLayout.findViewById(R.id.btn_wweb).setOnClickListener(new WhatsappWebClickListener(this));
        Whatsapp_toolsLayout.findViewById(R.id.btn_directchat).setOnClickListener(new WhatsappDirectChatClickListener(this));
        Whatsapp_toolsLayout.findViewById(R.id.btn_styfont).setOnClickListener(new StyleFontListener(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View Whatsapp_toolsLayout = inflater.inflate(R.layout.fragment_tools, viewGroup, false);
        Init(Whatsapp_toolsLayout);
        return Whatsapp_toolsLayout;
    }
}
