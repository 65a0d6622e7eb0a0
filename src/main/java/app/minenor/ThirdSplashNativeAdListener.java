/*
 * Shows the third splash's ad container once an ad loads and hides it when loading fails.
 */
package app.minenor;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ThirdSplashActivity;

public class ThirdSplashNativeAdListener extends AdListener {

        public final ThirdSplashActivity activity;

        public final LinearLayout layout;

        public ThirdSplashNativeAdListener(ThirdSplashActivity activity, LinearLayout layout) {
            this.activity = activity;
            this.layout = layout;
        }

        @Override
        public void onAdLoaded() {
            layout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // GONE frees the container's space when there is no ad; the error code is logged under
            // the dsityadmobnative tag.
            layout.setVisibility(View.GONE);
            Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
        }

    }
