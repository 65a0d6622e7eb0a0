/*
 * Robolectric tests for the exit screen, the token registration service with its connectivity
 * receiver, and the app-open ad manager. Each test gets a fresh LocalServer for network replies
 * and resets the static state it depends on, since statics persist across tests in one process.
 * Replies reach the screens through appLoader.load, and results are awaited with
 * LocalServer.waitFor, which drives the main looper until an adapter or service reaches the
 * expected state.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import adsupport.BaseApplication;
import config.SplashConfig;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.FirstSplashActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.SecondSplashActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.token.RegistrationIntentService;
import support.LocalServer;
import tokenrequest.ErrorListener;
import tokenrequest.RegistrationState;
import tokenrequest.SuccessListener;
import tokenrequest.TokenRequest;

@RunWith(RobolectricTestRunner.class)
public class ExitAndServicesTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Both splash test classes reset this to -1; SplashFlowTest sets it to 3 for its failed-ad
        // case.
        o5.e_2.loadFailureCode = -1;
        SplashConfig.mineNor = new ArrayList<>();
        AppOpenManager.isShowingAd = false;
    }

    @After
    public void tearDown() {
        // Stopping the server frees its port and its handler thread after each test.
        server.close();
    }

    @Test
    public void exitScreenShowsItsGridAndBottomBar() throws Exception {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // LIST holds two apps, so the grid should show two rows and mineNor two entries while the
        // bottom bar stays hidden.
        exit.appLoader.load(exit, server.serve("/exit", SplashFlowTest.LIST), true);
        LocalServer.waitFor(() -> exit.exitappList.getAdapter() != null && exit.exitappList.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, exit.bottomLayout.getVisibility());
        assertEquals(2, SplashConfig.mineNor.size());

        // A path with no registered body gets a 404 from LocalServer; the grid is then expected to
        // empty and the bottom bar to appear.
        exit.appLoader.load(exit, server.url("/missing"), true);
        LocalServer.waitFor(() -> exit.exitappList.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, exit.bottomLayout.getVisibility());

        ExitActivity offline = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // With exit_json stored and the network dropped, the screen is expected to rebuild its
        // two-row grid from the stored JSON and take acLink from its ac_link field.
        PreferenceManager.getDefaultSharedPreferences(offline).edit().putString("exit_json", SplashFlowTest.LIST).apply();
        SplashFlowTest.goOffline(offline);
        assertEquals(View.VISIBLE, offline.bottomLayout.getVisibility());
        assertEquals(2, offline.exitappList.getAdapter().getItemCount());
        assertEquals("market://dev?id=maker", SplashConfig.acLink);
    }

    @Test
    public void exitScreenButtonsAndThankYouDialog() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // acLink is set directly so the more-apps click has a known link to open.
        SplashConfig.acLink = "market://dev?id=maker";
        exit.rllmoreapp.performClick();
        assertEquals("market://dev?id=maker", shadowOf(exit).getNextStartedActivity().getDataString());
        exit.no.performClick();
        assertEquals(SecondSplashActivity.class.getName(), SplashFlowTest.startedClass(exit));

        // yes opens the thank-you dialog; its feedback button should open this package's store
        // page, and its exit button should close the dialog and finish with RESULT_OK.
        exit.yes.performClick();
        Dialog dialog = exit.dialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.send_feedback).performClick();
        assertEquals("market://details?id=" + exit.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.exit_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void tokenIsPostedAndStoredSoTheReceiverStopsStartingIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        second.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Idling delivers the broadcast; with no token flag stored yet, the receiver is expected
        // to start RegistrationIntentService.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RegistrationIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        RegistrationIntentService service = Robolectric.buildIntentService(RegistrationIntentService.class).create().get();
        // The direct call is expected to end with the service stopping itself while the token flag
        // stays false.
        service.registerToken(service.getPackageName());
        LocalServer.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("token", false));

        RegistrationIntentService posting = Robolectric.buildIntentService(RegistrationIntentService.class).create().get();
        RegistrationState state = new RegistrationState();
        // The request is built by hand against a /token path that answers ok, so the success
        // listener runs: the posted body must begin with device_id= and the package name, and the
        // flag becomes true.
        networktools.RequestQueueFactory.create(posting).add(new TokenRequest(state, 1, server.serve("/token", "ok"),
                new SuccessListener(state, posting), new ErrorListener(state, posting), posting.getPackageName()));
        LocalServer.waitFor(() -> shadowOf(posting).isStoppedBySelf());
        assertTrue(server.requestBodies.get(0).startsWith("device_id=" + app.getPackageName()));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("token", false));

        // Clearing the recorded services means the assertion sees only what this second broadcast
        // starts; with the flag now true, nothing should start.
        shadowOf(app).clearStartedServices();
        second.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void appOpenAdLoadsOnFirstStartAndShowsOnRelaunch() {
        // appOpenManager is taken from the application object, so it outlives the splash
        // activities built here.
        AppOpenManager manager = ((BaseApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        ActivityController<FirstSplashActivity> controller = Robolectric.buildActivity(FirstSplashActivity.class).setup();
        // On first start the ad is only loaded: appOpenAd is set but no dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        assertNull(ShadowDialog.getLatestDialog());

        controller.pause().stop().destroy();
        // A second FirstSplashActivity acts as a relaunch: the loaded ad should now show as a
        // dialog and set isShowingAd.
        Robolectric.buildActivity(FirstSplashActivity.class).setup();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(AppOpenManager.isShowingAd);

        // Dismissing the ad should clear isShowingAd once the looper runs, and appOpenAd is
        // expected to be non-null again, ready for the next launch.
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
    }
}
