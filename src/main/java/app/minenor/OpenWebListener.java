/*
 * Opens WebActivity from the second splash on click, using an explicit intent with no extras, so
 * this handler passes no data to it.
 */
package app.minenor;

import android.content.Intent;
import android.view.View;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.SecondSplashActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.WebActivity;

public class OpenWebListener implements View.OnClickListener {
    public OpenWebListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    public final SecondSplashActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        activity.startActivity(intent);
    }
}
