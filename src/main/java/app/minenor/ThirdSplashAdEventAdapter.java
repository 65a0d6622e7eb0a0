/*
 * Event adapter bound to the third splash activity; its onEvent override has an empty body and
 * acts on nothing.
 */
package app.minenor;

import ads.VideoEvents;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ThirdSplashActivity;

public class ThirdSplashAdEventAdapter extends VideoEvents.AdEventAdapter {
        public final ThirdSplashActivity activity;

        public ThirdSplashAdEventAdapter(ThirdSplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEvent() {
        }
    }
