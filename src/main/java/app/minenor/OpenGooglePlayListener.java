/*
 * Click handler for the exit activity that falls back to a toast when the link cannot be opened.
 */
package app.minenor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import config.SplashConfig;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;

/**
 * Opens SplashConfig.acLink in whatever app handles a VIEW intent for it.
 */
public class OpenGooglePlayListener implements View.OnClickListener {
    public OpenGooglePlayListener(ExitActivity activity) {
        this.activity = activity;
    }

    public final ExitActivity activity;

    @Override
    public void onClick(View view) {
        // Catching Exception turns any failure, such as parsing the link or finding no handler,
        // into the same short toast, so the click never crashes the exit screen.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashConfig.acLink)));
        } catch (Exception e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
        }
    }
}
