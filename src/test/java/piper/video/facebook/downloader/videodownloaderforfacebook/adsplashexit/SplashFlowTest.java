/*
 * Robolectric tests that walk the three splash screens and their hand-offs. They cover the first
 * splash countdown; the second splash's native ad, app grid, privacy link and storage permission;
 * the interstitial-guarded get-started path to the exit screen; and the third splash's dialog and
 * grid. LIST is a JSON reply with two apps, an ac_link and a privacy_link, either served by
 * LocalServer or stored in preferences for the offline paths. setUp clears the static SplashConfig
 * lists, privacyLink and ThirdSplashActivity.dialogDismissed, since they persist across tests and
 * change what a screen shows. The static helpers are also used by ExitAndServicesTest.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.android.volley.NetworkDispatcher;
import config.SplashConfig;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import model.AdItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_StartActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.FirstSplashActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.SecondSplashActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ThirdSplashActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.WebActivity;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /**
     * Two items, Alpha and Beta; the tests count on exactly two rows and on these names.
     */
    static final String LIST = "{\"status\":true,\"ac_link\":\"market://dev?id=maker\",\"privacy_link\":\"http://127.0.0.1/privacy\","
            + "\"data\":[{\"name\":\"Alpha\",\"icon\":\"\",\"link\":\"market://details?id=a\"},{\"name\":\"Beta\",\"icon\":\"\",\"link\":\"market://details?id=b\"}]}";
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        o5.e_2.loadFailureCode = -1;
        SplashConfig.splashAds = new ArrayList<>();
        SplashConfig.mineNor = new ArrayList<>();
        SplashConfig.privacyLink = null;
        ThirdSplashActivity.dialogDismissed = null;
    }

    @After
    public void tearDown() {
        server.close();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void goOffline(Context context) {
        // Clearing the active network alone notifies no one, so a connectivity broadcast is sent
        // and the looper idled to deliver it before the caller asserts.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
    }

    static String startedClass(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call reads
        // the next started activity only once.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstSplashCountsDownThenStartOpensSecondSplash() {
        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        assertNotEquals(View.VISIBLE, first.start.getVisibility());
        // Six seconds of looper time runs out the countdown; the start button should then show and
        // the count image hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, first.start.getVisibility());
        assertEquals(View.GONE, first.countImage.getVisibility());
        // Back during the countdown screen should be ignored, so the activity must not finish.
        first.onBackPressed();
        assertFalse(first.isFinishing());
        first.start.performClick();
        assertEquals(SecondSplashActivity.class.getName(), startedClass(first));
        assertTrue(first.isFinishing());
    }

    @Test
    public void secondSplashShowsAdAndLoadedGridAndPrivacyLink() throws Exception {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        idle();
        LinearLayout container = second.findViewById(R.id.native_ad_container);
        // The container's first child is the inflated native ad view; after idling, its headline
        // is expected to read Placeholder ad.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Placeholder ad", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.cv_native_ad).getVisibility());

        // Loading LIST should fill two rows, show the developer section, and store the raw reply
        // under splash_json for later offline use.
        second.appLoader.load(second, server.serve("/splash", LIST), false);
        LocalServer.waitFor(() -> second.exitappList.getAdapter() != null && second.exitappList.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, second.developer.getVisibility());
        assertEquals(LIST, PreferenceManager.getDefaultSharedPreferences(second).getString("splash_json", null));

        // privacyLink was cleared in setUp, so the URL the WebView loads must have come from LIST;
        // the started intent is replayed into a real WebActivity to read it.
        second.rlprivacy.performClick();
        Intent web = shadowOf(second).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("http://127.0.0.1/privacy", shadowOf(page.webView).getLastLoadedUrl());

        // Volley NetworkDispatcher threads are counted before and after a second screen's failed
        // load. Equal counts mean that load leaves no extra dispatcher threads running.
        long dispatchers = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
        SecondSplashActivity again = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        again.appLoader.load(again, server.url("/missing"), false);
        LocalServer.waitFor(() -> again.exitappList.getAdapter() != null && again.exitappList.getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, again.developer.getVisibility());
        assertEquals(dispatchers, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());
    }

    @Test
    public void secondSplashHidesAFailedAdAndRebuildsTheGridOffline() {
        // With loadFailureCode at 3, the test expects the native ad card to end up GONE.
        o5.e_2.loadFailureCode = 3;
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, second.findViewById(R.id.cv_native_ad).getVisibility());
        // The JSON is stored only after startup, so the two-row grid and privacyLink must be
        // rebuilt from preferences when the connectivity change arrives.
        PreferenceManager.getDefaultSharedPreferences(second).edit().putString("splash_json", LIST).apply();
        goOffline(second);
        assertEquals(2, second.exitappList.getAdapter().getItemCount());
        assertEquals("http://127.0.0.1/privacy", SplashConfig.privacyLink);
    }

    @Test
    public void secondSplashFinishesWhenStorageIsDenied() {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        // Request code 123 with write denied and read granted: a single denial is expected to be
        // enough for the toast and the finish.
        second.onRequestPermissionsResult(123,
                new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions"));
        assertTrue(second.isFinishing());
    }

    @Test
    public void getStartedOpensThirdSplashWhoseExitClosesBothSplashes() {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        idle();
        // The interstitial must be loaded once the looper idles; the get-started click is expected
        // to use it and null the field.
        assertTrue(second.interstitialAd.isLoaded());
        second.getstarted.performClick();
        assertNull(second.interstitialAd);
        // peek reads the for-result entry without removing it, and the get call then removes it,
        // so the intent and request code 1020 come from one start.
        Intent third = shadowOf(second).peekNextStartedActivityForResult().intent;
        assertEquals(1020, shadowOf(second).getNextStartedActivityForResult().requestCode);
        assertEquals(ThirdSplashActivity.class.getName(), third.getComponent().getClassName());

        // Back on the third splash opens ExitActivity. Its RESULT_OK finishes the third splash
        // with RESULT_OK, which in turn finishes the second splash when delivered for request
        // 1020.
        ThirdSplashActivity thirdSplash = Robolectric.buildActivity(ThirdSplashActivity.class, third).setup().get();
        thirdSplash.onBackPressed();
        Intent exit = shadowOf(thirdSplash).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        shadowOf(thirdSplash).receiveResult(exit, Activity.RESULT_OK, null);
        assertTrue(thirdSplash.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(thirdSplash).getResultCode());
        shadowOf(second).receiveResult(third, Activity.RESULT_OK, null);
        assertTrue(second.isFinishing());
    }

    @Test
    public void thirdSplashShowsItsGridDialogOnceAndStartsTheMainScreen() throws Exception {
        ThirdSplashActivity third = Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
        idle();
        View adView = ((LinearLayout) third.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_stars).getVisibility());
        // The grid dialog shows on first launch; closing it should record dialogDismissed as the
        // string 1.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", ThirdSplashActivity.dialogDismissed);

        third.appLoader.load(third, server.serve("/splash", LIST), false);
        LocalServer.waitFor(() -> third.appList.getAdapter() != null && third.appList.getAdapter().getItemCount() == 2);
        Set<String> names = new HashSet<>();
        // Names go into a set, so the check ignores row order.
        for (AdItem item : ((adapters.SplashAppAdapter) third.appList.getAdapter()).items) {
            names.add(item.name);
        }
        assertEquals(Set.of("Alpha", "Beta"), names);

        third.findViewById(R.id.start).performClick();
        assertEquals(PIPER_StartActivity.class.getName(), startedClass(third));

        // reset clears the recorded latest dialog, so a null after the new launch shows the dialog
        // is skipped while the static dialogDismissed stays set.
        ShadowDialog.reset();
        Robolectric.buildActivity(ThirdSplashActivity.class).setup();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
