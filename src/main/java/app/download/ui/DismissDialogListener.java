/*
 * Dialog button handler that only dismisses the dialog it was pressed in; the download view given
 * to the constructor is held but not read by onClick.
 */
package app.download.ui;

import android.content.DialogInterface;

import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_DownloadView;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final PIPER_DownloadView view;

    public DismissDialogListener(PIPER_DownloadView downloadView) {
         view = downloadView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
