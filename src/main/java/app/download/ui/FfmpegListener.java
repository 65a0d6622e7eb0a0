/*
 * q3.i_2 subclass that only keeps a PIPER_MoreDownloadActivity reference; it overrides nothing, so
 * its behaviour is that of q3.i_2.
 */
package app.download.ui;

import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_MoreDownloadActivity;

public class FfmpegListener extends q3.i_2 {
    public final PIPER_MoreDownloadActivity activity;

    public FfmpegListener(PIPER_MoreDownloadActivity moreDownloadActivity) {
        activity = moreDownloadActivity;
    }
}
