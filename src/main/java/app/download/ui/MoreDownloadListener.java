/*
 * f8.i_2 download callback bound to one PIPER_MoreDownloadActivity; blockComplete, warn,
 * completed, paused and pending are empty, so completion leaves the dialog on screen.
 */
package app.download.ui;

import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_MoreDownloadActivity;

/**
 * Drives the activity's progress dialog from progress() and error() only, with no custom number
 * text.
 */
public class MoreDownloadListener extends f8.i_2 {
    public final PIPER_MoreDownloadActivity activity;

    public MoreDownloadListener(PIPER_MoreDownloadActivity moreDownloadActivity) {
        activity = moreDownloadActivity;
    }

    @Override
    public void blockComplete(f8.a di) {
    }

    @Override
    public void error(f8.a item, Throwable throwable) {
        // The dialog closes on failure; the throwable is neither logged nor shown, and
        // activity.progressDialog must be set.
        activity.progressDialog.dismiss();
    }

    @Override
    public void warn(f8.a downloadItem) {
    }

    @Override
    public void completed(f8.a di) {
    }

    @Override
    public void progress(f8.a item, int completed, int total) {
        // Each call overwrites both bar values with the counts from the callback; the max is set
        // after the progress.
        activity.progressDialog.setProgress(completed);
        activity.progressDialog.setMax(total);
    }

    @Override
    public void paused(f8.a item, int completed, int total) {
    }

    @Override
    public void pending(f8.a di, int completed, int total) {
    }
}
