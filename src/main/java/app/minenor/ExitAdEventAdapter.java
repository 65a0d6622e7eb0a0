/*
 * Event adapter bound to the exit activity; its onEvent override has an empty body, so events it
 * receives cause no action.
 */
package app.minenor;

import ads.VideoEvents;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;

public class ExitAdEventAdapter extends VideoEvents.AdEventAdapter {

        public final ExitActivity activity;

        public ExitAdEventAdapter(ExitActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEvent() {
        }
    }
