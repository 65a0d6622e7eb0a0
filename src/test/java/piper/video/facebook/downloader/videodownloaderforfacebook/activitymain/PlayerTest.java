package piper.video.facebook.downloader.videodownloaderforfacebook.activitymain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_VideoPlayer;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Before
    public void setUp() {
        PIPER_VideoPlayer.isPortrait = true;
        PIPER_VideoPlayer.repeatOne = false;
    }

    static ActivityController<PIPER_VideoPlayer> open(String media, long durationMs) {
        return create(media, durationMs).start().resume().visible();
    }

    static ActivityController<PIPER_VideoPlayer> create(String media, long durationMs) {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(media)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PIPER_VideoPlayer.class).putExtra("videofilename", media);
        return Robolectric.buildActivity(PIPER_VideoPlayer.class, intent).create();
    }

    static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void openingALinkShowsLoadingThenRotateWhenReady() throws Exception {
        ActivityController<PIPER_VideoPlayer> controller = create("https://video.example/clip.mp4", 5000);
        PIPER_VideoPlayer player = controller.get();
        List<Integer> states = new CopyOnWriteArrayList<>();
        player.player.c.h.add(new v3.o_2.a(new PlayerEvents(states)));
        assertEquals(View.VISIBLE, player.loadingBar.getVisibility());
        assertEquals(View.GONE, player.rotateButton.getVisibility());
        controller.start().resume().visible();
        LocalServer.waitFor(() -> player.rotateButton.getVisibility() == View.VISIBLE);
        assertEquals(List.of(2, 3), states);
        assertEquals(View.GONE, player.loadingBar.getVisibility());
        assertEquals(View.GONE, player.musicIcon.getVisibility());
        assertSame(player.player, player.playerView.player);
    }

    @Test
    public void anMp3SpinsTheMusicSignWhilePlayingAndHidesItAtTheEnd() throws Exception {
        PIPER_VideoPlayer player = open("/sdcard/Music/song.mp3", 3000).get();
        LocalServer.waitFor(() -> player.musicIcon.getVisibility() == View.VISIBLE);
        advance(2100);
        assertTrue(player.musicIcon.getRotation() >= 45f);
        advance(1000);
        assertEquals(View.GONE, player.musicIcon.getVisibility());
        float stopped = player.musicIcon.getRotation();
        advance(3000);
        assertEquals(stopped, player.musicIcon.getRotation(), 0.01f);
    }

    @Test
    public void repeatOneTogglesItsIconAndRestartsAtTheEnd() throws Exception {
        PIPER_VideoPlayer player = open("/sdcard/Movies/loop.mp4", 1000).get();
        List<Integer> states = new CopyOnWriteArrayList<>();
        LocalServer.waitFor(() -> player.rotateButton.getVisibility() == View.VISIBLE);
        player.player.c.h.add(new v3.o_2.a(new PlayerEvents(states)));
        player.repeatButton.performClick();
        assertEquals(R.drawable.ic_repeat_one, shadowOf(player.repeatButton.getDrawable()).getCreatedFromResId());
        advance(1000);
        assertEquals(List.of(4, 2, 3), states);
        player.repeatButton.performClick();
        assertEquals(R.drawable.ic_repeat, shadowOf(player.repeatButton.getDrawable()).getCreatedFromResId());
        advance(3000);
        assertEquals(List.of(4, 2, 3, 4), states);
    }

    @Test
    public void rotateSwitchesLandscapeAndPortrait() {
        PIPER_VideoPlayer player = open("/sdcard/Movies/clip.mp4", 1000).get();
        player.rotateButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.rotateButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
    }

    @Test(timeout = 20000)
    public void backAndLeavingReleaseThePlayer() throws Exception {
        ActivityController<PIPER_VideoPlayer> controller = open("/sdcard/Music/song.mp3", 3000);
        PIPER_VideoPlayer player = controller.get();
        LocalServer.waitFor(() -> player.musicIcon.getVisibility() == View.VISIBLE);
        v3.z_2 internal = player.player.c.f;
        player.onBackPressed();
        assertFalse(player.player.r0());
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        assertNull(player.player);
        assertTrue(internal.x);
    }

    /** Keeps the playback states the player reports. */
    static class PlayerEvents implements v3.m0_2.a {
        final List<Integer> states;

        PlayerEvents(List<Integer> states) {
            this.states = states;
        }

        @Override public void e(boolean playWhenReady, int state) { states.add(state); }
        @Override public void c() {}
        @Override public void t(s4.e0_2 groups, k5.k_2 selections) {}
        @Override public void f(boolean loading) {}
        @Override public void h(int mode) {}
        @Override public void w(boolean shuffle) {}
        @Override public void m(v3.w_2 error) {}
        @Override public void l(int reason) {}
        @Override public void y(v3.j0_2 parameters) {}
        @Override public void k(v3.t0_2 timeline, Object manifest, int reason) {}
    }
}
