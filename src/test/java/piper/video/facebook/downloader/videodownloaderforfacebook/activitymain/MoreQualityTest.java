/*
 * Tests the quality picker screen, which takes stream URLs from intent extras, offers one button
 * per usable quality and downloads the choice into DownloadHelper.fbVideoDir. Each test serves
 * content from LocalServer or from a raw socket, builds the screen with open and presses a quality
 * button with choose. It then waits for the toast or dialog state that ends the download. With an
 * audio URL, both files are fetched and merged into one MP4; with an empty audio URL, the video
 * bytes are saved as they arrived.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.activitymain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import app.download.DownloadHelper;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.Channels;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.TextTrackImpl;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_MoreDownloadActivity;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MoreQualityTest {
    /**
     * A new server is made before each test and closed after it, so no registered response carries
     * over between tests.
     */
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // The videos folder is shared across tests and classes, so leftover files would break the
        // one-file counts below.
        File[] old = DownloadHelper.fbVideoDir.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** A one-track MP4 (a timed-text track stands in for a stream) as the server would send it. */
    static byte[] mp4(String line) throws Exception {
        // One timed-text line from 0 to 1000 ms is enough for MovieCreator to read the result.
        // Merging two such files must therefore give two tracks.
        TextTrackImpl track = new TextTrackImpl();
        track.getSubs().add(new TextTrackImpl.Line(0, 1000, line));
        Movie movie = new Movie();
        movie.addTrack(track);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DefaultMp4Builder().build(movie).writeContainer(Channels.newChannel(out));
        return out.toByteArray();
    }

    static PIPER_MoreDownloadActivity open(String quality360, String audio) {
        // str14 is empty, and the expected buttons are only 360p and 720p, so strW and strA do not
        // add buttons of their own.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PIPER_MoreDownloadActivity.class)
                .putExtra("strW", "https://video.example/sd.mp4").putExtra("strA", audio)
                .putExtra("str14", "").putExtra("str36", quality360).putExtra("str72", "https://video.example/720.mp4");
        return Robolectric.buildActivity(PIPER_MoreDownloadActivity.class, intent).setup().get();
    }

    /**
     * Non-button children of the quality layout are skipped, so only quality names are collected.
     */
    static List<String> offered(PIPER_MoreDownloadActivity activity) {
        LinearLayout list = activity.findViewById(R.id.ll_qualities);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof Button) {
                names.add(((Button) list.getChildAt(i)).getText().toString());
            }
        }
        return names;
    }

    /**
     * Clicks every button whose text equals quality. If no button matches, nothing happens.
     */
    static void choose(PIPER_MoreDownloadActivity activity, String quality) {
        LinearLayout list = activity.findViewById(R.id.ll_qualities);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof Button && ((Button) list.getChildAt(i)).getText().toString().equals(quality)) {
                list.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void aChoiceDownloadsBothStreamsAndMergesThemIntoTheVideosFolder() throws Exception {
        server.responses.put("/360.mp4", mp4("picture"));
        server.responses.put("/audio.m4a", mp4("sound"));
        PIPER_MoreDownloadActivity activity = open(server.url("/360.mp4"), server.url("/audio.m4a"));
        assertEquals(List.of("360p", "720p"), offered(activity));

        choose(activity, "360p");
        ProgressDialog progress = activity.progressDialog;
        assertTrue(progress.isShowing());
        // The toast marks the end of the download and merge, so the dialog and folder are checked
        // only after it appears.
        LocalServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(progress.isShowing());
        assertTrue(progress.getProgress() > 0);
        File[] saved = DownloadHelper.fbVideoDir.listFiles();
        assertEquals(1, saved.length);
        // Saved names have the form FastVideo_<quality>_<digits>.mp4.
        assertTrue(saved[0].getName().matches("FastVideo_360p_\\d+\\.mp4"));
        assertEquals("Downloaded to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        // Two tracks show that the picture and sound files were merged, rather than one being
        // copied.
        assertEquals(2, MovieCreator.build(saved[0].getPath()).getTracks().size());
    }

    @Test
    public void aLoneVideoLandsInTheVideosFolderOnlyWhenCompleteCancelStopsItAndAFailureClosesTheDialog() throws Exception {
        CountDownLatch closed = new CountDownLatch(1);
        // Port 0 lets the system pick a free port for this throttled server.
        try (ServerSocket trickle = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket socket = trickle.accept()) {
                    OutputStream out = socket.getOutputStream();
                    // The header promises 100000000 bytes while the body comes 1024 bytes every 20
                    // ms. The download is therefore still running when it is cancelled.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 100000000\r\n\r\n".getBytes());
                    while (true) {
                        out.write(new byte[1024]);
                        out.flush();
                        Thread.sleep(20);
                    }
                } catch (Exception e) {
                    // Any write failure, such as the client dropping the connection after cancel,
                    // counts down the latch, which lets the test confirm the stream was closed.
                    closed.countDown();
                }
            }).start();
            PIPER_MoreDownloadActivity activity = open("http://127.0.0.1:" + trickle.getLocalPort() + "/360.mp4", "");
            choose(activity, "360p");
            LocalServer.waitFor(() -> activity.progressDialog.getProgress() > 0);
            // The dialog's negative button cancels the running download.
            activity.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(closed.await(5, TimeUnit.SECONDS));
            // A cancelled download leaves no file ending in .mp4 in the folder, closes the dialog
            // and shows no toast.
            assertEquals(0, DownloadHelper.fbVideoDir.listFiles((dir, name) -> name.endsWith(".mp4")).length);
            assertFalse(activity.progressDialog.isShowing());
            assertNull(ShadowToast.getTextOfLatestToast());
        }

        // No response is registered for /gone.mp4, so this download fails. The dialog must close
        // without any toast.
        PIPER_MoreDownloadActivity failing = open(server.url("/gone.mp4"), "");
        choose(failing, "360p");
        LocalServer.waitFor(() -> !failing.progressDialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With an empty audio URL, the saved file must equal the served bytes exactly, so no merge
        // or rewrite takes place.
        byte[] served = mp4("picture");
        server.responses.put("/360.mp4", served);
        choose(open(server.url("/360.mp4"), ""), "360p");
        LocalServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        File[] saved = DownloadHelper.fbVideoDir.listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, saved.length);
        assertArrayEquals(served, Files.readAllBytes(saved[0].toPath()));
    }
}
