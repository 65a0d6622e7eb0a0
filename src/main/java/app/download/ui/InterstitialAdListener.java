package app.download.ui;

import android.util.Log;

/**
 * Clearing fragment.interstitialAd in q() and t() makes showInterstitialAd do nothing until the
 * fragment builds a new ad.
 */
public class InterstitialAdListener extends r5.c_2 {
    public final SocialLinksFragment fragment;
    public InterstitialAdListener(SocialLinksFragment fragment){


        super();
        this.fragment=fragment;
    }

    @Override
    public void C() {
    }

    @Override
    public void q() {

        fragment.interstitialAd = null;

    }

    @Override
    public void t(int i) {
        fragment.interstitialAd = null;
        Log.i("acmeadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void G() {
    }


    @Override
    public void z() {

        Log.i("acmeadmobintr", "onAdLeftApplication: ");

    }
}
