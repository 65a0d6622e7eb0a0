/*
 * Keeps UrlInputFragment's interstitialAd field set only while the ad can still be shown. After
 * the ad closes or fails to load the field is nulled, and leaving the app is only logged.
 */
package app.download.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Clears the fragment's interstitialAd from onAdClosed() and onAdFailedToLoad(), so its next search click skips the ad.
 */
public class UrlInputInterstitialListener extends AdListener {
    public final UrlInputFragment fragment;

    public UrlInputInterstitialListener(UrlInputFragment fragment) {
         this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        // Nulling after close means a shown interstitial is never shown a second time.
        fragment.interstitialAd = null;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // Logs the int it is given under the "acmeadmobintr" tag.
        fragment.interstitialAd = null;
        Log.i("acmeadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("acmeadmobintr", "onAdLeftApplication: ");
    }
}
