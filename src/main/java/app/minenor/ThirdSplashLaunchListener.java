/*
 * Opens ThirdSplashActivity for a result under request code 1020, then shows the second splash's
 * interstitial on top if it has loaded.
 */
package app.minenor;

import android.content.Intent;
import android.view.View;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.SecondSplashActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ThirdSplashActivity;

public class ThirdSplashLaunchListener implements View.OnClickListener {
    public ThirdSplashLaunchListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    public final SecondSplashActivity activity;

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, ThirdSplashActivity.class), 1020);
        // A null or unloaded interstitial is skipped, and the launch above happens in either case.
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
