/*
 * When onUnifiedNativeAdLoaded delivers a u5.k_2 value, inflates s_ad_unit_admob_small as a
 * UnifiedNativeAdView and fills it with SecondSplashActivity.populateNativeAdView. The result then
 * replaces whatever the container held.
 */
package app.minenor;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;


import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.SecondSplashActivity;

public class SecondSplashNativeAdLoadedListener implements u5.k_2.a {

        public final SecondSplashActivity activity;

        public final LinearLayout layout;

        public SecondSplashNativeAdLoadedListener(SecondSplashActivity activity, LinearLayout layout) {
            this.activity = activity;
            this.layout = layout;
        }

        @Override
        public void onUnifiedNativeAdLoaded(u5.k_2 nativeAd) {
            // Any exception is swallowed. If it comes from inflating or populating, the container
            // keeps its old children; if it comes from addView, the container is left empty.
            try {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.s_ad_unit_admob_small, null);
                SecondSplashActivity.populateNativeAdView(activity, nativeAd, adView);
                layout.removeAllViews();
                layout.addView(adView);
            } catch (Exception ignored) {
            }
        }
    }
