package app.download.ui;

import android.util.Log;

/**
 * Clears the fragment's interstitialAd from q() and t(), so its next search click skips the ad.
 */
public class InterstitialAdListener2 extends r5.c_2 {
    public final UrlInputFragment fragment;

    public InterstitialAdListener2(UrlInputFragment fragment) {
         this.fragment = fragment;
    }

    @Override
    public void q() {
        fragment.interstitialAd = null;
    }

    @Override
    public void C() {
    }

    @Override
    public void G() {
    }

    @Override
    public void t(int i) {
        // Logs the int it is given under the "acmeadmobintr" tag.
        fragment.interstitialAd = null;
        Log.i("acmeadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void z() {
        Log.i("acmeadmobintr", "onAdLeftApplication: ");
    }
}
