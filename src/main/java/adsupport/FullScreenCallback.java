/*
 * Ties a full-screen ad's events to its AppOpenManager. Showing sets the shared static isShowingAd
 * flag. Dismissal drops the spent ad, clears the flag and asks the owner to load a fresh one. A
 * failure to show is only logged, with the flag left as it was.
 */
package adsupport;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.AppOpenManager;

/** Keeps AppOpenManager's showing flag while its ad is up, and loads the next ad once it is dismissed. */
public class FullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager owner;

    public FullScreenCallback(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        owner.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(int errorCode) {
        Log.d("AppOpenManager", "failed to show: " + errorCode);
    }
}
