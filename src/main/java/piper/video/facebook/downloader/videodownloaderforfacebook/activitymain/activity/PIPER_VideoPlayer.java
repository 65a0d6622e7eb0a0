/*
 * Full-screen playback screen for the media Uri passed in the "videofilename" extra. onCreate
 * builds the player from a track selector, a renderers factory, a bandwidth meter shared by the
 * whole process and a data source factory with its own user agent. It then stores and attaches a
 * media source for the Uri, queues that source on the player's internal handler, and registers the
 * activity for events that arrive in onPlayerStateChanged. That callback switches the loading bar
 * and rotate button and, for .m4a or .mp3 files, starts or stops a self-reposting rotateRunnable
 * on the shared handler. The static isPortrait and repeatOne flags outlive each instance, and
 * onDestroy releases the player step by step before setting it to null.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity;

import app.util.StringBuilderFactory;
import a4.e_2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import i.h_2;

import java.util.ArrayList;
import java.util.Collections;

import k5.d_2;

import m1.z_2;

import n5.f_2;
import n5.p_2;
import n5.r_2;
import n5.u_2;

import o.c1_2;

import o5.d0_2;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;

import s4.e0_2;
import s4.l_2;

import v3.a0_2;
import v3.i0_2;
import v3.j0_2;
import v3.o_2;
import v3.s0_2;
import v3.t0_2;
import v3.t_2;
import v3.v_2;
import v3.w_2;
import v3.y_2;

import x3.k_2;

/**
 * Plays the file named by the "videofilename" extra. The playback states handled in
 * onPlayerStateChanged() drive the loading bar, the rotate button and the spinning music icon.
 */
public class PIPER_VideoPlayer extends h_2 implements Player.EventListener {
    public String videoFileName;
    public PlayerView playerView;
    public s0_2 player;
    public ImageView rotateButton, musicIcon, repeatButton;
    /**
     * Static, so every instance shares it and it survives activity recreation for as long as the
     * process lives; onCreate reads it to restore landscape and toggleFullScreen flips it.
     */
    public static boolean isPortrait = true;
    /**
     * Static like isPortrait, so a repeat choice made in one playback still holds the next time
     * this screen opens; only the STATE_ENDED branch reads it.
     */
    public static boolean repeatOne = false;
    public ProgressBar loadingBar;
    public Handler handler;

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onTracksChanged(e0_2 trackGroups, k5.k_2 trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only four states are handled, and IDLE does nothing, so the views keep whatever
        // visibility the last handled state gave them.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                loadingBar.setVisibility(View.VISIBLE);
                rotateButton.setVisibility(View.GONE);
                musicIcon.setVisibility(View.GONE);
                break;
            case Player.STATE_ENDED:
                // The audio check is a case-sensitive suffix test, so "song.mp3" matches but
                // "song.MP3" is treated as video and never gets the music icon.
                if (videoFileName.endsWith(".m4a") || videoFileName.endsWith(".mp3")) {
                    musicIcon.setVisibility(View.GONE);
                    // Removing the callback ends the rotation chain, because rotateRunnable
                    // reposts itself every time it runs.
                    handler.removeCallbacks(rotateRunnable);
                }
                // This branch only runs once playback has reached STATE_ENDED; with repeatOne
                // false nothing more happens here.
                if (repeatOne) {
                    player.q0(player.F0(), 0L);
                    player.l0(true);
                }
                break;
            case Player.STATE_IDLE:
                break;
            case Player.STATE_READY:
                loadingBar.setVisibility(View.GONE);
                rotateButton.setVisibility(View.VISIBLE);
                if (videoFileName.endsWith(".m4a") || videoFileName.endsWith(".mp3")) {
                    // Removing before posting keeps a single rotation chain when READY is reported
                    // again, for example after buffering; without it each READY would add another
                    // chain and the icon would turn faster.
                    handler.removeCallbacks(rotateRunnable);
                    musicIcon.setVisibility(View.VISIBLE);
                    handler.postDelayed(rotateRunnable, 1000);
                }

                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(w_2 error) {
    }


    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(j0_2 playbackParameters) {
    }

    @Override
    public void onTimelineChanged(t0_2 timeline, Object manifest, int reason) {
    }

    @Override
    public void onBackPressed() {
        // player is set to null at the end of onDestroy's release, hence the check.
        if (null != player) {
            player.l0(false);
            player.j0();
        }
        // The chain is stopped here as well as in onDestroy, so rotateRunnable does not keep
        // reposting while the activity finishes.
        handler.removeCallbacks(rotateRunnable);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.piper_video_player);
        // Because isPortrait is static, a rotate tap during an earlier playback makes this screen
        // open in landscape; in portrait no orientation is requested here.
        if (!isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        playerView = findViewById(R.id.videoView);
        loadingBar = findViewById(R.id.load);
        Intent intent = getIntent();
        // The extra must be present, because onPlayerStateChanged() calls endsWith on videoFileName
        // and it is parsed as the media Uri.
        videoFileName = intent.getStringExtra("videofilename");
        rotateButton = findViewById(R.id.rotate);
        repeatButton = findViewById(R.id.repeat);
        musicIcon = findViewById(R.id.musicSign);
        // A Handler built with no arguments binds to the current thread's Looper, here the main
        // thread, so rotateRunnable can animate musicIcon directly.
        handler = new Handler();

        c1_2.b = true;
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("FullScreen", isPortrait ? "--set icon full screen--" : "--set icon small full screen--");
                toggleFullScreen();
            }
        });
        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips repeatOne and swaps the icon to match; the new value only matters
                // when the next STATE_ENDED arrives.
                if (repeatOne) {
                    repeatOne = false;
                    repeatButton.setImageResource(R.drawable.ic_repeat);
                } else {
                    repeatOne = true;
                    repeatButton.setImageResource(R.drawable.ic_repeat_one);
                }
            }
        });

        d_2 trackSelector = new d_2();
        v_2 renderersFactory = new v_2(this);
        t_2 control = new t_2();
        Looper looper = d0_2.C();
        f_2 bandwidthMeter;
        // shared bandwidth meter, created once
        synchronized (z_2.class) {
            // The null check sits inside the lock on z_2.class, so two callers cannot both see
            // null and build two meters; every later player in the process gets the same instance
            // from z_2.f.
            if (z_2.f == null) {
                p_2.a meterBuilder = new p_2.a(this);
                z_2.f = new p_2(meterBuilder.a, meterBuilder.b, meterBuilder.c, meterBuilder.d, false);
            }
            bandwidthMeter = z_2.f;
        }
        player = new s0_2(this, renderersFactory, trackSelector, control, null, bandwidthMeter, new w3.a.a_2(), looper);

        playerView.setPlayer(player);
        s0_2 playerEngine = player;
        String appName = getResources().getString(R.string.app_name);
        String versionName = "?";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "?"
        }
        // The user agent joins the app_name string, the package versionName (or "?"),
        // Build.VERSION.RELEASE and the fixed ExoPlayerLib/2.10.4 tag in the form name/version
        // (Linux;Android release) ExoPlayerLib/2.10.4.
        String userAgent = appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")" + " ExoPlayerLib/2.10.4";
        r_2 dataSourceFactory = new r_2(this, userAgent);
        u_2 drmSessionManager = new u_2();
        l_2 mediaSource = new s4.r_2(Uri.parse(videoFileName), dataSourceFactory, new e_2(), drmSessionManager, null, 1048576, null, null);

        // prepare the player with the new media source
        playerEngine.l();
        if (playerEngine.A != null) {
            playerEngine.A.f(playerEngine.m);
            w3.a analyticsCollector = playerEngine.m;

            // The loop walks a copy of e.a, so O may change the original list without breaking the
            // iteration.
            for (w3.a.b_2 listenerEntry : new ArrayList<>(analyticsCollector.e.a)) {
                  analyticsCollector.O(listenerEntry.c, listenerEntry.a);
            }

        }
        // The same mediaSource is stored in A, given to h and later sent as the message object, so
        // the f(m) call on A in onDestroy reaches this instance.
        playerEngine.A = mediaSource;
        mediaSource.h(playerEngine.d, playerEngine.m);
        k_2 audioFocusManager = playerEngine.n;
        boolean playWhenReady = playerEngine.r0();
        int playerCommand;
        if (playWhenReady) {
            if (audioFocusManager.d != 0) {
                audioFocusManager.a(true);
            }
            playerCommand = 1;
        } else {
            playerCommand = -1;
        }

        playerEngine.k(playerEngine.r0(), playerCommand);

        y_2 playerImpl = playerEngine.c;

        playerImpl.s = null;

        i0_2 playbackInfo = playerImpl.e(true, true, 2);
        playerImpl.p = true;
        playerImpl.o++;
        
        v3.z_2 internalPlayer = playerImpl.f;
        
        // obtainMessage packs what 0, arg1 1, arg2 1 and the media source as obj, and sendToTarget
        // queues it, so the source is handled on that handler's own thread rather than inside this
        // call.
        internalPlayer.h.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
        
        playerImpl.s(playbackInfo, false, 4, 1, false);

        player.l0(true);
        player.l();
        y_2 eventForwarder = player.c;
        // addIfAbsent adds the wrapper only when no equal entry is already in h, so repeating this
        // step does not register the activity twice.
        eventForwarder.h.addIfAbsent(new o_2.a(this));
    }

    public Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run turns the icon 45 degrees over 1000 ms and reposts itself 1000 ms later, so
            // eight runs (8 × 45 = 360) make one full turn every 8 seconds; the chain ends only
            // through removeCallbacks in STATE_ENDED, a repeated READY, onBackPressed or
            // onDestroy.
            musicIcon.animate().setDuration(1000).rotationBy(45).start();
            handler.postDelayed(rotateRunnable, 1000);
        }
    };

    @Override
    public void onDestroy() {
        if (null != player) {
            // release the player
            s0_2 playerEngine = player;
            playerEngine.l();
            playerEngine.n.a(true);
            y_2 playerImpl = playerEngine.c;
            Log.i("ExoPlayerImpl",
                    StringBuilderFactory.newBuilder("Release ").append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [")
                    .append("ExoPlayerLib/2.10.4").append("] [").append(d0_2.e).append("] [").append(a0_2.b())
                    .append("]").toString());
            v3.z_2 internalPlayer = playerImpl.f;
            // wait() needs the lock on internalPlayer and releases it while blocked; the loop
            // rechecks x after every wake-up, so an early wake does not end the wait.
            synchronized (internalPlayer) {
                if (!internalPlayer.x) {
                    internalPlayer.h.c(7);
                    boolean wasInterrupted = false;
                    while (!internalPlayer.x) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            // An interrupt does not cut the wait short; it is remembered, and the
                            // thread's interrupt status is restored once x is true, so code
                            // further up can still see it.
                            wasInterrupted = true;
                        }
                    }
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            playerImpl.e.removeCallbacksAndMessages(null);
            playerImpl.t = playerImpl.e(false, false, 1);
            playerEngine.f();
            // The surface is released only when r is set, but q is cleared in both cases so no
            // reference to it remains.
            Surface surface = playerEngine.q;
            if (surface != null) {
                if (playerEngine.r) {
                    surface.release();
                }
                playerEngine.q = null;
            }
            // Detaching A with m and clearing it undoes the attach done in onCreate with the same
            // m.
            if (playerEngine.A != null) {
                playerEngine.A.f(playerEngine.m);
                playerEngine.A = null;
            }
            if (playerEngine.G) {
                throw null;
            }
            playerEngine.l.b(playerEngine.m);
            playerEngine.B = Collections.emptyList();
            // Setting player to null marks the release as done for onBackPressed and for any later
            // pass through onDestroy.
            player = null;
        }
        // Stopping the chain here keeps rotateRunnable, which holds musicIcon and handler, from
        // reposting after the activity is gone.
        handler.removeCallbacks(rotateRunnable);
        super.onDestroy();
    }

    /**
     * The result is stored in the static isPortrait, so onCreate restores it next time; going back
     * to portrait leaves FLAG_FULLSCREEN in place, as onCreate already set it for the whole
     * window.
     */
    public void toggleFullScreen() {
        if (isPortrait) {
            Log.v("FullScreen","-----------Set full screen SCREEN_ORIENTATION_LANDSCAPE------------");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isPortrait = false;
        } else {
            Log.v("FullScreen","-----------Set small screen SCREEN_ORIENTATION_PORTRAIT------------");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isPortrait = true;
        }
    }
}
