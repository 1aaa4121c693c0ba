/*
 * Runs the home screen. It sets up analytics and push messaging, preloads an interstitial ad,
 * wires the downloader tiles and bottom tabs, fetches an optional promotional game image over
 * Retrofit and fills a native ad card. Each tile click starts its target screen and then shows
 * mInterstitialAd if one is ready; a new ad is requested only after a shown ad is dismissed. The
 * shared isSplashDisplayed flag on MyApplicationClass.appOpenManager is set true whenever an
 * interstitial is shown and false when it ends or fails. On versions above Q, the status tile
 * first asks for a document-tree grant on the .Statuses folder; onActivityResult stores that grant
 * and a check_permission flag so later clicks go straight through.
 */
package com.video.downloader.status.downloader.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.listeners.HomeAddTextClickListener;
import app.listeners.HomeTabClickListener;
import app.listeners.HomeDownloadsClickListener;
import app.listeners.HomeToolsClickListener;
import app.listeners.OpenWebsiteClickListener;
import app.listeners.SettingsOpenListener;

import app.touchscale.ScaleAnimator;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.game.Game_Interface;
import com.video.downloader.status.downloader.game.Game_Model;
import com.video.downloader.status.downloader.utils.MyApplicationClass;
import com.video.downloader.status.downloader.wclearcatch.Activity_SolleRex;

import java.io.File;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lifecycle callbacks set isActivityLeft true on pause, stop and destroy, and false on resume, so
 * delayed work can tell whether the user is still on this screen.
 */
public class Activity_Home extends AppCompatActivity {
    /**
     * Overlay container for the non-home tabs. While it is visible, back press hides it and
     * restores the home layout instead of leaving.
     */
    public FrameLayout frameLayout;
    /**
     * Receives the inflated native ad view. It is cleared before each add, so it holds one ad view
     * at a time.
     */
    public FrameLayout mAdlty;
    public LinearLayout layout_home;
    /**
     * Ready interstitial, or null while loading, after a failed load and once shown. Every show
     * site checks it for null first.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * layout_nodata is the image shown in place of the native ad card when that ad fails to load.
     */
    public ImageView img_game, layout_nodata;
    /**
     * True from pause, stop or destroy until the next resume. The delayed exit task reads it
     * before showing an ad.
     */
    public boolean isActivityLeft;


    /**
     * Bottom bar icons, reset to the home-selected images in onBackPressed.
     */
    public AppCompatImageView img_b_home;
    public AppCompatImageView img_b_status;
    public AppCompatImageView img_b_downloads;
    public AppCompatImageView img_b_addtxt;

    /**
     * Kept so onDestroy can release the loaded native ad.
     */
    private NativeAd mNativeAd;
    /**
     * Created by showLoadingDialog and dismissed by the delayed task in onBackPressed.
     */
    private Dialog mDialog;
    /**
     * Native ad card: shown when the ad loads, hidden when it fails.
     */
    public CardView cardView;

    //Permission Check
    public final String[] permissionsArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The "permission" preferences file; its check_permission boolean records that the status
     * folder grant was accepted.
     */
    public SharedPreferences preferences;
    /**
     * Editor shared by init and onActivityResult, which writes check_permission through it.
     */
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view by id.
        setContentView(R.layout.activity_home);

        Window window = getWindow();
        // Setting a status bar colour needs system bar backgrounds drawn and the translucent flag
        // cleared, or the colour is not applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar_main));
        // Analytics and OneSignal Code
        Analytics();
        // Initializing interstitial ad
        LoadAds();
        // init runs before getGameData and loadNativeAds because their async callbacks use
        // img_game, cardView, layout_nodata and mAdlty, which init assigns.
        init();
        getGameData();
        loadNativeAds();

    }

    /**
     * Obtains the Firebase Analytics and Crashlytics instances so they start, and enables vector
     * drawables from resources. OneSignal is initialised with this context before its app id is
     * set from a string resource.
     */
    public void Analytics() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseAnalytics.getInstance(Activity_Home.this);
        FirebaseCrashlytics.getInstance();
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.one_signal_id));

    }

    /**
     * Requests one interstitial. On success it stores the ad and attaches full-screen callbacks
     * that keep isSplashDisplayed in step with whether an ad is on screen.
     */
    public void LoadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, MyApplicationClass.getInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // The ad stays in mInterstitialAd here, so the next click tries to show
                        // the same ad again.
                        MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.FALSE;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as it shows, so the same ad object is never shown twice;
                        // a replacement is requested only on dismissal.
                        mInterstitialAd = null;
                        MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.TRUE;

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.FALSE;
                        mInterstitialAd = null;
                        // Reload after dismissal so the next tile click or exit has an ad ready.
                        LoadAds();

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No retry is made here. Apart from onCreate, LoadAds is called only from the
                // dismissal callback, so no ad is available until a new load succeeds.
                mInterstitialAd = null;
                MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.FALSE;
            }
        });
    }

    private void init() {
        preferences = getSharedPreferences("permission", MODE_PRIVATE);
        editor = preferences.edit();

        findViewById(R.id.cv).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        img_b_home = findViewById(R.id.btn_b_home);
        img_b_status = findViewById(R.id.btn_b_status);
        img_b_downloads = findViewById(R.id.btn_b_downloads);
        img_b_addtxt = findViewById(R.id.btn_b_addtxt);

        frameLayout = findViewById(R.id.frmlayll);
        mAdlty = findViewById(R.id.frmlay);
        cardView = findViewById(R.id.cv);
        layout_nodata = findViewById(R.id.txt_nodata);
        layout_home = findViewById(R.id.ll_home);
        img_game = findViewById(R.id.img_game);
        // Starts as not left, since onResume follows onCreate.
        isActivityLeft = false;

        // The promotional game image has its own click listener; the image is shown only when
        // getGameData succeeds.
        img_game.setOnClickListener(new OpenWebsiteClickListener(this));

        // Animated touch feedback with click handling
        AccelerateDecelerateInterpolator interpolator = ScaleAnimator.DEFAULT_INTERPOLATOR;

        ScaleAnimator whatsappAnim = ScaleAnimator.attach(findViewById(R.id.whatsapp));
        whatsappAnim.configure(1, 10.0F);
        // Press animates over 50 ms and release over 125 ms, the same on every tile.
        whatsappAnim.downDuration = 50L;
        whatsappAnim.upDuration = 125L;
        whatsappAnim.downInterpolator = interpolator;
        whatsappAnim.upInterpolator = interpolator;
        // Above Q (API 30 and later), a missing check_permission flag sends the user to the folder
        // picker instead of the status screen; onActivityResult sets the flag once a correct
        // folder is granted.
        whatsappAnim.setClickListener(view -> {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (!preferences.getBoolean("check_permission", false)) {
                    grantAnd11permission();

                } else {
                    // The target screen is started before the interstitial is shown, so an
                    // exception from show is only logged and navigation still happens.
                    startActivity(new Intent(this, Activity_Whatsapp_Main.class));
                    try {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Activity_Home.this);
                            MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.TRUE;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // On Q and below no folder grant is requested, and the status screen opens
                // directly.
                startActivity(new Intent(this, Activity_Whatsapp_Main.class));
                try {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Activity_Home.this);
                        MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.TRUE;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ScaleAnimator instaAnim = ScaleAnimator.attach(findViewById(R.id.insta));
        instaAnim.configure(1, 10.0F);
        instaAnim.downDuration = 50L;
        instaAnim.upDuration = 125L;
        instaAnim.downInterpolator = interpolator;
        instaAnim.upInterpolator = interpolator;
        // Same start-then-show pattern as the status tile, with no permission gate.
        instaAnim.setClickListener(view -> {
            startActivity(new Intent(this, Activity_Instagram.class));
            try {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Activity_Home.this);
                    MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.TRUE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        ScaleAnimator facebookAnim = ScaleAnimator.attach(findViewById(R.id.facebook));
        facebookAnim.configure(1, 10.0F);
        facebookAnim.downDuration = 50L;
        facebookAnim.upDuration = 125L;
        facebookAnim.downInterpolator = interpolator;
        facebookAnim.upInterpolator = interpolator;
        facebookAnim.setClickListener(view -> {
            startActivity(new Intent(this, Activity_Facebook.class));
            try {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Activity_Home.this);
                    MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.TRUE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Settings and the four bottom tabs hand this activity to their listener classes, which
        // carry the click behaviour.
        findViewById(R.id.btn_setting).setOnClickListener(new SettingsOpenListener(this));
        findViewById(R.id.ll_tool).setOnClickListener(new HomeToolsClickListener(this));
        findViewById(R.id.ll_adtext).setOnClickListener(new HomeAddTextClickListener(this));
        findViewById(R.id.ll_bottom_home).setOnClickListener(new HomeTabClickListener(this));
        findViewById(R.id.ll_download).setOnClickListener(new HomeDownloadsClickListener(this));
    }

    /**
     * Builds a Retrofit client with a Gson converter on each call and enqueues the game request
     * asynchronously. Retrofit on Android delivers callbacks on the main thread, so the views can
     * be touched directly.
     */
    public void getGameData() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://games.example/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        Game_Interface api = retrofit.create(Game_Interface.class);
        Call<Game_Model> call = api.gamedata();
        call.enqueue(new Callback<Game_Model>() {
            @Override
            public void onResponse(Call<Game_Model> call, Response<Game_Model> response) {
                try {
                    // The image is shown only when all three hold: HTTP 200, status true and the
                    // data flag true. For example, 200 with status false leaves img_game
                    // untouched. A null body throws inside the try and is only logged.
                    if (response.code() == 200 && response.body().isStatus() && response.body().getData().isFlage()) {
                        img_game.setVisibility(View.VISIBLE);
                        Glide.with(Activity_Home.this).load(response.body().getData().getUrl()).into(img_game);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Game_Model> call, Throwable t) {
            }
        });
    }

    /**
     * Requests one native ad. The loaded-ad listener fills the view, and the AdListener switches
     * between the ad card and the no-data image.
     */
    public void loadNativeAds() {
        try {
            String ad_unit_id = MyApplicationClass.getNativeId();
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, ad_unit_id);

            NativeAd.OnNativeAdLoadedListener nativeAdListener = nativeAd -> {
                mNativeAd = nativeAd;
                // A fresh big_native view is inflated for every loaded ad and replaces any earlier
                // one in mAdlty.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.big_native, null);
                populateUnifiedNativeAdView(nativeAd, adView);
                mAdlty.removeAllViews();
                mAdlty.addView(adView);
            };
            loaderBuilder.forNativeAd(nativeAdListener);

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // On failure, the card is hidden and the placeholder image shown.
                    cardView.setVisibility(View.GONE);
                    layout_nodata.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    cardView.setVisibility(View.VISIBLE);
                    layout_nodata.setVisibility(View.GONE);
                }
            };
            loaderBuilder.withAdListener(adListener);

            AdLoader adLoader = loaderBuilder.build();

            // The test device configuration is set before loadAd so it applies to this request.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each asset view to the NativeAdView, fills the text and icon, and hides the optional
     * assets that are missing. setNativeAd comes last so the SDK registers views that are already
     * bound.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {


        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // The media view adds its image child later, so centre crop is applied as each ImageView
        // child is added rather than once up front.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing call to action becomes INVISIBLE and keeps its space, while a missing icon
        // below becomes GONE and collapses.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());


        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Must follow all asset binding, or the SDK registers an incomplete view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onDestroy() {
        // Marked left before teardown. The native ad is then destroyed to release its resources.
        isActivityLeft = true;
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stays true until the next onResume, covering the whole time the screen is in the
        // background.
        isActivityLeft = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityLeft = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityLeft = true;
    }

    @Override
    public void onBackPressed() {

        // With the tab overlay open, back press returns to the home tab: home icon pressed, the
        // others unpressed, home label black and the others in the normal text colour. The splash
        // flag is also reset.
        if (frameLayout.getVisibility() == View.VISIBLE) {
            MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.FALSE;
            layout_home.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            img_b_home.setImageResource(R.drawable.ic_home_press_01_new);
            img_b_status.setImageResource(R.drawable.ic_wa_tools_01_unpress_01);
            img_b_downloads.setImageResource(R.drawable.ic_downloads_01_unpress_01);
            img_b_addtxt.setImageResource(R.drawable.ic_add_text_01_unpress_01);


            ((TextView) findViewById(R.id.txt_tool)).setTextColor(getResources().getColor(R.color.textcolor));
            ((TextView) findViewById(R.id.txtdownload)).setTextColor(getResources().getColor(R.color.textcolor));
            ((TextView) findViewById(R.id.txtadtext)).setTextColor(getResources().getColor(R.color.textcolor));
            ((TextView) findViewById(R.id.txt_home)).setTextColor(getResources().getColor(R.color.black));

        } else {
            // Otherwise a non-cancelable loading dialog shows for 2000 ms. After that the exit
            // screen starts, the dialog is dismissed, and the interstitial is shown if one is
            // ready.
            showLoadingDialog();
            new Handler().postDelayed(() -> {
                startActivity(new Intent(this, Activity_Exit.class));
                try {
                    // Dismissal is skipped while the activity is finishing, so a dialog whose
                    // window is already gone is not touched.
                    if (!isFinishing() && mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // If the user left during the two-second delay, isActivityLeft is true and no
                    // ad is shown.
                    if (mInterstitialAd != null && !isActivityLeft) {
                        mInterstitialAd.show(Activity_Home.this);
                        MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.TRUE;
                    }
                } catch (Exception unused) {
                }
            }, 2000L);
        }
    }

    /**
     * Builds a new dialog on each call and stores it in mDialog: full width, wrap-content height,
     * centred, with a transparent window background so only the loading layout is visible.
     */
    private void showLoadingDialog() {
        mDialog = new Dialog(Activity_Home.this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.loading_view);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(mDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.getWindow().setAttributes(layoutParams);

        // Not cancelable, so back press cannot close it during the delay; only the delayed task
        // dismisses it.
        mDialog.setCancelable(false);

        LottieAnimationView lottieAnimationView = mDialog.findViewById(R.id.animationView);
        // Plays the loading.json asset as the dialog animation.
        lottieAnimationView.setAnimation("loading.json");

        lottieAnimationView.playAnimation();

        mDialog.show();
    }

    /**
     * Ignores the request code. If both storage permissions are granted it opens
     * Activity_SolleRex. If not, and the system will not show a rationale for the read permission,
     * it opens this app's settings page so the user can grant access by hand.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (hasPermission(this.permissionsArray[0]) && hasPermission(this.permissionsArray[1])) {
            startActivity(new Intent(this, Activity_SolleRex.class));
        } else if (!shouldShowRequestPermissionRationale(this.permissionsArray[0])) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Builds the "package:" plus package-name URI that the app details settings screen
            // expects.
            StringBuilder packageUri = new StringBuilder("package:");
            packageUri.append(getPackageName());
            intent.setData(Uri.parse(packageUri.toString()));
            // The settings screen opens in a new task, leaves no history entry and is kept out of
            // recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityForResult(intent, 120);
        }
    }


    /**
     * Below Lollipop every permission counts as granted without a check. For example, on API 19
     * this returns true at once; from Lollipop on, the runtime check decides.
     */
    private boolean hasPermission(String str) {
        return !isAboveLollipop() || ContextCompat.checkSelfPermission(this, str) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Returns the statuses folder as a URL-encoded relative path, with %2F standing for '/'. It
     * picks the Android/media location if that exists as a directory on external storage, and
     * otherwise the root-level location.
     */
    public String getWhatsupFolder() {

        String folder;
        if (new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").isDirectory()) {
            folder = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        } else {
            folder = "WhatsApp%2FMedia%2F.Statuses";
        }
        return folder;
    }

    /**
     * On Q and later, takes the initial URI from the primary volume's open-document-tree intent
     * and changes its /root/ segment to /document/. It then appends %3A (an encoded ':') and the
     * folder path, so a URI ending in /root/primary becomes /document/primary%3A plus the folder.
     * Below Q it uses a plain ACTION_OPEN_DOCUMENT_TREE intent with the bare relative path as the
     * initial URI.
     */
    public void grantAnd11permission() {
        StorageManager sm = (StorageManager) getSystemService(STORAGE_SERVICE);
        Intent intent = null;
        String Folder = getWhatsupFolder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
            String scheme = uri.toString();
            scheme = scheme.replace("/root/", "/document/");
            scheme += "%3A" + Folder;
            Folder = scheme;
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        }
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(Folder));
        // Read, write, persistable and prefix grants are requested so the returned tree permission
        // can be persisted and covers everything under the folder.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        try {
            // Request code 1011 is the one onActivityResult accepts. If no picker can handle the
            // intent, the exception is only logged.
            startActivityForResult(intent, 1011);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only above Q and only for code 1011 with RESULT_OK. The granted tree URI must equal the
     * external storage tree URI for the Android/media statuses folder on primary storage; any
     * other folder gets a toast and is not saved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (requestCode != 1239) {
                if (requestCode == 1011 && resultCode == Activity.RESULT_OK) {
                    String statusesFolder = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";

                    // data is used without a null check. A RESULT_OK from the document-tree picker
                    // carries the chosen tree URI.
                    Uri treeUri = data.getData();
                    if (treeUri.toString().equals("content://com.android.externalstorage.documents/tree/primary%3A" + statusesFolder)) {

                        try {
                            // Persisting the read grant keeps access across restarts. If this
                            // fails it is logged and the flow still saves the URI and continues.
                            getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The granted tree URI is stored as a string in whatsapp_pref under the
                        // key "whatsapp".
                        SharedPreferences whatsappPrefs = getSharedPreferences("whatsapp_pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = whatsappPrefs.edit();
                        editor.putString("whatsapp", treeUri.toString());
                        editor.apply();

                        // Written through the activity's shared editor, so the next status tile
                        // click skips the picker and opens the screen directly.
                        this.editor.putBoolean("check_permission", true);
                        this.editor.apply();

                        startActivity(new Intent(this, Activity_Whatsapp_Main.class));

                    } else {
                        // Shown when the user picked any folder other than the exact statuses
                        // tree; check_permission stays false, so the next click opens the picker
                        // again.
                        String p = "You Give Wrong Folder Permission";
                        Toast.makeText(this, p, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
