package app.minenor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;

import app.util.StringBuilderFactory;

/**
 * Opens this app's own store listing through a market: link built from the package name.
 */
public class MarketLinkListener implements View.OnClickListener {
    public MarketLinkListener(ExitActivity activity) {
        this.activity = activity;
    }

    public final ExitActivity activity;

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(StringBuilderFactory.newBuilder("market://details?id=").append(activity.getPackageName()).toString());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // With no app for market: links, ActivityNotFoundException is caught and a long toast
            // is shown; other exceptions still propagate.
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
