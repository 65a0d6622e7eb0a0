/*
 * Drops the SocialLinksFragment's interstitial once it has been closed or has failed to load, so a
 * spent or failed ad is not shown again. Other events are ignored or only logged.
 */
package app.download.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Clearing fragment.interstitialAd in onAdClosed() and onAdFailedToLoad() makes showInterstitialAd do nothing until the
 * fragment builds a new ad.
 */
public class SocialLinksInterstitialListener extends AdListener {
    public final SocialLinksFragment fragment;
    public SocialLinksInterstitialListener(SocialLinksFragment fragment){


        super();
        this.fragment=fragment;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {

        fragment.interstitialAd = null;

    }

    @Override
    public void onAdFailedToLoad(int i) {
        fragment.interstitialAd = null;
        // The error code is only logged; this listener does not retry the load.
        Log.i("acmeadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdOpened() {
    }


    @Override
    public void onAdLeftApplication() {

        Log.i("acmeadmobintr", "onAdLeftApplication: ");

    }
}
