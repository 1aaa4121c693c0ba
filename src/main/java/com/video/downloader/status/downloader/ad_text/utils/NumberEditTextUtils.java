/*
 * Stateless TextWatcher that writes the field's text into the static
 * NumberStyle_Fragment.number_adapter after each change.
 */
package com.video.downloader.status.downloader.ad_text.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.video.downloader.status.downloader.ad_text.fragments.NumberStyle_Fragment;

/**
 * Watches the number input and pushes each change into the shared number adapter. An empty field
 * shows the digits 0 to 9.
 */
public class NumberEditTextUtils implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the static adapter when the text changes, so number_adapter must be set before the
        // first edit. An emptied field shows the sample 0123456789 instead of an empty list.
        NumberStyle_Fragment.number_adapter.setText(s.length() == 0 ? "0123456789" : s.toString());
    }
}
