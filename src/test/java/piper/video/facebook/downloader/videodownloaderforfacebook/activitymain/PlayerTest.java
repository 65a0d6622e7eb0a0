/*
 * Robolectric tests of the PIPER_VideoPlayer activity. Each test seeds a fake duration for one
 * media path in ShadowMediaMetadataRetriever, starts the activity with that path as the
 * videofilename extra, then drives the main looper with advance or LocalServer.waitFor to check
 * the loading state, the music-icon spin, repeat, rotate and teardown. create only reaches
 * onCreate, so a test can inspect the views before start and resume. open carries on to a resumed,
 * visible activity.
 */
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
        // Both fields are static, so values left by one test would otherwise carry into the next.
        // The rotate test relies on this portrait start for its first click to give landscape.
        PIPER_VideoPlayer.isPortrait = true;
        PIPER_VideoPlayer.repeatOne = false;
    }

    static ActivityController<PIPER_VideoPlayer> open(String media, long durationMs) {
        return create(media, durationMs).start().resume().visible();
    }

    static ActivityController<PIPER_VideoPlayer> create(String media, long durationMs) {
        // Metadata is keyed by the DataSource built from the same Uri the activity receives, so
        // only that media path reports durationMs as its duration string.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(media)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PIPER_VideoPlayer.class).putExtra("videofilename", media);
        return Robolectric.buildActivity(PIPER_VideoPlayer.class, intent).create();
    }

    static void advance(long ms) {
        // idleFor moves the paused main-looper clock forward by ms and runs every task due by
        // then, so timed animations and callbacks advance without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void openingALinkShowsLoadingThenRotateWhenReady() throws Exception {
        // The activity is only created here, so the loading bar and the hidden rotate button are
        // checked before playback can start.
        ActivityController<PIPER_VideoPlayer> controller = create("https://video.example/clip.mp4", 5000);
        PIPER_VideoPlayer player = controller.get();
        assertEquals(View.VISIBLE, player.loadingBar.getVisibility());
        assertEquals(View.GONE, player.rotateButton.getVisibility());
        controller.start().resume().visible();
        // The rotate button turning visible is the readiness signal; at that point the loading bar
        // must be gone and, for an mp4, no music icon shown.
        LocalServer.waitFor(() -> player.rotateButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, player.loadingBar.getVisibility());
        assertEquals(View.GONE, player.musicIcon.getVisibility());
    }

    @Test
    public void anMp3SpinsTheMusicSignWhilePlayingAndHidesItAtTheEnd() throws Exception {
        // With a 3000 ms track, the icon should have turned at least 45 degrees after 2100 ms, and
        // by 3100 ms playback has ended, so the icon is GONE.
        PIPER_VideoPlayer player = open("/sdcard/Music/song.mp3", 3000).get();
        LocalServer.waitFor(() -> player.musicIcon.getVisibility() == View.VISIBLE);
        advance(2100);
        assertTrue(player.musicIcon.getRotation() >= 45f);
        advance(1000);
        assertEquals(View.GONE, player.musicIcon.getVisibility());
        // The rotation recorded at the end must not change over a further 3000 ms, which shows the
        // spin stopped with playback.
        float stopped = player.musicIcon.getRotation();
        advance(3000);
        assertEquals(stopped, player.musicIcon.getRotation(), 0.01f);
    }

    @Test
    public void repeatOneTogglesItsIconAndRestartsAtTheEnd() throws Exception {
        PIPER_VideoPlayer player = open("/sdcard/Music/loop.mp3", 1000).get();
        LocalServer.waitFor(() -> player.musicIcon.getVisibility() == View.VISIBLE);
        player.repeatButton.performClick();
        // getCreatedFromResId tells which drawable resource the button image was made from, so it
        // identifies the repeat mode's icon.
        assertEquals(R.drawable.ic_repeat_one, shadowOf(player.repeatButton.getDrawable()).getCreatedFromResId());
        // The track lasts 1000 ms, so 1500 ms in repeat-one passes its end; a still-visible icon
        // means it restarted. After switching back, another 1000 ms reaches the end and hides it.
        advance(1500);
        assertEquals(View.VISIBLE, player.musicIcon.getVisibility());
        player.repeatButton.performClick();
        assertEquals(R.drawable.ic_repeat, shadowOf(player.repeatButton.getDrawable()).getCreatedFromResId());
        advance(1000);
        assertEquals(View.GONE, player.musicIcon.getVisibility());
    }

    @Test
    public void rotateSwitchesLandscapeAndPortrait() {
        PIPER_VideoPlayer player = open("/sdcard/Movies/clip.mp4", 1000).get();
        player.rotateButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.rotateButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
    }

    /**
     * The timeout fails the test instead of letting it hang if the looper or waitFor never
     * settles.
     */
    @Test(timeout = 20000)
    public void backStopsPlaybackAndLeavingReleasesThePlayer() throws Exception {
        ActivityController<PIPER_VideoPlayer> controller = open("/sdcard/Music/song.mp3", 3000);
        PIPER_VideoPlayer player = controller.get();
        LocalServer.waitFor(() -> player.musicIcon.getVisibility() == View.VISIBLE);
        // At 1100 ms into a 3000 ms track, back must finish the activity and freeze the icon's
        // rotation well before the track would end.
        advance(1100);
        player.onBackPressed();
        assertTrue(player.isFinishing());
        float stopped = player.musicIcon.getRotation();
        advance(3000);
        assertEquals(stopped, player.musicIcon.getRotation(), 0.01f);
        // Going through pause, stop and destroy is expected to leave the player field null.
        controller.pause().stop().destroy();
        assertNull(player.player);
    }
}
