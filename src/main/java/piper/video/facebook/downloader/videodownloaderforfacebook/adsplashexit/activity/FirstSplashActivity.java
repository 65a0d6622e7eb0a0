/*
 * Shows a countdown splash while an interstitial ad loads. After 200 ms a five-frame image
 * countdown starts, and at 6000 ms the countdown image is hidden and a blinking start button is
 * enabled. Both steps are posted to one Handler, and onDestroy clears its pending callbacks so
 * they cannot touch views after the activity is gone. Clicks on start go to
 * FirstSplashContinueListener, ad events to FirstSplashAdListener, and back presses are ignored.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.minenor.FirstSplashAdListener;
import app.minenor.FirstSplashContinueListener;

import i.h_2;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;

public class FirstSplashActivity extends h_2{

   public ImageView countImage;
    public InterstitialAd interstitialAd;
    public ImageView start;
    /**
     * Shared by both delayed tasks so onDestroy can cancel them with one call.
     */
    public final Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_first_splash);

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        this.interstitialAd.setAdListener(new FirstSplashAdListener(this));
        if(interstitialAd!=null)
        interstitialAd.loadAd(new AdRequest.Builder().build());


        countImage = findViewById(R.id.iv_count);
        start = findViewById(R.id.start);
        start.setOnClickListener(new FirstSplashContinueListener(this));
        // The frames start at 200 ms and last 5 × 1200 = 6000 ms, ending at 6200 ms. Hiding
        // countImage at 6000 ms cuts the last frame 200 ms short.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countImage.setVisibility(View.GONE);
                start.setEnabled(true);
                start.setVisibility(View.VISIBLE);
                start.setImageDrawable(getResources().getDrawable(R.drawable.skip1));
                // Fades in over 200 ms. Reversing with an infinite count, it fades back out,
                // giving one blink every 400 ms.
                AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(200);
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                start.startAnimation(anim);
            }
        }, 6000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimationDrawable animationdrawable = new AnimationDrawable();
                animationdrawable.addFrame(getResources().getDrawable(R.drawable.five), 1200);
                animationdrawable.addFrame(getResources().getDrawable(R.drawable.four), 1200);
                animationdrawable.addFrame(getResources().getDrawable(R.drawable.three), 1200);
                animationdrawable.addFrame(getResources().getDrawable(R.drawable.two), 1200);
                animationdrawable.addFrame(getResources().getDrawable(R.drawable.one), 1200);
                // One-shot, so the animation stops on its last frame instead of looping.
                animationdrawable.setOneShot(true);
                countImage.setImageDrawable(animationdrawable);

                // Started only after the drawable is set on countImage, inside the posted task.
                animationdrawable.start();
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes all callbacks and messages, so neither delayed task can still run.
        handler.removeCallbacksAndMessages(null);
    }
}
