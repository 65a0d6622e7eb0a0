/*
 * Receives the start screen's loaded native ad. It inflates the small ad layout, has
 * PIPER_StartActivity.bindNativeAd fill it, and puts it in the container in place of whatever was
 * there.
 */
package app.download.ui;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_StartActivity;

/** Puts the loaded native ad, bound by PIPER_StartActivity.bindNativeAd, in the main screen's container. */
public class StartLayoutListener implements u5.k_2.a {
    public final PIPER_StartActivity activity;
    public final LinearLayout adContainer;

    public StartLayoutListener(PIPER_StartActivity activity, LinearLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(u5.k_2 nativeAd) {
        // An exception while inflating or binding leaves the container as it was, and the
        // exception is dropped without a log.
        try {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.s_ad_unit_admob_small, null);
            PIPER_StartActivity.bindNativeAd(activity, nativeAd, adView);
            // Clearing first keeps only one ad view in the container when a later ad arrives.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception e) {
        }
    }
}
