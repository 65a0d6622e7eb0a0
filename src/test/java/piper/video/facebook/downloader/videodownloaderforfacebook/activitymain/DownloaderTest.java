/*
 * Robolectric tests of the in-app browser PIPER_DownloadView and the downloads it starts. Each
 * test opens the activity with a UrlLink extra and drives it through shadows: connectivity
 * broadcasts, the WebView's client and download listener, dialogs, DownloadManager requests and
 * completion broadcasts. Shadow external storage is moved so that saved files land where the
 * assertions look. A LocalServer supplies the bytes for the service-based download, whose end is
 * awaited by polling because idling the looper alone does not cover it.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.activitymain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.download.DownloadHelper;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_DownloadView;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_MoreDownloadActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_VideoPlayer;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.model.PIPER_WorkingService;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    /**
     * The last path segment is twenty characters; the dialog downloads keep its first fifteen,
     * which gives abcdefghijklmno.mp4.
     */
    static final String VIDEO = "https://video.example/abcdefghijklmnopqrst.mp4";
    /**
     * A new LocalServer for every test, closed in tearDown.
     */
    LocalServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        app = RuntimeEnvironment.getApplication();
        // Makes Environment.getExternalStorageDirectory return the directory two levels above
        // fbVideoDir.
        ShadowEnvironment.setExternalStorageDirectory(DownloadHelper.fbVideoDir.getParentFile().getParentFile().toPath());
        // Granted on the shadow application before any activity opens, so the activity finds the
        // permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * setup() runs the full lifecycle up to resume, so the link has already been loaded when this
     * returns.
     */
    static PIPER_DownloadView open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PIPER_DownloadView.class).putExtra("UrlLink", link);
        return Robolectric.buildActivity(PIPER_DownloadView.class, intent).setup().get();
    }

    static void connectivity(Context context, boolean online) {
        // Online means a connected Wi-Fi NetworkInfo; offline means no active network at all
        // (null).
        NetworkInfo info = online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        // Announces the change the way the system does; idle() then runs the receivers queued on
        // the main looper before the caller asserts.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DownloadManager.Request lastRequest(Context context) {
        ShadowDownloadManager manager = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Uses the static downloadId the activity stored last, so only the most recent enqueue can
        // be checked.
        return manager.getRequest(PIPER_DownloadView.downloadId);
    }

    static String destination(DownloadManager.Request request) {
        // Tests compare this path by its ending, since the storage root changes from run to run.
        return shadowOf(request).getDestination().getPath();
    }

    @Test
    public void browserOpensTheLinkFollowsTheNetworkAndGoesBackInHistory() {
        PIPER_DownloadView browser = open("https://www.facebook.com/");
        // The page gets JavaScript, and the activity itself is registered as the mJava JavaScript
        // interface.
        assertEquals("https://www.facebook.com/", shadowOf(browser.webView).getLastLoadedUrl());
        assertTrue(browser.webView.getSettings().getJavaScriptEnabled());
        assertSame(browser, shadowOf(browser.webView).getJavascriptInterface("mJava"));

        // Offline hides the main layout and shows the no-data image; going back online swaps them
        // back.
        connectivity(browser, false);
        assertEquals(View.GONE, browser.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, browser.noDataImage.getVisibility());
        connectivity(browser, true);
        assertEquals(View.VISIBLE, browser.mainLayout.getVisibility());
        assertEquals(View.GONE, browser.noDataImage.getVisibility());
        // Pulled down online, the page reloads and its end stops the spinner.
        browser.swipeRefresh.setRefreshing(true);
        // SwipeRefreshLayout has no public getter for its listener, so the test reads the private
        // mListener field to fire a refresh.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(browser.swipeRefresh, "mListener").onRefresh();
        assertEquals(1, shadowOf(browser.webView).getReloadInvocations());
        // The shadow WebView never loads a page, so the test calls onPageFinished itself.
        shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, browser.url);
        assertFalse(browser.swipeRefresh.isRefreshing());

        // Back walks the WebView's history while it can go back, and finishes the activity only
        // when the history is empty.
        shadowOf(browser.webView).setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, shadowOf(browser.webView).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(browser.webView).setCanGoBack(false);
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void pageVideoDialogWatchesDownloadsAndOffersMoreQualities() throws Exception {
        PIPER_DownloadView browser = open("https://m.facebook.com/");
        // This link is refused as live video, with a toast and no dialog.
        browser.getData("https://video.example/live-dash.mpd", "", "", "", "", "", "", "", "", "", "");
        assertEquals("Sorry. Live video can not download!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // getData takes eleven strings; the extras asserted below show the first travelling as
        // strW, the second as strA, the third as str72 and the seventh as str36.
        browser.getData(VIDEO, "https://audio.example/a.mp4", "https://v/720.mp4", "", "", "", "https://v/360.mp4", "", "", "", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Watch opens PIPER_VideoPlayer with the page video and also dismisses the dialog.
        dialog.findViewById(R.id.watch).performClick();
        Intent watch = shadowOf(browser).getNextStartedActivity();
        assertEquals(PIPER_VideoPlayer.class.getName(), watch.getComponent().getClassName());
        assertEquals(VIDEO, watch.getStringExtra("videofilename"));
        assertFalse(dialog.isShowing());

        // Every getData call shows a new dialog, which getLatestDialog then returns.
        browser.getData(VIDEO, "https://audio.example/a.mp4", "https://v/720.mp4", "", "", "", "https://v/360.mp4", "", "", "", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.moreQ).performClick();
        Intent more = shadowOf(browser).getNextStartedActivity();
        assertEquals(PIPER_MoreDownloadActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("https://v/720.mp4", more.getStringExtra("str72"));
        assertEquals("https://v/360.mp4", more.getStringExtra("str36"));
        assertEquals("https://audio.example/a.mp4", more.getStringExtra("strA"));
        assertEquals(VIDEO, more.getStringExtra("strW"));

        // With only the page video given, the sd button enqueues a DownloadManager request into
        // "FB Downloaded Videos", named from the first fifteen characters of the file name.
        browser.getData(VIDEO, "", "", "", "", "", "", "", "", "", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.sd).performClick();
        assertEquals("Download start...", ShadowToast.getTextOfLatestToast());
        assertTrue(destination(lastRequest(browser)).endsWith("FB Downloaded Videos/abcdefghijklmno.mp4"));

        // Once a one-byte file with that name exists, the same choice is refused with a toast.
        Files.write(new File(DownloadHelper.fbVideoDir, "abcdefghijklmno.mp4").toPath(), new byte[1]);
        browser.getData(VIDEO, "", "", "", "", "", "", "", "", "", "");
        Dialog last = ShadowDialog.getLatestDialog();
        last.findViewById(R.id.sd).performClick();
        assertEquals("Already Downloaded!", ShadowToast.getTextOfLatestToast());

        browser.getData(VIDEO, "", "", "", "", "", "", "", "", "", "");
        Dialog crossed = ShadowDialog.getLatestDialog();
        // The cross icon closes the dialog.
        crossed.findViewById(R.id.ivCross).performClick();
        assertFalse(crossed.isShowing());
    }

    @Test
    public void instagramVideosAndPhotosGoToTheirFoldersOnce() throws Exception {
        PIPER_DownloadView browser = open("https://www.instagram.com/");
        // InGetData enqueues at once without a dialog; here the .mp4 link goes to "Insta
        // Downloaded Videos" and the .jpg link to "Insta Downloaded Photos", each named from the
        // first fifteen characters (reelreelreelree, photophotophoto).
        browser.InGetData("https://cdn.example/reelreelreelreel01.mp4");
        assertEquals("Download start...", ShadowToast.getTextOfLatestToast());
        assertTrue(destination(lastRequest(browser)).endsWith("Insta Downloaded Videos/reelreelreelree.mp4"));

        browser.InGetData("https://cdn.example/photophotophoto01.jpg");
        assertTrue(destination(lastRequest(browser)).endsWith("Insta Downloaded Photos/photophotophoto.jpg"));

        DownloadHelper.instaPhotoDir.mkdirs();
        Files.write(new File(DownloadHelper.instaPhotoDir, "photophotophoto.jpg").toPath(), new byte[1]);
        // An existing photo file stops the download: the toast appears and downloadId stays
        // unchanged, so nothing was enqueued.
        long before = PIPER_DownloadView.downloadId;
        browser.InGetData("https://cdn.example/photophotophoto01.jpg");
        assertEquals("Already Downloaded!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, PIPER_DownloadView.downloadId);

        // A name shorter than the 15 characters kept is kept whole.
        browser.InGetData("https://cdn.example/a.mp4");
        // The extension is appended to the kept name in every case, which gives a.mp4.mp4.
        assertTrue(destination(lastRequest(browser)).endsWith("Insta Downloaded Videos/a.mp4.mp4"));
    }

    @Test
    public void pageDownloadRunsInTheServiceWithItsNotifications() throws Exception {
        PIPER_DownloadView browser = open("https://m.facebook.com/");
        // This is the WebView's DownloadListener path; server.serve returns the address of an
        // eleven-byte body, "video-bytes", which matches the content length passed.
        shadowOf(browser.webView).getDownloadListener().onDownloadStart(server.serve("/clip", "video-bytes"), "", "", "video/mp4", 11);
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(nameDialog).getView();
        // The name dialog proposes a name beginning FastVideo_SD; the test replaces it with
        // "mine".
        assertTrue(name.getText().toString().startsWith("FastVideo_SD"));
        name.setText("mine");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted, which shows the toast and starts
        // PIPER_WorkingService.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Starting SD Download...", ShadowToast.getTextOfLatestToast());
        assertEquals(PIPER_WorkingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "FB Downloaded Videos/mine.mp4");
        // Polls until n3.b_2.a().a is empty and exactly one notification exists; only then are the
        // stopped service, the saved file and the notification checked.
        LocalServer.waitFor(() -> n3.b_2.a().a.isEmpty() && shadowOf(notifications).getAllNotifications().size() == 1);
        assertEquals(PIPER_WorkingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("video-bytes", new String(Files.readAllBytes(saved.toPath())));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        // The single notification left names the saved file and says "Completed".
        assertEquals("mine.mp4", done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Completed", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // When started directly, the service posts a foreground notification saying "Running..."
        // and holds a wake lock until it is destroyed.
        ServiceController<PIPER_WorkingService> running = Robolectric.buildService(PIPER_WorkingService.class).create().startCommand(0, 1);
        assertEquals("Running...", shadowOf(running.get()).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        running.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void aFailedPageDownloadStopsTheServiceToo() throws Exception {
        PIPER_DownloadView browser = open("https://m.facebook.com/");
        // The path was never passed to serve, so this download is expected to fail.
        shadowOf(browser.webView).getDownloadListener().onDownloadStart(server.url("/missing"), "", "", "video/mp4", 11);
        // Accepts the proposed name unchanged.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(app).getNextStartedService());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        LocalServer.waitFor(() -> n3.b_2.a().a.isEmpty());
        // A failed download leaves no notification, yet the service is still stopped.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(PIPER_WorkingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void completionBroadcastOfTheLastDownloadSaysSo() {
        PIPER_DownloadView browser = open("https://m.facebook.com/");
        browser.getData(VIDEO + "?x", "", "", "", "", "", "", "", "", "", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.sd).performClick();
        // Clears toasts so that the checks below see only what the completion broadcasts cause.
        ShadowToast.reset();
        // A completion for any other id, here downloadId + 1, is ignored and shows no toast.
        browser.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, PIPER_DownloadView.downloadId + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // Only the id of the last enqueued download brings the success toast.
        browser.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, PIPER_DownloadView.downloadId));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download successful", ShadowToast.getTextOfLatestToast());
    }
}
