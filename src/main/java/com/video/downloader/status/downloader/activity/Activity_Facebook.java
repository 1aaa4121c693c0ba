/*
 * Hosts the Facebook screen as a two-page ViewPager, with Fragment_Facebook on page 0 and
 * Fragment_Fb_Download on page 1. Two TextViews act as tabs whose colors and backgrounds swap when
 * a page is selected. onCreate colors the status bar, then init binds views and attaches listener
 * objects for back, opening Facebook and both tabs, each receiving this activity. setupViewPager
 * then builds the adapter. OpenApp launches another app by package name, using a different
 * mechanism above Android Q, and the sponsored label is shown only on those newer versions.
 */
package com.video.downloader.status.downloader.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.listeners.FacebookBackListener;
import app.listeners.FacebookTabListener;
import app.listeners.DownloadTabListener;
import app.listeners.FacebookOpenListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.fragments.Fragment_Facebook;
import com.video.downloader.status.downloader.fragments.Fragment_Fb_Download;

import java.util.ArrayList;
import java.util.List;

public class Activity_Facebook extends AppCompatActivity {

    public TextView mTxtDownload, mTxtFacebook;
    public ViewPager viewPager;
    public AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_activity);
        Window window = getWindow();
        // The system-bar flag must be set and translucent status cleared, or setStatusBarColor has
        // no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar_main));
        init();
        // init runs first because setupViewPager uses viewPager and both tab TextViews, which init
        // assigns.
        setupViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state, while the other stays started.
        Activity_Facebook.ViewPagerAdapter adapter = new Activity_Facebook.ViewPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new Fragment_Facebook(), getResources().getString(R.string.fb_main));
        adapter.addFragment(new Fragment_Fb_Download(), getResources().getString(R.string.insta_download));
        viewPager.setAdapter(adapter);
        // With two pages the limit is 2 - 1 = 1, so both fragments are kept alive. A single page
        // would also give 1.
        viewPager.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);

        // The initial styling matches page 0 because onPageSelected does not fire for the page
        // shown when the adapter is first set.
        mTxtFacebook.setTextColor(Color.parseColor("#ffffff"));
        mTxtDownload.setTextColor(Color.parseColor("#000000"));

        mTxtFacebook.setBackground(getResources().getDrawable(R.drawable.fb_download_rec));
        mTxtDownload.setBackground(getResources().getDrawable(R.drawable.unselect_rec_insta));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is styled as the download tab.
                if (position == 0) {
                    mTxtFacebook.setTextColor(Color.parseColor("#ffffff"));
                    mTxtDownload.setTextColor(Color.parseColor("#000000"));
                    mTxtFacebook.setBackground(getResources().getDrawable(R.drawable.fb_download_rec));
                    mTxtDownload.setBackground(getResources().getDrawable(R.drawable.unselect_rec_insta));
                } else {

                    mTxtFacebook.setTextColor(Color.parseColor("#000000"));
                    mTxtDownload.setTextColor(Color.parseColor("#ffffff"));
                    mTxtFacebook.setBackground(getResources().getDrawable(R.drawable.unselect_rec_insta));
                    mTxtDownload.setBackground(getResources().getDrawable(R.drawable.fb_download_rec));
                }
            }
        });
    }

    public void OpenApp(Context context, String packagename) {
        // Up to and including Android Q, the launch intent is used. It is null when the package is
        // absent or has no launcher entry, which leads to the toast.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Intent intent = context.getPackageManager().
                    getLaunchIntentForPackage(packagename);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "App Not Installed", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("android-app://" + packagename));
                context.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "App not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void init() {
        viewPager = findViewById(R.id.fbvp);
        mTxtDownload = findViewById(R.id.download);
        mTxtFacebook = findViewById(R.id.facebbok);
        findViewById(R.id.backfb).setOnClickListener(new FacebookBackListener(this));

        findViewById(R.id.LLOpenFacebbook).setOnClickListener(new FacebookOpenListener(this));

        mTxtFacebook.setOnClickListener(new FacebookTabListener(this));

        mTxtDownload.setOnClickListener(new DownloadTabListener(this));

        // This uses the same version boundary as OpenApp, so the label appears only when the URI
        // path is taken.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            findViewById(R.id.txt_sposored).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.txt_sposored).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The adapter keeps parallel lists of fragments and titles, and addFragment appends to both
     * together so their indexes stay aligned. getItem or getPageTitle with a position outside the
     * list size throws IndexOutOfBoundsException.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager, int behaviourResumeOnlyCurrentFragment) {
            super(manager, behaviourResumeOnlyCurrentFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * setupViewPager adds both pages before setAdapter, so the pager sees a count of 2 from
         * the start.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
