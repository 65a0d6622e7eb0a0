/*
 * Reveals the exit activity's bottom layout with a slide-in animation when the banner is clicked.
 */
package app.minenor;

import android.view.View;
import android.view.animation.AnimationUtils;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;

public class ExitBannerClickListener implements View.OnClickListener {
    public ExitBannerClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    public final ExitActivity activity;

    @Override
    public void onClick(View v) {
        // Acts only when the layout is GONE, so repeated clicks neither restart the animation nor
        // touch a view that is INVISIBLE or already showing.
        if (activity.bottomLayout.getVisibility() == View.GONE) {
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.bottomLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.ad_anim_bottom_slide));
        }
    }
}
