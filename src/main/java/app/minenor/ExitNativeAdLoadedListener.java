/*
 * When onUnifiedNativeAdLoaded delivers a u5.k_2 value, inflates s_ad_unit_admob_exit as a
 * UnifiedNativeAdView and has ExitActivity.populateNativeAdView fill it. That view then becomes
 * the container's only child.
 */
package app.minenor;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;


import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;

public class ExitNativeAdLoadedListener implements u5.k_2.a {

        public final ExitActivity activity;

        public final LinearLayout layout;

        public ExitNativeAdLoadedListener(ExitActivity activity, LinearLayout layout) {
            this.activity = activity;
            this.layout = layout;
        }

        @Override
        public void onUnifiedNativeAdLoaded(u5.k_2 nativeAd) {

            // A null parent yields an unattached view; the cast needs the layout's root to be a
            // UnifiedNativeAdView.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.s_ad_unit_admob_exit, null);
            ExitActivity.populateNativeAdView(activity, nativeAd, adView);
            // Clearing first makes a later load replace the earlier ad view instead of stacking
            // them.
            layout.removeAllViews();
            layout.addView(adView);
        }
    }
