/*
 * Event adapter bound to the second splash activity; its onEvent override has an empty body, so
 * the events it gets trigger nothing.
 */
package app.minenor;

import ads.VideoEvents;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.SecondSplashActivity;

public class SecondSplashAdEventAdapter extends VideoEvents.AdEventAdapter {
        public final SecondSplashActivity activity;

        public SecondSplashAdEventAdapter(SecondSplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEvent() {
        }
    }
