/*
 * Start screen that goes fullscreen, asks for one native ad through the same builder sequence as
 * PIPER_HowToUse, and then builds a three-page ViewPager (Home, Link, History) linked to a
 * TabLayout. The ad sequence is: loaded listener, default video options, ad listener, then loader
 * build and request. Each ad step that throws RemoteException is logged and skipped, so the pager
 * is still set up after such failures. Back navigation first returns to the first page, and only
 * finishes the activity when that page is already showing. bindNativeAd binds a loaded ad into a
 * UnifiedNativeAdView the same way as in PIPER_HowToUse, but with ExitAdCallback for video events.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.tabs.TabLayout;

import i.h_2;

import java.util.ArrayList;
import java.util.List;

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


import m1.z_2;

import app.download.ui.StartNativeAdListener;
import app.download.ui.ExitAdCallback;
import app.download.ui.UrlInputFragment;
import app.download.ui.StartLayoutListener;
import app.download.ui.SocialLinksFragment;
import app.download.ui.DownloadTabsFragment;

public class PIPER_StartActivity extends h_2 {
    /**
     * Assigned in onCreate and linked to viewPager once the adapter is in place.
     */
    public TabLayout tabLayout;
    /**
     * onBackPressed reads this field, so it has to be assigned in onCreate before any back press.
     */
    public ViewPager viewPager;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piper_activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);








        CardView cardView = findViewById(R.id.cv_native_ad);
        LinearLayout materialCardView = findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.admob_native);
        e_2.k(this, "context cannot be null");
        pl2 clientApi = am2.j.b;
        fb adapterCreator = new fb();
        // Stays null if z5() fails, and the load step checks for that case.
        r5.e_2 adLoader = null;
        // b(this, false) yields the builder; the om2 cast gives access to the registration and
        // build calls below.
        om2 builder = (om2) new vl2(clientApi, this, adUnitId, adapterCreator).b(this, false);
        // Gets this activity and the container layout; it is registered as the loaded listener
        // through s5_2.
        StartLayoutListener loadedListener = new StartLayoutListener(this, materialCardView);
        try {
            builder.L6(new s5_2(loadedListener));
        } catch (RemoteException e) {
            z_2.V1("Failed to add google native ad listener", e);
        }


        // Default video options go into field e of the options builder before a() builds d_2.
        u_2 videoOptions = new u_2.a().a();
        d_2.a optionsBuilder = new d_2.a();
        optionsBuilder.e = videoOptions;
        d_2 adOptions = optionsBuilder.a();
        try {
            builder.y4(new x2_2(adOptions));
        } catch (RemoteException e) {
            z_2.V1("Failed to specify native ad options", e);
        }

        // Gets the card view and is registered, wrapped in wk2, as the ad listener.
        StartNativeAdListener adListener = new StartNativeAdListener(this, cardView);
        try {
            builder.d1(new wk2(adListener));
        } catch (RemoteException e) {
            z_2.V1("Failed to set AdListener.", e);
        }
        try {
            // Built only after the loaded listener, options and ad listener are registered, so the
            // loader holds all three.
            adLoader = new r5.e_2(this, builder.z5());
        } catch (RemoteException e) {
            z_2.U1("Failed to build AdLoader.", e);
        }

        mo2 requestBuilder = new mo2();
        // Adds one fixed entry to the request builder's d list before no2 is built from it.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        no2 adRequest = new no2(requestBuilder);
        try {
            // Sends the request through the loader's b, with dl2.a combining the stored context a
            // and the request.
            if (adLoader != null) adLoader.b.K1(dl2.a(adLoader.a, adRequest));
        } catch (RemoteException e) {
            z_2.U1("Failed to load ad.", e);
        }
        // The listener is attached before viewPager is assigned, but it only runs on a later
        // click, after onCreate has set the field.
        findViewById(R.id.btnback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PIPER_StartActivity.this.onBackPressed();
            }
        });

        this.viewPager = findViewById(R.id.viewpager);

        this.tabLayout = findViewById(R.id.tabs);

        ViewPager viewPager2 = this.viewPager;
        // Uses the support fragment manager, so the pages are managed as androidx fragments.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());


        // Insertion order sets the page index: Home is page 0, which onBackPressed returns to,
        // Link is 1 and History is 2.
        pagerAdapter.fragments.add(new SocialLinksFragment());
        pagerAdapter.titles.add("Home");


        pagerAdapter.fragments.add(new UrlInputFragment());
        pagerAdapter.titles.add("Link");


        pagerAdapter.fragments.add(new DownloadTabsFragment());
        pagerAdapter.titles.add("History");
        // Set after all three pages are added, so getCount() reports 3 from the start.
        viewPager2.setAdapter(pagerAdapter);

        // Called after the adapter is set, so the tabs take their labels from getPageTitle: Home,
        // Link, History.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    /**
     * fragments and titles must stay the same length and order: getCount() counts only fragments,
     * and getPageTitle(i) reads titles by the same index.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        /**
         * FragmentPagerAdapter keeps each fragment it creates attached once the pager first shows
         * that page.
         */
        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // The pager only asks for indexes in the range 0 to getCount() - 1, and these map
            // directly onto the fragments list.
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }

    @Override
    public void onBackPressed() {
        // For example, on History (page 2) back jumps straight to Home (page 0), and a second back
        // press then finishes.
        if (this.viewPager.getCurrentItem() != 0) {
            this.viewPager.setCurrentItem(0);
        } else {
            try {
                // Any exception thrown by finish() is swallowed, so back on the first page never
                // propagates an error.
                finish();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same binding as PIPER_HowToUse.bindNativeAd except that video events go to ExitAdCallback.
     * It needs nativeAd to be an h5_2 and, in the image case, at least one entry in its list b.
     */
    public static void bindNativeAd(final PIPER_StartActivity activity, k_2 nativeAd, UnifiedNativeAdView adView) {
        t_2 mediaContent = nativeAd.h();
        mediaContent.b(new ExitAdCallback(activity));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the media view when the ad has video content, otherwise its first image.
        if (mediaContent.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Entry 0 of h5_2's list b is cast through c_2.b_2 to g3_2 to reach its drawable field
            // b.
            mainImageView.setImageDrawable(((g3_2) (c_2.b_2) ((h5_2) nativeAd).b.get(0)).b);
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
        h5_2 videoAdUnifiedNativeAd = (h5_2) nativeAd;
        // A missing icon is hidden with GONE, which collapses its space, unlike the INVISIBLE used
        // for the other optional fields.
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

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        // When present, the rating is unboxed with floatValue(); for example, 4.0 fills four
        // stars.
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

        // Runs last, once every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
