/*
 * Shows or hides the exit screen's ad container according to whether the ad load succeeds or
 * fails.
 */
package app.minenor;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;

public class ExitNativeAdListener extends AdListener {

        public final ExitActivity activity;

        public final LinearLayout layout;

        public ExitNativeAdListener(ExitActivity activity, LinearLayout layout) {
            this.activity = activity;
            this.layout = layout;
        }

        @Override
        public void onAdLoaded() {
            layout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // GONE rather than INVISIBLE frees the container's space when no ad is available; the
            // error code is logged under the dsityadmobnative tag.
            layout.setVisibility(View.GONE);
            Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
        }

    }
