/*
 * Shows a loaded native ad on the how-to screen: inflates the small ad layout, has
 * PIPER_HowToUse.bindNativeAd fill it, and makes it the container's only child.
 */
package app.download.ui;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_HowToUse;

public class NativeAdLoadedListener implements u5.k_2.a {
    public final PIPER_HowToUse activity;
    public final LinearLayout adContainer;

    public NativeAdLoadedListener(PIPER_HowToUse howToUse,
                                  LinearLayout adContainer) {
        this.activity = howToUse;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(u5.k_2 nativeAd) {
        // Any exception is swallowed; if it happens before removeAllViews, the container keeps its
        // earlier views.
        try {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.s_ad_unit_admob_small, null);
            PIPER_HowToUse.bindNativeAd(activity, nativeAd, adView);
            // Clearing first lets a later ad replace an earlier one rather than stack.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        } catch (Exception e) {
        }
    }
}
