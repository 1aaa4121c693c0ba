/*
 * Hosts the WhatsApp status screen: a two-page pager whose tab labels restyle on every page
 * change, a select-all icon that drives Fragment_Home's grid adapter, and a title that counts the
 * selection. It also keeps one interstitial loaded in a static slot, reloading after each
 * dismissal, and shows a rating or no-connection dialog when the saves counter reaches 7. Several
 * static fields are overwritten in each onCreate, so they refer to the most recently created
 * screen.
 */
package com.video.downloader.status.downloader.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.fragments.Fragment_Downloads;
import com.video.downloader.status.downloader.fragments.Fragment_Home;
import com.video.downloader.status.downloader.model.Model_Status;
import com.video.downloader.status.downloader.utils.MyApplicationClass;

import app.listeners.DialogDismissListener;
import app.listeners.WhatsappBackListener;
import app.listeners.WhatsappDialogKeyListener;
import app.listeners.WhatsappDialogOkClickListener;
import app.listeners.WhatsappDismissListener;
import app.listeners.WhatsappOpenListener;
import app.listeners.WhatsappRatingSubmitListener;
import app.status.click.FragmentPageList;
import app.status.click.StatusGridAdapter;
import app.status.interfaces.ItemSelectListener;
import app.status.listeners.CounterListener;
import app.video.downloader.core.common.utils.AppState;

/**
 * WhatsApp status screen: the live statuses (Fragment_Home) and the saved ones (Fragment_Downloads)
 * as two pager tabs, with the select-all icon, "open WhatsApp", the interstitial the status viewer
 * shows, and the rating prompt that the saves counter asks for.
 */
public class Activity_Whatsapp_Main extends AppCompatActivity implements ItemSelectListener, CounterListener {
    public static ItemSelectListener activity_main;
    public static ImageView mImgSelectAll;
    /**
     * Null whenever no ad is ready: before the first load ends, after a failed load, and from a
     * dismissal until the next load succeeds.
     */
    public static InterstitialAd interstitialAd;
    public static Context mContext;
    /** True while the no-connection dialog is up, so a second one is not stacked on it. */
    public boolean mCheck;
    /**
     * Opened once on the shared "rateing" file; its edits take effect only once apply or commit is
     * called on it.
     */
    public SharedPreferences.Editor mEditorRate;
    public ViewPager mWhatsappPager;
    public TextView mTxtStatus, mTxtSaved, mTxtTitle;
    /**
     * Kept so the select-all icon can reach the grid adapter of the first page.
     */
    public Fragment_Home fragmentHome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_main);
        // The statics are set before any view or listener exists, so code started from this screen
        // already sees this instance.
        mContext = this;
        activity_main = this;
        // The filter is reset on every creation, so a type chosen on an earlier visit does not
        // carry over.
        AppState.statusType = "all";
        mImgSelectAll = findViewById(R.id.img_select_all);
        mTxtTitle = findViewById(R.id.txt_title);
        // Same file and key ("rates") as the rating prompts of Activity_Exit and Activity_Setting.
        mEditorRate = getSharedPreferences("rateing", MODE_PRIVATE).edit();
        findViewById(R.id.whatsappback).setOnClickListener(new WhatsappBackListener(this));
        findViewById(R.id.LLOpenWhatsapp).setOnClickListener(new WhatsappOpenListener(this));
        mImgSelectAll.setOnClickListener(view -> selectAll());
        // The pager is built before the ad load starts, so a slow or failed load never holds up
        // the tabs.
        setupViewPager();
        LoadAds();
    }

    private void setupViewPager() {
        mWhatsappPager = findViewById(R.id.whatsappvp);
        mTxtStatus = findViewById(R.id.txt_status);
        mTxtSaved = findViewById(R.id.txt_saved);
        // The fragments load only while their page is the visible one (getUserVisibleHint), which
        // this adapter's behaviour sets; showing the Saved page again reloads it.
        FragmentPageList adapter = new FragmentPageList(getSupportFragmentManager());
        fragmentHome = new Fragment_Home();
        // The add order fixes the page indexes: 0 is the live statuses and 1 the saved ones, which
        // styleTabs and the two tab clicks rely on.
        adapter.fragments.add(fragmentHome);
        adapter.fragments.add(new Fragment_Downloads());
        mWhatsappPager.setAdapter(adapter);
        // The page listener fires only on changes, so the starting page's colours are applied by
        // hand here.
        styleTabs(0);
        mWhatsappPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                styleTabs(i);
            }
        });
        mTxtStatus.setOnClickListener(view -> mWhatsappPager.setCurrentItem(0));
        mTxtSaved.setOnClickListener(view -> mWhatsappPager.setCurrentItem(1));
    }

    private void styleTabs(int page) {
        // Page 0 gives Status white text on the top colour and Saved black text on white; any
        // other page swaps the two.
        mTxtStatus.setTextColor(page == 0 ? Color.WHITE : Color.BLACK);
        mTxtSaved.setTextColor(page == 0 ? Color.BLACK : Color.WHITE);
        mTxtStatus.setBackgroundColor(getResources().getColor(page == 0 ? R.color.topbg : R.color.white));
        mTxtSaved.setBackgroundColor(getResources().getColor(page == 0 ? R.color.white : R.color.topbg));
    }

    /** Select-all icon: checks every status (showing the checkboxes), or, once all are checked, clears them. */
    private void selectAll() {
        StatusGridAdapter adapter = fragmentHome.adapter_whatsAppFiles;
        // The adapter is null until Fragment_Home has built its grid, so a tap before then does
        // nothing.
        if (adapter == null) {
            return;
        }
        if (adapter.selectAll) {
            // A tap while all are selected hides the checkboxes and leaves the unchecking to the
            // adapter.
            adapter.showCheckBoxes = false;
            adapter.clearSelection();
            return;
        }
        // Checked state lives on the model objects of the adapter's static list, so it persists
        // for any adapter showing that list.
        for (Model_Status status : StatusGridAdapter.statuses) {
            status.setChecked(true);
        }
        adapter.showCheckBoxes = true;
        // The count is the list size, so 12 statuses give 12 and the title reads "12 Selected".
        adapter.selectedCount = StatusGridAdapter.statuses.size();
        adapter.selectAll = true;
        adapter.notifyDataSetChanged();
        onItemSelected(adapter.selectedCount);
    }

    public void LoadAds() {
        // Each call starts one load; the ad lands in the static slot only once it succeeds.
        InterstitialAd.load(this, MyApplicationClass.getInterstitialId(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // The callback is attached at load time, so the ad already reports its dismissal
                // whenever it is shown later.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The app-open manager's splash flag is reset to FALSE once the
                        // interstitial closes.
                        MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.FALSE;
                        interstitialAd = null;
                        // Loading again right after dismissal keeps one ad ready for the next
                        // show; a failed load below does not retry, so the slot then stays empty
                        // until LoadAds runs again.
                        LoadAds();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    @Override
    public void onItemSelected(int selectedCount) {
        // 0 restores the plain title; 3 gives "3 Selected".
        mTxtTitle.setText(selectedCount > 0 ? selectedCount + " Selected" : "WhatsApp Status");
    }

    /**
     * The saves counter reports here on an instance the adapters make themselves, so the screen is
     * the context they pass. The counter runs 1..7 and then starts again: at 7, a user who has not
     * rated yet is asked to.
     */
    @Override
    public void update(String count, Context context) {
        // The context must be this screen's class; any other context throws ClassCastException
        // before the counter is checked.
        Activity_Whatsapp_Main activity = (Activity_Whatsapp_Main) context;
        // Only the exact text "7" triggers; the flag is read from the file each time, so a rating
        // already saved through another screen is honoured.
        if (count.equals("7") && !activity.getSharedPreferences("rateing", MODE_PRIVATE).getBoolean("rates", false)) {
            activity.ratingDialog();
        }
    }

    /** The rating leads to the store, so without a connection the no-connection dialog comes instead. */
    public void ratingDialog() {
        if (!isNetworkAvailable()) {
            internet();
            return;
        }
        Dialog dialog = new Dialog(this);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView; Android rejects them once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_dailog);
        // Not cancelable, so back presses and outside taps do not close it.
        dialog.setCancelable(false);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingbar);
        dialog.findViewById(R.id.txt_notnow).setOnClickListener(new DialogDismissListener(dialog));
        dialog.findViewById(R.id.txt_submit).setOnClickListener(new WhatsappRatingSubmitListener(this, dialog, ratingBar));
        dialog.show();
    }

    public void internet() {
        // Returns while a no-connection dialog is already up, so repeated calls do not stack
        // dialogs.
        if (mCheck) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.internet_error_dialog);
        dialog.findViewById(R.id.tryagain).setOnClickListener(new WhatsappDialogOkClickListener(this, dialog));
        dialog.setOnKeyListener(new WhatsappDialogKeyListener(this, dialog));
        dialog.setOnDismissListener(new WhatsappDismissListener(this));
        dialog.show();
        // Raised after show and left raised until something resets it; while raised, further calls
        // return at the top.
        mCheck = true;
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo is null when there is no default network, which counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Opens the app with package pkg, as Activity_Instagram.OpenApp does: its launch intent up to
     * SDK 29, an android-app:// link above; label names it when it cannot be opened.
     */
    public static void OpenApp(Context context, String pkg, String label) {
        // SDK 29 and below use the package's launch intent, which is null when the package is
        // missing or has no launcher entry; the toast then follows.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent != null) {
                context.startActivity(intent);
                return;
            }
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("android-app://" + pkg)));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when opening failed; label "WhatsApp" gives "WhatsApp Not Installed".
        Toast.makeText(context, label + " Not Installed", Toast.LENGTH_SHORT).show();
    }
}
