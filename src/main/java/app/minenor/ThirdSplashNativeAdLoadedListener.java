/*
 * When onUnifiedNativeAdLoaded delivers a u5.k_2 value, inflates s_ad_unit_admob_med as a
 * UnifiedNativeAdView and fills it with ThirdSplashActivity.populateNativeAdView. It then becomes
 * the container's sole child.
 */
package app.minenor;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;


import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ThirdSplashActivity;

public class ThirdSplashNativeAdLoadedListener implements u5.k_2.a {

        public final ThirdSplashActivity activity;

        public final LinearLayout layout;

        public ThirdSplashNativeAdLoadedListener(ThirdSplashActivity activity, LinearLayout layout) {
            this.activity = activity;
            this.layout = layout;
        }

        @Override
        public void onUnifiedNativeAdLoaded(u5.k_2 nativeAd) {

            // A null parent returns an unattached root, and the cast requires that root to be a
            // UnifiedNativeAdView.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.s_ad_unit_admob_med, null);
            ThirdSplashActivity.populateNativeAdView(activity, nativeAd, adView);
            // Clearing first lets a later load replace the previous ad view rather than add a
            // second one.
            layout.removeAllViews();
            layout.addView(adView);
        }
    }
