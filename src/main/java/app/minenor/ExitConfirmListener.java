/*
 * Ends the exit screen on click: it dismisses the activity's dialog, reports RESULT_OK to the
 * caller and finishes.
 */
package app.minenor;

import android.app.Activity;
import android.view.View;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;

public class ExitConfirmListener implements View.OnClickListener {
    public ExitConfirmListener(ExitActivity activity) {
        this.activity = activity;
    }

    public final ExitActivity activity;

    @Override
    public void onClick(View v) {
        // Dismissing before finish keeps the dialog from outliving its activity's window.
        activity.dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
