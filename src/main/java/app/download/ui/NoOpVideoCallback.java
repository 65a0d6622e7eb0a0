package app.download.ui;

import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_HowToUse;

/**
 * onEvent() does nothing; the screen reference is only held.
 */
public class NoOpVideoCallback extends ads.VideoEvents.AdEventAdapter {
    public final PIPER_HowToUse activity;

    public NoOpVideoCallback(PIPER_HowToUse howToUse) {
        this.activity = howToUse;
    }

    @Override
    public void onEvent() {
    }
}
