/*
 * Runs the exit screen: it asks whether to leave, shows a grid of promoted apps and requests one
 * native ad whose listeners get layouts inside a full-screen thank-you dialog. onCreate builds
 * every view, the dialog and the ad request at once. The app list arrives later through
 * onItemsLoaded, which stores it in SplashConfig.mineNor and passes it to showAppList. Clicks go
 * to separate listener objects, each built with this activity. A network receiver is registered in
 * onResume and removed in onPause, and the back key is ignored.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.minenor.BackKeyListener;
import app.minenor.ExitAdEventAdapter;
import app.minenor.ExitBannerClickListener;
import app.minenor.ExitConfirmListener;
import app.minenor.ExitDialogShowListener;
import app.minenor.ExitNativeAdListener;
import app.minenor.ExitNativeAdLoadedListener;
import app.minenor.MarketLinkListener;
import app.minenor.OpenGooglePlayListener;
import app.minenor.StartSecondSplashListener;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adapters.ExitAppAdapter;

import config.SplashConfig;

import model.AdItem;

import loader.AdLoader;

import i.h_2;

import java.util.ArrayList;

import m1.z_2;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.reciever.NetworkChangeReceiver;

import r5.t_2;
import r5.u_2;

import u5.d_2;
import u5.k_2;

import u6.am2;
import u6.dl2;
import u6.fb;
import u6.g3_2;
import u6.h5_2;
import u6.mo2;
import u6.no2;
import u6.om2;
import u6.pl2;
import u6.s5_2;
import u6.vl2;
import u6.wk2;
import u6.x2_2;

public class ExitActivity extends h_2 implements AdLoader.AdLoaderListener {

    public AdLoader appLoader;
    public ImageView backButton;
    public LinearLayout bottomLayout;
    public RecyclerView exitappList;
    /**
     * Replaced by a new adapter on every showAppList call.
     */
    public ExitAppAdapter adapter;
    /**
     * Built and filled once in onCreate but not shown there; it holds the exit and feedback
     * buttons and both native ad containers.
     */
    public Dialog dialog;
    /**
     * A new receiver is created on each onResume and unregistered in the following onPause, so the
     * two calls stay paired.
     */
    public BroadcastReceiver mNetworkReceiver;
    public LinearLayout no;
    public ImageView rllmoreapp;
    public LinearLayout yes;

    /**
     * Registers each asset view with adView and fills it from nativeAd, then calls setNativeAd
     * last, after every asset view is registered and filled.
     */
    public static void populateNativeAdView(ExitActivity activity, k_2 nativeAd, UnifiedNativeAdView adView) {
        t_2 videoController = nativeAd.h();
        videoController.b(new ExitAdEventAdapter(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView imageView = adView.findViewById(R.id.ad_image);
        // If videoController.a() is true, the MediaView is registered and the ImageView hidden.
        // Otherwise the ImageView shows the drawable of the first entry in the ad's b list, so
        // that list must not be empty on this path or get(0) throws.
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(((g3_2) ((h5_2) nativeAd).b.get(0)).b);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        // The casts here and above assume every nativeAd passed in is an h5_2; any other type
        // throws ClassCastException.
        h5_2 nativeAdImpl = (h5_2) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Price and store use INVISIBLE, which keeps their space; icon and rating use GONE, which
        // collapses them.
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }
        // A missing rating collapses the stars with GONE, unlike price and store.
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.a() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_exit);
        this.appLoader = new AdLoader();
        this.backButton = findViewById(R.id.backBtn);
        this.backButton.setOnClickListener(new ExitBannerClickListener(this));
        this.exitappList = findViewById(R.id.rvApplist);
        this.bottomLayout = findViewById(R.id.llBottom);
        // Hidden at start; showAppList reveals it only for a null or empty list.
        this.bottomLayout.setVisibility(View.GONE);
        this.no = findViewById(R.id.llNo);
        this.yes = findViewById(R.id.llYes);
        this.yes.setOnClickListener(new ExitDialogShowListener(this));
        TextView tv = findViewById(R.id.tvprivacyandpolicy);
        TextView textView = findViewById(R.id.txt_exit);
        // createFromAsset reads from the app's assets folder, and a missing font file throws at
        // runtime.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf");
        tv.setTypeface(typeFace);
        textView.setTypeface(typeFace);
        this.rllmoreapp = findViewById(R.id.txtMoreApps);
        this.rllmoreapp.setOnClickListener(new OpenGooglePlayListener(this));
        this.no.setOnClickListener(new StartSecondSplashListener(this));
        // The dialog's own key listener, BackKeyListener, gets key events while it is open,
        // because the activity's onBackPressed is not reached then.
        this.dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.dialog.setContentView(R.layout.ad_dailog_thank_you);
        // The dialog fills the window.
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.dialog.setOnKeyListener(new BackKeyListener(this));
        Typeface typeface = Typeface.createFromAsset(getAssets(), "teen.ttf");
        Typeface faceLight = Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf");
        TextView exitMsgTxt = this.dialog.findViewById(R.id.exit_msg);
        TextView txt1 = this.dialog.findViewById(R.id.txt1);
        exitMsgTxt.setTypeface(faceLight);
        txt1.setTypeface(faceLight);
        exitMsgTxt.setText(new StringBuilder().append((char) 9829).append(" For using ").append(getString(R.string.app_name)).append(" ").append((char) 9829).toString());
        TextView exitBtn = this.dialog.findViewById(R.id.exit_dialog);
        exitBtn.setTypeface(typeface);
        exitBtn.setOnClickListener(new ExitConfirmListener(this));
        TextView feedBackBtn = this.dialog.findViewById(R.id.send_feedback);
        feedBackBtn.setTypeface(typeface);
        feedBackBtn.setOnClickListener(new MarketLinkListener(this));
        LinearLayout cv_native_ad = this.dialog.findViewById(R.id.cv_native_ad);
        final LinearLayout llAdLayout = this.dialog.findViewById(R.id.native_ad_container);
        // Stays null if builder.z5() throws, and the null check before loading then skips the
        // request.
        r5.e_2 adLoader = null;
        o5.e_2.k(this, "context cannot be null");
        pl2 clientBuilder = am2.j.b;
        fb adapterFactory = new fb();
        // Each configuration call on builder is in its own try block, so a RemoteException is
        // logged and the remaining steps still run.
        om2 builder = (om2) new vl2(clientBuilder, this, getString(R.string.admob_native), adapterFactory).b(this, false);
        // The loaded-ad listener gets native_ad_container and the event listener gets
        // cv_native_ad, both from the dialog's layout.
        ExitNativeAdLoadedListener exitNativeAdLoadedListener = new ExitNativeAdLoadedListener(this,llAdLayout);
        try {
            builder.L6(new s5_2(exitNativeAdLoadedListener));
        } catch (RemoteException e) {
            z_2.V1("Failed to add google native ad listener", e);
        }
        // videoOptions comes from a builder with no setters called and is put in the options
        // builder's e field before build.
        u_2 videoOptions = new u_2.a().a();
        d_2.a optionsBuilder = new d_2.a();
        optionsBuilder.e = videoOptions;
        d_2 build = optionsBuilder.a();
        try {
            builder.y4(new x2_2(build));
        } catch (RemoteException e2) {
            z_2.V1("Failed to specify native ad options", e2);
        }

        ExitNativeAdListener exitNativeAdListener = new ExitNativeAdListener(this,cv_native_ad);
        try {
            builder.d1(new wk2(exitNativeAdListener));
        } catch (RemoteException e3) {
            z_2.V1("Failed to set AdListener.", e3);
        }
        try {
            adLoader = new r5.e_2(this, builder.z5());
        } catch (RemoteException e4) {
            z_2.U1("Failed to build AdLoader.", e4);
        }
        mo2 requestBuilder = new mo2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        no2 request = new no2(requestBuilder);
        try {
            if (adLoader != null) adLoader.b.K1(dl2.a(adLoader.a, request));
        } catch (RemoteException e5) {
            z_2.U1("Failed to load ad.", e5);
        }
        // With three columns, seven apps fill rows of 3, 3 and 1.
        this.exitappList.setHasFixedSize(true);
        // Three columns, not reversed.
        this.exitappList.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
    }

    /**
     * From onItemsLoaded this always gets a non-null list, so there the null check only matters to
     * other callers.
     */
    public final void showAppList(ArrayList<AdItem> applist) {
        this.exitappList.setVisibility(View.VISIBLE);
        this.adapter = new ExitAppAdapter(this, applist);
        this.exitappList.setAdapter(this.adapter);
        if (applist == null || applist.size() <= 0) {
            this.bottomLayout.setVisibility(View.VISIBLE);
            // setAnimation ties the slide to the view's next draw rather than starting it at once.
            this.bottomLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.ad_anim_bottom_slide));
        }
    }

    /**
     * isExit is ignored here, so any list delivered to this activity is stored and shown.
     */
    @Override
    public void onItemsLoaded(ArrayList<AdItem> appsList, boolean isExit) {
        // Null or empty input becomes a fresh empty list. SplashConfig.mineNor is therefore
        // never set to null here, and the bottom bar still appears.
        ArrayList<AdItem> items = appsList == null || appsList.size() <= 0 ? new ArrayList<>() : appsList;
        SplashConfig.mineNor = items;
        showAppList(items);
    }

    /**
     * Empty and without a call to super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver not registered, so
        // this depends on onResume having run first.
        unregisterReceiver(this.mNetworkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mNetworkReceiver = new NetworkChangeReceiver(this);
        // Connectivity broadcasts reach the receiver only between onResume and onPause.
        registerReceiver(this.mNetworkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
