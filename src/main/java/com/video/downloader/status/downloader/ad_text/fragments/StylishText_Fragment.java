/*
 * Sets up a home menu of eleven tiles, item1 through item11, inside fragment_home_ad_text.
 * onAttach stores the host Activity before onCreateView inflates the layout and calls init. For
 * each tile, init attaches a ScaleAnimator, gives it the same configure call, durations and
 * interpolators, and registers a click listener built with this fragment, which is the only object
 * the tiles share. Each tile is an independent block, so one can be moved or dropped without
 * touching the others.
 */
package com.video.downloader.status.downloader.ad_text.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.fragment.listeners.OpenDecorationClick;
import app.fragment.listeners.OpenEmojiLettersClick;
import app.fragment.listeners.OpenEmojiSheetClick;
import app.fragment.listeners.OpenEmoticonGridClick;
import app.fragment.listeners.OpenFancyFontsClick;
import app.fragment.listeners.OpenFlipTextClick;
import app.fragment.listeners.OpenGlitchTextClick;
import app.fragment.listeners.OpenNumberStyleClick;
import app.fragment.listeners.OpenProNameClick;
import app.fragment.listeners.OpenRepeatTextClick;
import app.fragment.listeners.OpenTextArtClick;
import app.touchscale.ScaleAnimator;

import com.video.downloader.status.downloader.R;

public class StylishText_Fragment extends Fragment {


    public Activity activity;
    public Intent intent;
    public final String mkey = "Home";


    private void init(View view) {

        // Each id must exist in the inflated layout, because the result of findViewById goes
        // straight to attach.
        ScaleAnimator scaleAnimator10 = ScaleAnimator.attach(view.findViewById(R.id.item1));
        scaleAnimator10.configure(1, 10f);
        // These are the press and release timings: the down animation lasts 50 ms and the up
        // animation 125 ms, so release takes two and a half times as long as press.
        scaleAnimator10.downDuration = 50L;
        scaleAnimator10.upDuration = 125L;
        // Both directions use the class's default interpolator, the same on every tile.
        scaleAnimator10.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator10.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        // The click listener is registered on the animator, not on the view, and is constructed
        // with this fragment.
        scaleAnimator10.setClickListener(new OpenFancyFontsClick(this));

        // Tile two repeats tile one's settings exactly; only the view id and the listener class
        // differ, a pattern kept by all eleven tiles.
        ScaleAnimator scaleAnimator20 = ScaleAnimator.attach(view.findViewById(R.id.item2));
        scaleAnimator20.configure(1, 10f);
        scaleAnimator20.downDuration = 50L;
        scaleAnimator20.upDuration = 125L;
        scaleAnimator20.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator20.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator20.setClickListener(new OpenGlitchTextClick(this));

        // Changing the feel of the press means editing the same four settings in every block,
        // since no shared helper applies them.
        ScaleAnimator scaleAnimator30 = ScaleAnimator.attach(view.findViewById(R.id.item3));
        scaleAnimator30.configure(1, 10f);
        scaleAnimator30.downDuration = 50L;
        scaleAnimator30.upDuration = 125L;
        scaleAnimator30.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator30.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        // Tile three opens the emoticon grid, not Activity_Show, so no "Home" 3 is sent.
        scaleAnimator30.setClickListener(new OpenEmoticonGridClick(this));

        ScaleAnimator scaleAnimator40 = ScaleAnimator.attach(view.findViewById(R.id.item4));
        scaleAnimator40.configure(1, 10f);
        scaleAnimator40.downDuration = 50L;
        scaleAnimator40.upDuration = 125L;
        scaleAnimator40.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator40.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator40.setClickListener(new OpenNumberStyleClick(this));

        // Tile five opens its screen through OpenRepeatTextClick, which, like every listener here,
        // is built with this fragment and not with the stored Activity.
        ScaleAnimator scaleAnimator50 = ScaleAnimator.attach(view.findViewById(R.id.item5));
        scaleAnimator50.configure(1, 10f);
        scaleAnimator50.downDuration = 50L;
        scaleAnimator50.upDuration = 125L;
        scaleAnimator50.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator50.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator50.setClickListener(new OpenRepeatTextClick(this));

        ScaleAnimator scaleAnimator60 = ScaleAnimator.attach(view.findViewById(R.id.item6));
        scaleAnimator60.configure(1, 10f);
        scaleAnimator60.downDuration = 50L;
        scaleAnimator60.upDuration = 125L;
        scaleAnimator60.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator60.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        // Like every tile but the third, tile six sends its own number as the "Home" extra.
        scaleAnimator60.setClickListener(new OpenDecorationClick(this));

        ScaleAnimator scaleAnimator70 = ScaleAnimator.attach(view.findViewById(R.id.item7));
        scaleAnimator70.configure(1, 10f);
        scaleAnimator70.downDuration = 50L;
        scaleAnimator70.upDuration = 125L;
        scaleAnimator70.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator70.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator70.setClickListener(new OpenFlipTextClick(this));

        // Tiles eight to eleven keep the identical configuration; configure is always called with
        // 1 and 10f.
        ScaleAnimator scaleAnimator80 = ScaleAnimator.attach(view.findViewById(R.id.item8));
        scaleAnimator80.configure(1, 10f);
        scaleAnimator80.downDuration = 50L;
        scaleAnimator80.upDuration = 125L;
        scaleAnimator80.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator80.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator80.setClickListener(new OpenTextArtClick(this));

        ScaleAnimator scaleAnimator90 = ScaleAnimator.attach(view.findViewById(R.id.item9));
        scaleAnimator90.configure(1, 10f);
        scaleAnimator90.downDuration = 50L;
        scaleAnimator90.upDuration = 125L;
        scaleAnimator90.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator90.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator90.setClickListener(new OpenEmojiSheetClick(this));

        ScaleAnimator scaleAnimator100 = ScaleAnimator.attach(view.findViewById(R.id.item10));
        scaleAnimator100.configure(1, 10f);
        scaleAnimator100.downDuration = 50L;
        scaleAnimator100.upDuration = 125L;
        scaleAnimator100.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator100.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator100.setClickListener(new OpenEmojiLettersClick(this));

        // This is the last tile. init keeps no field for any animator, so nothing else in this
        // fragment can adjust them after setup.
        ScaleAnimator scaleAnimator110 = ScaleAnimator.attach(view.findViewById(R.id.item11));
        scaleAnimator110.configure(1, 10f);
        scaleAnimator110.downDuration = 50L;
        scaleAnimator110.upDuration = 125L;
        scaleAnimator110.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator110.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        scaleAnimator110.setClickListener(new OpenProNameClick(this));


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView in the fragment lifecycle, so activity is set by the
        // time the listeners are built. The cast requires the host context to be an Activity.
        activity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold item1 through item11, since init looks each one up.
        View view = inflater.inflate(R.layout.fragment_home_ad_text, container, false);
        init(view);
        return view;
    }


}
