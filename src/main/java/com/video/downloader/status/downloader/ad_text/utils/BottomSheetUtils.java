/*
 * Builds and shows two BottomSheetDialogs and keeps no state between calls. showDialogbox inflates
 * a symbol grid, loads the first set from R.string.SYM1 through getSymbols, and leaves set
 * switching, insertion, backspace and clear to listeners that all share the caller's EditText.
 * styleBottom shows one string and routes copy and share through a single CopyHandlerUtils made
 * for the given Context. Each call creates a fresh dialog.
 */
package com.video.downloader.status.downloader.ad_text.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.h.a.a.a.b.symbols.AppendStarSymbol;
import c.h.a.a.a.b.symbols.BackspaceSymbolClick;
import c.h.a.a.a.b.symbols.ClearSymbolClick;
import c.h.a.a.a.b.symbols.CopySymbolClick;
import c.h.a.a.a.b.symbols.ShareSymbolClick;
import c.h.a.a.a.b.symbols.SymbolCategoryCheckListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Sheet_Adapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The two bottom sheets of the text tools: the symbol picker and the copy/share sheet for one text.
 */
public class BottomSheetUtils {

    public BottomSheetUtils() {
    }

    /**
     * Symbol picker: the radio buttons rd1..rd13 switch the symbol set, a tap on a symbol puts it
     * into editText.
     */
    public static void showDialogbox(Context context, EditText editText) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        // Inflated with no parent because the dialog becomes the view's container through
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_symbols, null);
        RecyclerView recyclerView = view.findViewById(R.id.symbol_recycler);
        // Lays the symbols out six to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        // The grid opens on the first symbol set, and taps go to AppendStarSymbol, which holds the
        // target EditText.
        recyclerView.setAdapter(new Sheet_Adapter(context, getSymbols(context.getString(R.string.SYM1)), new AppendStarSymbol(editText)));
        RadioGroup radioGroup = view.findViewById(R.id.symbol_group);
        // The category listener gets the same RecyclerView, Context and EditText as the first set,
        // so a newly chosen set writes into the same field.
        radioGroup.setOnCheckedChangeListener(new SymbolCategoryCheckListener(recyclerView, context, editText));
        view.findViewById(R.id.symbol_backspace).setOnClickListener(new BackspaceSymbolClick(editText));
        view.findViewById(R.id.symbol_clear).setOnClickListener(new ClearSymbolClick(editText));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * A symbol set is one string of symbols separated by spaces.
     */
    public static ArrayList<String> getSymbols(String symbols) {
        // Trimming first stops split from yielding an empty first element, and any run of spaces,
        // tabs or newlines counts as one separator, e.g. " x  y\nz " gives [x, y, z]. An
        // all-whitespace string yields a list holding one empty string, and the result is a new
        // ArrayList that callers may modify.
        return new ArrayList<>(Arrays.asList(symbols.trim().split("\\s+")));
    }

    /**
     * Shows one text with copy and share buttons.
     */
    public void styleBottom(Context context, String text) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_style, null);
        ((TextView) view.findViewById(R.id.style_text)).setText(text);
        // One helper serves both buttons, and each listener also captures the exact text shown.
        CopyHandlerUtils copyHandlerUtils = new CopyHandlerUtils(context);
        view.findViewById(R.id.style_copy).setOnClickListener(new CopySymbolClick(copyHandlerUtils, text));
        view.findViewById(R.id.style_share).setOnClickListener(new ShareSymbolClick(copyHandlerUtils, text));
        dialog.setContentView(view);
        dialog.show();
    }
}
