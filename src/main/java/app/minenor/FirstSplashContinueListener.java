/*
 * Continue button handler that always opens SecondSplashActivity and finishes the first splash. It
 * shows the interstitial ad when one has loaded.
 */
package app.minenor;

import android.content.Intent;
import android.view.View;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.FirstSplashActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.SecondSplashActivity;

public class FirstSplashContinueListener implements View.OnClickListener {
    public FirstSplashContinueListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    public final FirstSplashActivity activity;

    @Override
    public void onClick(View v) {
        // The next activity starts before the ad is shown, so the ad appears above it and closing
        // the ad reveals the second splash.
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.startActivity(new Intent(activity, SecondSplashActivity.class));
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(activity, SecondSplashActivity.class));
            // An ad that is missing or not loaded is dropped by clearing the field.
            activity.interstitialAd = null;
        }
        // Finishing in both branches takes the first splash off the back stack.
        activity.finish();
    }
}
