/*
 * Dialog button handler for PIPER_MoreDownloadActivity: it makes two calls into f8.p_2, in this
 * order, and then closes the activity's progress dialog.
 */
package app.download.ui;

import android.content.DialogInterface;

import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_MoreDownloadActivity;

public class CancelDownloadClickListener implements DialogInterface.OnClickListener {
    public final PIPER_MoreDownloadActivity activity;

    public CancelDownloadClickListener(PIPER_MoreDownloadActivity moreDownloadActivity) {
        activity = moreDownloadActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        f8.p_2.c().g();
        f8.p_2.a.a.b();
        // Requires activity.progressDialog to be set when the button is pressed.
        activity.progressDialog.dismiss();
    }
}
