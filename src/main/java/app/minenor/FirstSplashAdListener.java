/*
 * Ad listener for the first splash activity whose load, failure, open, leave-application and close
 * callbacks all have empty bodies, so none of these events changes the activity.
 */
package app.minenor;

import com.google.android.gms.ads.AdListener;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.FirstSplashActivity;

public class FirstSplashAdListener extends AdListener {

        /**
         * Kept from construction; no callback here reads it.
         */
        public final FirstSplashActivity activity;

        public FirstSplashAdListener(FirstSplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdClosed() {
        }
    }
