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

/**
 * Home grid of eleven tiles. Each tile opens its own screen through a listener that is given this
 * fragment.
 */
public class StylishText_Fragment extends Fragment {


    public Activity activity;
    public Intent intent;
    public final String mkey = "Home";


    /**
     * Every tile gets the same press animation: configure(1, 10f), a down duration of 50 and an up
     * duration of 125, with the default interpolator both ways. Only the view id and the click
     * listener differ between tiles, so changing how the press feels means editing all eleven
     * blocks alike.
     */
    private void init(View view) {

        // The ids item1 to item11 must all exist in fragment_home_ad_text. If one is missing,
        // findViewById returns null for it and that null is passed to attach.
        ScaleAnimator item1Animator = ScaleAnimator.attach(view.findViewById(R.id.item1));
        item1Animator.configure(1, 10f);
        item1Animator.downDuration = 50L;
        item1Animator.upDuration = 125L;
        item1Animator.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item1Animator.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item1Animator.setClickListener(new OpenFancyFontsClick(this));

        ScaleAnimator item2Animator = ScaleAnimator.attach(view.findViewById(R.id.item2));
        item2Animator.configure(1, 10f);
        item2Animator.downDuration = 50L;
        item2Animator.upDuration = 125L;
        item2Animator.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item2Animator.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item2Animator.setClickListener(new OpenGlitchTextClick(this));

        ScaleAnimator item3Animator = ScaleAnimator.attach(view.findViewById(R.id.item3));
        item3Animator.configure(1, 10f);
        item3Animator.downDuration = 50L;
        item3Animator.upDuration = 125L;
        item3Animator.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item3Animator.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        // Tile three opens the emoticon grid, not Activity_Show, so no "Home" 3 is sent.
        item3Animator.setClickListener(new OpenEmoticonGridClick(this));

        ScaleAnimator item4Animator = ScaleAnimator.attach(view.findViewById(R.id.item4));
        item4Animator.configure(1, 10f);
        item4Animator.downDuration = 50L;
        item4Animator.upDuration = 125L;
        item4Animator.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item4Animator.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item4Animator.setClickListener(new OpenNumberStyleClick(this));

        ScaleAnimator item5Animator = ScaleAnimator.attach(view.findViewById(R.id.item5));
        item5Animator.configure(1, 10f);
        item5Animator.downDuration = 50L;
        item5Animator.upDuration = 125L;
        item5Animator.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item5Animator.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item5Animator.setClickListener(new OpenRepeatTextClick(this));

        ScaleAnimator item6Animator = ScaleAnimator.attach(view.findViewById(R.id.item6));
        item6Animator.configure(1, 10f);
        item6Animator.downDuration = 50L;
        item6Animator.upDuration = 125L;
        item6Animator.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item6Animator.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        // Like every tile but the third, tile six sends its own number as the "Home" extra.
        item6Animator.setClickListener(new OpenDecorationClick(this));

        ScaleAnimator item7Animator = ScaleAnimator.attach(view.findViewById(R.id.item7));
        item7Animator.configure(1, 10f);
        item7Animator.downDuration = 50L;
        item7Animator.upDuration = 125L;
        item7Animator.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item7Animator.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item7Animator.setClickListener(new OpenFlipTextClick(this));

        ScaleAnimator item8Animator = ScaleAnimator.attach(view.findViewById(R.id.item8));
        item8Animator.configure(1, 10f);
        item8Animator.downDuration = 50L;
        item8Animator.upDuration = 125L;
        item8Animator.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item8Animator.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item8Animator.setClickListener(new OpenTextArtClick(this));

        ScaleAnimator item9Animator = ScaleAnimator.attach(view.findViewById(R.id.item9));
        item9Animator.configure(1, 10f);
        item9Animator.downDuration = 50L;
        item9Animator.upDuration = 125L;
        item9Animator.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item9Animator.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item9Animator.setClickListener(new OpenEmojiSheetClick(this));

        ScaleAnimator item10Animator = ScaleAnimator.attach(view.findViewById(R.id.item10));
        item10Animator.configure(1, 10f);
        item10Animator.downDuration = 50L;
        item10Animator.upDuration = 125L;
        item10Animator.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item10Animator.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item10Animator.setClickListener(new OpenEmojiLettersClick(this));

        ScaleAnimator item11Animator = ScaleAnimator.attach(view.findViewById(R.id.item11));
        item11Animator.configure(1, 10f);
        item11Animator.downDuration = 50L;
        item11Animator.upDuration = 125L;
        item11Animator.downInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item11Animator.upInterpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;
        item11Animator.setClickListener(new OpenProNameClick(this));


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws ClassCastException. It runs before
        // onCreateView, so the listeners built in init can use activity.
        activity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ad_text, container, false);
        init(view);
        return view;
    }


}
