/*
 * Hosts a two-page swipe view, with a main Instagram page and a download page, and keeps the two
 * tab labels styled to show which page is selected. onCreate sets the layout and status bar, then
 * init looks up the pager and tab views and calls setupViewPager, which needs both tab fields
 * already assigned. Click handlers for back, opening Instagram and both tabs are each given this
 * activity. OpenApp launches another app by package name, choosing the launch method by Android
 * version.
 */
package com.video.downloader.status.downloader.activity;

import android.annotation.SuppressLint;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;

import app.listeners.InstaTabClickListener;
import app.listeners.InstaDownloadTabClickListener;
import app.listeners.InstaBackClickListener;
import app.listeners.OpenInstagramClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.fragments.Fragment_Insta_Download;
import com.video.downloader.status.downloader.fragments.Fragment_Instagram;

import java.util.ArrayList;
import java.util.List;

public class Activity_Instagram extends AppCompatActivity {
    public AlertDialog alertDialog;
    public ViewPager mInstaPager;
    public TextView mTxtDownload, mTxtInsta;

    private void setupViewPager(ViewPager viewPager) {
        // With this behaviour only the page on screen is moved to the resumed state; the other
        // fragment stays at most started.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(new Fragment_Instagram(), getResources().getString(R.string.insta_main));
        adapter.addFragment(new Fragment_Insta_Download(), getResources().getString(R.string.insta_download));
        viewPager.setAdapter(adapter);
        // Keeps every page other than the current one alive, so swiping does not recreate fragment
        // views. With the two pages added above this gives 1; with a single page it also gives 1,
        // the smallest limit ViewPager accepts.
        viewPager.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
        // The initial styling marks page 0 as selected, because the page-change listener below is
        // not fired for the page shown first.
        mTxtInsta.setTextColor(Color.parseColor("#ffffff"));
        mTxtDownload.setTextColor(Color.parseColor("#000000"));
        mTxtInsta.setBackground(getResources().getDrawable(R.drawable.select_rec_insta));
        mTxtDownload.setBackground(getResources().getDrawable(R.drawable.unselect_rec_insta));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            @SuppressLint("ResourceAsColor")
            public void onPageSelected(int i) {
                // Any index other than 0 is styled as the download tab; with two pages that is
                // only index 1.
                if (i == 0) {
                    mTxtInsta.setTextColor(Color.parseColor("#ffffff"));
                    mTxtDownload.setTextColor(Color.parseColor("#000000"));
                    mTxtInsta.setBackground(getResources().getDrawable(R.drawable.select_rec_insta));
                    mTxtDownload.setBackground(getResources().getDrawable(R.drawable.unselect_rec_insta));
                    return;
                }
                mTxtInsta.setTextColor(Color.parseColor("#000000"));
                mTxtDownload.setTextColor(Color.parseColor("#ffffff"));
                mTxtInsta.setBackground(getResources().getDrawable(R.drawable.unselect_rec_insta));
                mTxtDownload.setBackground(getResources().getDrawable(R.drawable.select_rec_insta));
            }
        });
    }

    public void OpenApp(Context context, String str) {
        String str2;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
            if (launchIntentForPackage != null) {
                context.startActivity(launchIntentForPackage);
                return;
            }
            str2 = "App Not Installed";
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("android-app://");
                sb.append(str);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(sb.toString()));
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                str2 = "App not found";
            }
        }
        // Reached only after a failed launch; each failure path sets str2 first, so the toast
        // never shows an unset message.
        Toast.makeText(context, str2, Toast.LENGTH_SHORT).show();
    }

    public void init() {
        // These lookups work only because onCreate calls setContentView before init.
        this.mInstaPager = findViewById(R.id.instavp);
        this.mTxtDownload = findViewById(R.id.download);
        this.mTxtInsta = findViewById(R.id.insta);
        setupViewPager(this.mInstaPager);
        findViewById(R.id.instaback).setOnClickListener(new InstaBackClickListener(this));
        findViewById(R.id.LLOpenInstagram).setOnClickListener(new OpenInstagramClickListener(this));
        this.mTxtInsta.setOnClickListener(new InstaTabClickListener(this));
        this.mTxtDownload.setOnClickListener(new InstaDownloadTabClickListener(this));
        // Uses the same API 29 split as OpenApp: the sponsored label is shown only above Q and
        // removed from layout otherwise.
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_instagram);
        Window window = getWindow();
        // Draw system bar backgrounds and drop the translucent status bar flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The colour is drawn only because the flags above enable system bar backgrounds and clear
        // the translucent status bar.
        window.setStatusBarColor(getResources().getColor(R.color.statusbar_main));
        // init must follow setContentView; otherwise every findViewById in it returns null.
        init();
    }

    /**
     * Holds pages in two parallel lists, where index i in both lists is the same page. addFragment
     * appends to both, so they always have the same length. Pages must be added before the adapter
     * is set on the pager, because getCount is read from the list size.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager, int i) {
            super(fragmentManager, i);
        }

        public void addFragment(Fragment fragment, String str) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(str);
        }

        @Override
        public int getCount() {
            return this.mFragmentList.size();
        }

        @Override
        public Fragment getItem(int i) {
            // An index outside the list throws IndexOutOfBoundsException; the pager only asks for
            // 0 to getCount() - 1.
            return this.mFragmentList.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.mFragmentTitleList.get(i);
        }
    }
}
