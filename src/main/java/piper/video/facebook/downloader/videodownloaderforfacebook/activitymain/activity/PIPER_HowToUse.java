/*
 * Help screen that goes fullscreen on creation, asks for one native ad, and routes its on-screen
 * back button through onBackPressed. The ad setup runs in a fixed order: the builder from vl2 gets
 * a loaded listener tied to the container layout, then ad options that carry default video
 * options, then an ad listener tied to the card view. Only then is the loader built from
 * builder.z5() and the request sent. Each remote step catches RemoteException and logs it, so one
 * failed step does not stop the later ones. The static bindNativeAd copies a loaded k_2 ad's
 * assets into a UnifiedNativeAdView.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import i.h_2;

import m1.z_2;

import o5.e_2;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;

import r5.t_2;
import r5.u_2;

import u5.c_2;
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

import app.download.ui.NativeAdLoadedListener;
import app.download.ui.HowToUseNativeAdListener;
import app.download.ui.NoOpVideoCallback;

public class PIPER_HowToUse extends h_2 {



    @Override
    public void onBackPressed() {
        // Delegates to f.a() and does not call super.onBackPressed(), so the default back handling
        // is not run from here.
        f.a();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piper_activity_how_to_use);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        CardView cardView = findViewById(R.id.cv_native_ad);
        LinearLayout materialCardView = findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.admob_native);
        e_2.k(this, "context cannot be null");
        pl2 clientApi = am2.j.b;
        fb adapterCreator = new fb();
        // Starts as null so that a failed z5() leaves it null, and the null check before loading
        // then skips the request.
        r5.e_2 adLoader = null;
        // b(this, false) yields the builder; the om2 cast gives access to the L6, y4, d1 and z5
        // calls made below.
        om2 builder = (om2) new vl2(clientApi, this, adUnitId, adapterCreator).b(this, false);
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, materialCardView);
        try {
            // The loaded listener gets this activity and the container layout, and is wrapped in
            // s5_2 before it is registered.
            builder.L6(new s5_2(loadedListener));
        } catch (RemoteException e) {
            z_2.V1("Failed to add google native ad listener", e);
        }


        // Nothing is set on the u_2.a builder, so default video options are stored in field e
        // before a() builds the d_2 options.
        u_2 videoOptions = new u_2.a().a();
        d_2.a optionsBuilder = new d_2.a();
        optionsBuilder.e = videoOptions;
        d_2 adOptions = optionsBuilder.a();
        try {
            builder.y4(new x2_2(adOptions));
        } catch (RemoteException e) {
            z_2.V1("Failed to specify native ad options", e);
        }

        // This listener gets the card view, a different view from the container layout given to
        // the loaded listener.
        HowToUseNativeAdListener adListener = new HowToUseNativeAdListener(this, cardView);
        try {
            builder.d1(new wk2(adListener));
        } catch (RemoteException e) {
            z_2.V1("Failed to set AdListener.", e);
        }
        try {
            // z5() must come after all three registrations, because the loader is built from the
            // builder's state at that moment; r5.e_2 keeps this context as a and the built loader
            // as b.
            adLoader = new r5.e_2(this, builder.z5());
        } catch (RemoteException e) {
            z_2.U1("Failed to build AdLoader.", e);
        }

        mo2 requestBuilder = new mo2();
        // Adds one fixed entry to the request builder's d list before no2 is built from it.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        no2 adRequest = new no2(requestBuilder);
        try {
            // The request goes through adLoader.b, with dl2.a pairing the context kept in
            // adLoader.a with the request.
            if (adLoader != null) adLoader.b.K1(dl2.a(adLoader.a, adRequest));
        } catch (RemoteException e) {
            z_2.U1("Failed to load ad.", e);
        }
        findViewById(R.id.btnback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes the button behave the same as the system back key.
                PIPER_HowToUse.this.onBackPressed();
            }
        });
    }


    /**
     * Fills adView from nativeAd and hands the ad over with setNativeAd only after every asset
     * view is registered and filled. It needs nativeAd to be an h5_2, and the looked-up views to
     * be the TextView, Button, ImageView and RatingBar types that the casts assume.
     */
    public static void bindNativeAd(final PIPER_HowToUse activity, k_2 nativeAd, UnifiedNativeAdView adView) {
        t_2 mediaContent = nativeAd.h();
        // Registers the video callback on the media content before the video-or-image choice below
        // reads it.
        mediaContent.b(new NoOpVideoCallback(activity));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the media view when the ad has video content, otherwise its first image.
        if (mediaContent.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Needs h5_2's list b to hold at least one entry; entry 0 is cast through c_2.b_2 to
            // g3_2 to reach its drawable field b.
            mainImageView.setImageDrawable(((g3_2) (c_2.b_2) ((h5_2) nativeAd).b.get(0)).b);
        }

        // Each asset view has to be registered before its matching getter below can return it.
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
        h5_2 videoAdUnifiedNativeAd = (h5_2) nativeAd;
        // The icon uses GONE, so it gives up its space, while the other optional fields use
        // INVISIBLE and keep theirs.
        if (videoAdUnifiedNativeAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(videoAdUnifiedNativeAd.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        // The store text is set only when g() is non-null.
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

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last so the view is bound to an ad whose asset views are already set up.
        adView.setNativeAd(nativeAd);
    }
}
