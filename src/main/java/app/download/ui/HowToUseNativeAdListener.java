/*
 * Listener given to the how-to-use screen's native ad loader, so the ad card appears only once an
 * ad has loaded. Until a callback arrives, the card keeps the visibility its layout gives it.
 */
package app.download.ui;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_HowToUse;

/**
 * Shows the card from onAdLoaded() and hides it from onAdFailedToLoad(). The error code is logged under the
 * "acmeadmobnative" tag.
 */
public class HowToUseNativeAdListener extends AdListener {
    public final PIPER_HowToUse activity;
    public final CardView adCard;

    public HowToUseNativeAdListener(PIPER_HowToUse howToUse, CardView card) {
        this.activity = howToUse;
        this.adCard = card;
    }

    @Override
    public void onAdLoaded() {
        adCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE, not INVISIBLE, frees the card's space in the layout.
        adCard.setVisibility(View.GONE);
        Log.i("acmeadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
