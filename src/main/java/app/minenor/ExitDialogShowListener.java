package app.minenor;

import android.view.View;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;

/**
 * Shows the exit dialog; dialog must be created before any click.
 */
public class ExitDialogShowListener implements View.OnClickListener {
    public ExitDialogShowListener(ExitActivity activity) {
        this.activity = activity;
    }

    public final ExitActivity activity;

    @Override
    public void onClick(View v) {
        activity.dialog.show();
    }
}
