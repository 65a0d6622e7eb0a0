/*
 * onCreate builds and sends a native ad request, sets up a four-column grid for the app list and
 * posts the welcome dialog. onResume creates and loads a fresh interstitial and registers a
 * connectivity receiver, which onPause unregisters. The activity implements AdLoaderListener, so
 * an AdLoader can deliver lists to onItemsLoaded. The start button opens PIPER_StartActivity and
 * shows the interstitial over it if one is ready. Back opens ExitActivity with request code 1021,
 * and a RESULT_OK from it finishes this activity with RESULT_OK too.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Collections;

import adapters.SplashAppAdapter;
import app.minenor.ThirdSplashAdEventAdapter;
import app.minenor.ThirdSplashDismissDialogListener;
import app.minenor.ThirdSplashInterstitialListener;
import app.minenor.ThirdSplashNativeAdListener;
import app.minenor.ThirdSplashNativeAdLoadedListener;
import config.SplashConfig;
import i.h_2;
import loader.AdLoader;
import m1.z_2;
import model.AdItem;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_StartActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.reciever.NetworkChangeReceiver;
import r5.t_2;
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
import u6.s5_2;
import u6.vl2;
import u6.wk2;
import u6.x2_2;

/**
 * Third splash: a medium native ad, a shuffled app grid, a one-time dialog and a start button that
 * opens the main screen. Back opens the exit screen, whose confirmed exit is passed back up.
 */
public class ThirdSplashActivity extends h_2 implements AdLoader.AdLoaderListener {
    /**
     * Static, so the dismissed state lasts for the process across instances of this activity; only
     * the exact string "1" counts as dismissed.
     */
    public static String dialogDismissed;
    public AdLoader appLoader;
    public InterstitialAd interstitialAd;
    public RecyclerView appList;
    public NetworkChangeReceiver mNetworkReceiver;

    /** Binds the ad's assets like SecondSplashActivity.populateNativeAdView. */
    public static void populateNativeAdView(ThirdSplashActivity activity, k_2 nativeAd, UnifiedNativeAdView adView) {
        // The ThirdSplashAdEventAdapter is registered on the controller before binding. When
        // videoController.a() is true the MediaView is used and the image view hidden; otherwise
        // the first entry of the ad's b list supplies the image and the MediaView is hidden.
        t_2 videoController = nativeAd.h();
        videoController.b(new ThirdSplashAdEventAdapter(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView imageView = adView.findViewById(R.id.ad_image);
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // This branch needs at least one entry in b, since get(0) throws on an empty list.
            imageView.setImageDrawable(((g3_2) ((h5_2) nativeAd).b.get(0)).b);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        // Assets the ad lacks are hidden as in SecondSplashActivity: no icon is GONE, no rating or
        // advertiser INVISIBLE, and price and store stay INVISIBLE.
        h5_2 nativeAdImpl = (h5_2) nativeAd;
        ImageView iconView = adView.findViewById(R.id.ad_app_icon);
        adView.setIconView(iconView);
        if (nativeAdImpl.c == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(nativeAdImpl.c.b);
        }
        adView.findViewById(R.id.ad_price).setVisibility(View.INVISIBLE);
        adView.findViewById(R.id.ad_store).setVisibility(View.INVISIBLE);
        RatingBar starsView = adView.findViewById(R.id.ad_stars);
        adView.setStarRatingView(starsView);
        if (nativeAd.f() == null) {
            starsView.setVisibility(View.INVISIBLE);
        } else {
            starsView.setRating(nativeAd.f().floatValue());
        }
        TextView advertiserView = adView.findViewById(R.id.ad_advertiser);
        adView.setAdvertiserView(advertiserView);
        if (nativeAd.a() == null) {
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            advertiserView.setText(nativeAd.a());
        }
        // setNativeAd comes last so that every asset view is already registered and filled when
        // the ad is attached.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_third_splash);
        LinearLayout cardLayout = findViewById(R.id.cv_native_ad);
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        r5.e_2 adLoader = null;
        // The chain from here to K1 builds and sends the native ad request. A RemoteException on
        // the way is passed to z_2.U1, and the screen goes on without the ad.
        om2 builder = (om2) new vl2(am2.j.b, this, getString(R.string.admob_native), new fb()).b(this, false);
        try {
            // The loaded-ad listener gets adContainer to fill, while the event listener below gets
            // cardLayout to show or hide.
            builder.L6(new s5_2(new ThirdSplashNativeAdLoadedListener(this, adContainer)));
            d_2.a optionsBuilder = new d_2.a();
            optionsBuilder.e = new r5.u_2.a().a();
            builder.y4(new x2_2(optionsBuilder.a()));
            builder.d1(new wk2(new ThirdSplashNativeAdListener(this, cardLayout)));
            adLoader = new r5.e_2(this, builder.z5());
            adLoader.b.K1(dl2.a(adLoader.a, new no2(new mo2())));
        } catch (RemoteException e) {
            z_2.U1("Failed to load ad.", e);
        }
        appLoader = new AdLoader();
        appList = findViewById(R.id.rvApplist);
        // Fixed size tells the RecyclerView its own bounds do not change with the adapter's
        // contents.
        appList.setHasFixedSize(true);
        appList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        findViewById(R.id.start).setOnClickListener(v -> {
            // The main screen starts before the interstitial shows, so closing the ad lands there;
            // an ad not yet loaded is skipped.
            startActivity(new Intent(this, PIPER_StartActivity.class));
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        });
        // Posting defers the dialog until onCreate has returned and the window is set up.
        new Handler().post(new DialogTask());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial is created and loaded on every resume, replacing any earlier one,
        // even one loaded but never shown.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ThirdSplashInterstitialListener(this));
        mNetworkReceiver = new NetworkChangeReceiver(this);
        // Registering here and unregistering in onPause keeps the two calls paired; unregistering
        // a receiver that was never registered throws.
        registerReceiver(mNetworkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkReceiver);
    }

    public void showAppList(ArrayList<AdItem> items) {
        appList.setVisibility(View.VISIBLE);
        appList.setAdapter(new SplashAppAdapter(this, items));
    }

    /** A loaded splash list is kept and shown shuffled; the exit list is only kept. */
    @Override
    public void onItemsLoaded(ArrayList<AdItem> items, boolean isExit) {
        if (isExit) {
            SplashConfig.mineNor = items;
            return;
        }
        SplashConfig.splashAds = items;
        // The shuffle works on a copy, so SplashConfig.splashAds keeps the loaded order while the
        // grid shows a new order each time.
        ArrayList<AdItem> shuffled = new ArrayList<>(items);
        Collections.shuffle(shuffled);
        showAppList(shuffled);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen by itself; 1021 must match the check in
        // onActivityResult.
        startActivityForResult(new Intent(this, ExitActivity.class), 1021);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the exit screen, leaves this screen open.
        if (requestCode == 1021 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /** Shows the welcome dialog once; its close button marks it dismissed. */
    public class DialogTask implements Runnable {
        @Override
        public void run() {
            // The isFinishing check keeps the dialog off a window that is going away, where
            // showing it would throw.
            if ("1".equals(dialogDismissed) || isFinishing()) {
                return;
            }
            Dialog dialog = new Dialog(ThirdSplashActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.ad_dialog_welcome);
            // Back and outside taps cannot close it; only the close button's listener can.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.btn_close).setOnClickListener(new ThirdSplashDismissDialogListener(this, dialog));
            dialog.show();
        }
    }
}
