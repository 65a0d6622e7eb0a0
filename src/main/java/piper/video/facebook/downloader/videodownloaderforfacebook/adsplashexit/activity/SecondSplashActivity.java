/*
 * Runs the second splash screen. It requests a native ad whose listeners get the cv_native_ad and
 * native_ad_container layouts, asks for storage permissions and shows a four-column grid of
 * promoted apps passed in through onItemsLoaded. onCreate does the one-time work: the ad request
 * and a permission request with code 123. onResume redoes the rest each time the screen returns: a
 * new interstitial, view lookups, click listeners, grid layout and a network receiver that onPause
 * unregisters. Denied storage permissions end the activity with a toast, and the back key is
 * ignored.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.minenor.OpenWebListener;
import app.minenor.SecondSplashAdEventAdapter;
import app.minenor.SecondSplashInterstitialListener;
import app.minenor.SecondSplashNativeAdListener;
import app.minenor.SecondSplashNativeAdLoadedListener;
import app.minenor.ThirdSplashLaunchListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adapters.SplashAppAdapter;

import config.SplashConfig;

import model.AdItem;

import loader.AdLoader;

import i.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import m1.z_2;

import o5.e_2;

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

public class SecondSplashActivity extends h_2 implements AdLoader.AdLoaderListener {
    public SplashAppAdapter adapter;
    public AdLoader appLoader;
    public ImageView bannerImage;
    public RecyclerView exitappList;
    /**
     * Hidden in onResume and shown again only when onItemsLoaded gets a non-empty splash list.
     */
    public TextView developer;
    public ImageView getstarted;
    /**
     * Replaced by a new instance on every onResume.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created in onResume and unregistered in onPause; the two calls must stay paired.
     */
    public NetworkChangeReceiver mNetworkReceiver;
    public LinearLayout rlprivacy;

    /**
     * Binds like the exit screen's version but with this screen's event adapter. A missing rating
     * becomes INVISIBLE instead of GONE, and the advertiser line is shown whenever it is present.
     */
    public static void populateNativeAdView(SecondSplashActivity activity, k_2 nativeAd, UnifiedNativeAdView adView) {
        t_2 videoController = nativeAd.h();
        videoController.b(new SecondSplashAdEventAdapter(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView imageView = adView.findViewById(R.id.ad_image);
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // get(0) needs the ad's b list to have at least one entry when no video is reported.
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
        // Like the casts above, this assumes nativeAd is an h5_2 and throws ClassCastException
        // otherwise.
        h5_2 nativeAdImpl = (h5_2) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Price and store text is set when present, yet both views stay INVISIBLE either way
        // and keep their space.
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Unlike price and store, the advertiser view becomes VISIBLE when text is present.
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_skip_activity);
        LinearLayout cv_native_ad = findViewById(R.id.cv_native_ad);
        LinearLayout llAdLayout = findViewById(R.id.native_ad_container);

        String adUnitId = getString(R.string.admob_native);
        e_2.k(this, "context cannot be null");
        pl2 clientBuilder = am2.j.b;
        fb adapterFactory = new fb();
        // Stays null if builder.z5() throws, and the null check before loading then skips the
        // request.
        r5.e_2 adLoaderNative = null;
        // Each configuration call on builder is in its own try block, so a RemoteException is only
        // logged and later steps still run.
        om2 builder = (om2) new vl2(clientBuilder, this, adUnitId, adapterFactory).b(this, false);
        SecondSplashNativeAdLoadedListener secondSplashNativeAdLoadedListener = new SecondSplashNativeAdLoadedListener(this, llAdLayout);
        try {
            builder.L6(new s5_2(secondSplashNativeAdLoadedListener));
        } catch (RemoteException e) {
            z_2.V1("Failed to add google native ad listener", e);
        }
        u_2 videoOptions = new u_2.a().a();
        d_2.a optionsBuilder = new d_2.a();
        optionsBuilder.e = videoOptions;
        d_2 build = optionsBuilder.a();
        try {
            builder.y4(new x2_2(build));
        } catch (RemoteException e2) {
            z_2.V1("Failed to specify native ad options", e2);
        }
        SecondSplashNativeAdListener secondSplashNativeAdListener = new SecondSplashNativeAdListener(this,cv_native_ad);
        try {
            builder.d1(new wk2(secondSplashNativeAdListener));
        } catch (RemoteException e3) {
            z_2.V1("Failed to set AdListener.", e3);
        }
        try {
           adLoaderNative = new r5.e_2(this, builder.z5());
        } catch (RemoteException e4) {
            z_2.U1("Failed to build AdLoader.", e4);
        }
        mo2 requestBuilder = new mo2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        no2 request = new no2(requestBuilder);
        try {
            if (adLoaderNative != null) adLoaderNative.b.K1(dl2.a(adLoaderNative.a, request));
        } catch (RemoteException e5) {
            z_2.U1("Failed to load ad.", e5);
        }
        this.appLoader = new AdLoader();
        // checkSelfPermission and requestPermissions exist only from API 23. Below that,
        // permissions are granted at install and nothing is requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> requiredPermissions = new ArrayList<>();
            List<String> requiredPermissionNames = new ArrayList<>();
            // A name is added only when collectUngrantedPermission returns false, that is, when
            // the permission is missing and no rationale is due.
            if (!collectUngrantedPermission(requiredPermissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                requiredPermissionNames.add("Write Storage");
            }
            if (!collectUngrantedPermission(requiredPermissions, "android.permission.READ_EXTERNAL_STORAGE")) {
                requiredPermissionNames.add("Read Storage");
            }
            // Only missing permissions are requested. For example, if WRITE is granted and READ is
            // not, the array holds just READ.
            if (requiredPermissions.size() > 0) {
                requestPermissions(requiredPermissions.toArray(new String[requiredPermissions.size()]), 123);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial is created and loaded on every resume. Its listener is attached after
        // loadAd is called.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new SecondSplashInterstitialListener(this));
        this.bannerImage = findViewById(R.id.ivBanner);
        this.developer = findViewById(R.id.developer);
        // Hidden on every resume until onItemsLoaded brings a non-empty list.
        this.developer.setVisibility(View.GONE);
        this.exitappList = findViewById(R.id.rvApplist);
        this.rlprivacy = findViewById(R.id.privacypolicy);
        this.rlprivacy.setOnClickListener(new OpenWebListener(SecondSplashActivity.this));
        this.getstarted = findViewById(R.id.getstarted);
        this.getstarted.setOnClickListener(new ThirdSplashLaunchListener(SecondSplashActivity.this));
        this.exitappList.setHasFixedSize(true);
        // Four columns: ten apps fill rows of 4, 4 and 2.
        this.exitappList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        this.mNetworkReceiver = new NetworkChangeReceiver(this);
        // Connectivity broadcasts reach the receiver only while the activity is resumed.
        registerReceiver(this.mNetworkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /** Adds the permission to the list when not granted; returns false if no rationale should be shown for it. */
    public boolean collectUngrantedPermission(List<String> requiredPermissions, String permission) {
        // The permission is added before the rationale check, so the list grows whenever the
        // permission is missing, whatever the return value.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requiredPermissions.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        // Granted permissions, and missing ones with a rationale due, return true.
        return true;
    }

    /**
     * Unlike the exit screen, nothing extra appears for an empty list; the grid just has no items.
     */
    public final void showAppList(ArrayList<AdItem> appList) {
        this.exitappList.setVisibility(View.VISIBLE);
        this.adapter = new SplashAppAdapter(SecondSplashActivity.this, appList);
        this.exitappList.setAdapter(SecondSplashActivity.this.adapter);
    }

    /**
     * If isExit is false, the list fills the splash grid. If isExit is true, the list is only
     * stored as SplashConfig.mineNor and not shown. In both paths a null or empty list becomes a
     * fresh empty list.
     */
    @Override
    public void onItemsLoaded(ArrayList<AdItem> appsList, boolean isExit) {
        if (!isExit) {
            if (appsList == null || appsList.size() <= 0) {
                // An empty splash list keeps the developer line hidden while still giving
                // SplashConfig.splashAds an empty, non-null list.
                this.developer.setVisibility(View.GONE);
                SplashConfig.splashAds = new ArrayList<>();
                showAppList(SplashConfig.splashAds);
                return;
            }
            // Stores the caller's own list object, not a copy, so later changes to appsList show
            // in SplashConfig.splashAds.
            SplashConfig.splashAds = appsList;
            showAppList(appsList);
            this.developer.setVisibility(View.VISIBLE);
            return;
        }
        SplashConfig.mineNor = (appsList == null || appsList.size() <= 0) ? new ArrayList<>() : appsList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return for request 1020 closes this splash.
        if (requestCode == 1020 && resultCode == RESULT_OK) {
            finish();
        }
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
        // Matches the registration made in the last onResume; unregistering a receiver never
        // registered throws IllegalArgumentException.
        unregisterReceiver(this.mNetworkReceiver);
    }

    /**
     * Codes 121 and 123 run the same check. Each storage permission starts at 0, which is
     * PackageManager.PERMISSION_GRANTED, and is then overwritten by the reported result, so a
     * permission left out of the request counts as granted. If either ends nonzero, a long toast
     * appears and the activity finishes.
     */
    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Map<String, Integer> permissionToStatusMap;
        switch (requestCode) {
            case 121:
                permissionToStatusMap = new HashMap<>();
                permissionToStatusMap.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
                permissionToStatusMap.put("android.permission.READ_EXTERNAL_STORAGE", 0);
                // Example: if only READ was requested and denied, grantResults is {-1}, so READ
                // maps to -1 while WRITE stays 0, and the activity finishes. An empty
                // grantResults, as after a cancelled request, leaves both at 0 and the screen
                // stays.
                for (int i = 0; i < permissions.length; i++) {
                    permissionToStatusMap.put(permissions[i], Integer.valueOf(grantResults[i]));
                }
                if (permissionToStatusMap.get("android.permission.WRITE_EXTERNAL_STORAGE").intValue() != 0 || permissionToStatusMap.get("android.permission.READ_EXTERNAL_STORAGE").intValue() != 0) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                    return;
                }
                return;
            case 123:
                permissionToStatusMap = new HashMap<>();
                permissionToStatusMap.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
                permissionToStatusMap.put("android.permission.READ_EXTERNAL_STORAGE", 0);
                for (int i = 0; i < permissions.length; i++) {
                    permissionToStatusMap.put(permissions[i], Integer.valueOf(grantResults[i]));
                }
                if (permissionToStatusMap.get("android.permission.READ_EXTERNAL_STORAGE").intValue() != 0 || permissionToStatusMap.get("android.permission.WRITE_EXTERNAL_STORAGE").intValue() != 0) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                    return;
                }
                return;
            // Any other request code goes to the superclass unchanged.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

}
