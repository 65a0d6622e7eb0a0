/*
 * An ad event adapter that keeps the start activity it was created with; its onEvent does nothing,
 * so events reaching it have no effect.
 */
package app.download.ui;

import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_StartActivity;

public class ExitAdCallback extends ads.VideoEvents.AdEventAdapter {

    public final PIPER_StartActivity activity;

    public ExitAdCallback(PIPER_StartActivity activity ){
        super();
        this.activity=activity;


    }

    @Override
    public void onEvent() {
    }
}
