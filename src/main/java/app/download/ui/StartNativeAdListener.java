/*
 * Shows the start screen's native ad card when an ad loads and removes it from the layout when
 * loading fails, logging the error code under "acmeadmobnative".
 */
package app.download.ui;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_StartActivity;

/**
 * Toggles the visibility of a single ad card.
 */
public class StartNativeAdListener extends AdListener {

    public final CardView adView;
    public final PIPER_StartActivity activity;


    public StartNativeAdListener( PIPER_StartActivity activity,CardView adView){
      super();
        this.activity=activity;
        this.adView=adView;

    }

    @Override
    public void onAdLoaded() {
        // VISIBLE is set on every load, so a card hidden by a failure reappears if this listener
        // later hears of a load.
        adView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAdFailedToLoad(int i) {
        // GONE also removes the card from layout; the int is only logged.
        adView.setVisibility(View.GONE);
        Log.i("acmeadmobnative", "onAdFailedToLoad: " + i);

    }

}
