/*
 * Hosts a screen with a title and two buttons that swap the page shown in the activity's container
 * between a floating-bubble page and a stylish-text page. onCreateView inflates the layout, wires
 * the buttons through init, then shows the stylish-text page by default. Each button press updates
 * the title and replaces the container's page through loadFragment.
 */
package com.video.downloader.status.downloader.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.listeners.AddTextHelpClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.fragments.Floating_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.StylishText_Fragment;

public class Fragment_AddText extends Fragment {

  private Fragment fragment;
  public TextView mTxtName;

  /**
   * Uses the activity's fragment manager, so the fragment must be attached. A null argument leaves
   * the container as it is, and replace drops whatever page was there before.
   */
  private void loadFragment(Fragment fragment) {
    if (fragment != null) {
      FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.container, fragment);
      fragmentTransaction.commit();
    }
  }

  public void init(View view) {
    Bundle mFirebaseAnalyticsbundle = new Bundle();
    mFirebaseAnalyticsbundle.putString("item_id", "id");
    mFirebaseAnalyticsbundle.putString("item_name", "main_activity");
    mFirebaseAnalyticsbundle.putString("content_type", "activity");
    mTxtName = view.findViewById(R.id.name);

    // The top bar and the navigation bar of this layout are hidden on this screen.
    view.findViewById(R.id.topll).setVisibility(View.GONE);

    view.findViewById(R.id.navbar).setVisibility(View.GONE);

    view.findViewById(R.id.about).setOnClickListener(new AddTextHelpClickListener(this));

    // Every click builds a fresh page instance, so the state of the previous page is not kept.
    view.findViewById(R.id.bubble).setOnClickListener(view1 -> {
      mTxtName.setText("Floating Bubble");
      Fragment_AddText.this.fragment = new Floating_Fragment();
      Fragment_AddText fragment_addText = Fragment_AddText.this;
      fragment_addText.loadFragment(fragment_addText.fragment);
    });

    view.findViewById(R.id.home).setOnClickListener(view12 -> {
      mTxtName.setText("Home");
      Fragment_AddText.this.fragment = new StylishText_Fragment();
      Fragment_AddText fragment_addText = Fragment_AddText.this;
      fragment_addText.loadFragment(fragment_addText.fragment);
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.home_activity, container, false);
    init(view);
    // The title is not set here, so it keeps the layout's text until a button is pressed.
    loadFragment(new StylishText_Fragment());
    return view;
  }
}
