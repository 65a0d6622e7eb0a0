/*
 * Ties a PIPER_DownloadView to one p3.a request; SdDownloadClickListener stores an instance in
 * that request's k field. The class declares no methods of its own.
 */
package app.download.ui;

import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_DownloadView;

public class DownloadStartListener implements i3.b_2 {
    public final PIPER_DownloadView view;
    public final p3.a downloadTask;

    public DownloadStartListener(PIPER_DownloadView downloadView,
                                 p3.a downloadTask) {
         view = downloadView;
        this.downloadTask = downloadTask;
    }
}
