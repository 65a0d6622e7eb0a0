/*
 * Starts SecondSplashActivity from the exit activity on click. Unlike the confirm handler, it
 * neither finishes the exit activity nor sets a result, so it stays on the back stack.
 */
package app.minenor;

import android.content.Intent;
import android.view.View;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.SecondSplashActivity;

public class StartSecondSplashListener implements View.OnClickListener {
    public StartSecondSplashListener(ExitActivity activity) {
        this.activity = activity;
    }

    public final ExitActivity activity;

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SecondSplashActivity.class));
    }
}
