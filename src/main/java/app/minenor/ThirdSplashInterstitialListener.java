/*
 * Tracks the third splash's interstitial ad. When the ad closes or fails to load, the activity's
 * interstitialAd field is set to null, so later checks see no ad.
 */
package app.minenor;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ThirdSplashActivity;

public class ThirdSplashInterstitialListener extends AdListener {
        public ThirdSplashInterstitialListener(ThirdSplashActivity activity) {
            this.activity = activity;
        }

        public final ThirdSplashActivity activity;

        @Override
        public void onAdClosed() {
            activity.interstitialAd = null;
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(int error) {
            activity.interstitialAd = null;
            // Load failures and leaving the app are logged under the dsityadmobintr tag; the load
            // and open callbacks have empty bodies.
            Log.i("dsityadmobintr", "onAdFailedToLoad: " + error);
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
            Log.i("dsityadmobintr", "onAdLeftApplication: ");
        }
    }
