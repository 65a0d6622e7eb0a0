/*
 * Checks the main screen's tabs, back handling, home buttons, native ad, interstitial reload and
 * link tab under Robolectric. start builds the activity through full setup and drains the paused
 * main looper, so anything posted during creation has run before views are read. HistoryTest
 * reuses start for the same reason. next takes the next started intent and asserts its target
 * class, so each click that starts a screen is matched by one next call.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.activitymain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import app.download.ui.SocialLinksFragment;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_DownloadView;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_HowToUse;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_StartActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static PIPER_StartActivity start() {
        // This field is set to -1 before every build of the screen;
        // homeAdIsBuiltAgainWhenTheScreenResumes sets it the same way.
        o5.e_2.loadFailureCode = -1;
        PIPER_StartActivity activity = Robolectric.buildActivity(PIPER_StartActivity.class).setup().get();
        // Work posted to the paused main looper during setup runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent next(PIPER_StartActivity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tabsAdAndBackReturnHomeBeforeFinishing() {
        PIPER_StartActivity activity = start();
        TabLayout tabs = activity.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        assertEquals("Link", tabs.getTabAt(1).getText().toString());
        assertEquals("History", tabs.getTabAt(2).getText().toString());
        LinearLayout adContainer = activity.findViewById(R.id.native_ad_container);
        // The home screen puts a UnifiedNativeAdView as the first child of the ad container and
        // shows the ad card.
        assertTrue(adContainer.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_native_ad).getVisibility());

        // Back on any tab other than 0 returns to tab 0 without finishing. Back on tab 0 finishes
        // the activity, whether it comes from onBackPressed or from btnback.
        activity.viewPager.setCurrentItem(2);
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.viewPager.setCurrentItem(1);
        activity.findViewById(R.id.btnback).performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        activity.findViewById(R.id.btnback).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndHowToClosesOnBack() {
        PIPER_StartActivity activity = start();
        activity.findViewById(R.id.btnfb).performClick();
        // Each home button opens PIPER_DownloadView with a start page in the UrlLink extra.
        assertEquals("https://www.facebook.com/", next(activity, PIPER_DownloadView.class).getStringExtra("UrlLink"));
        activity.findViewById(R.id.btninsta).performClick();
        assertEquals("https://www.instagram.com/", next(activity, PIPER_DownloadView.class).getStringExtra("UrlLink"));
        activity.findViewById(R.id.btnhowto).performClick();
        Intent howTo = next(activity, PIPER_HowToUse.class);

        // The intent from btnhowto builds the how-to screen itself, which shows its own native ad
        // and finishes on back.
        PIPER_HowToUse screen = Robolectric.buildActivity(PIPER_HowToUse.class, howTo).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_native_ad).getVisibility());
        assertTrue(((LinearLayout) screen.findViewById(R.id.native_ad_container)).getChildAt(0) instanceof UnifiedNativeAdView);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeAdIsBuiltAgainWhenTheScreenResumes() {
        o5.e_2.loadFailureCode = -1;
        ActivityController<PIPER_StartActivity> controller = Robolectric.buildActivity(PIPER_StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PIPER_StartActivity activity = controller.get();
        // The home fragment's interstitial is loaded after setup and becomes null once btnfb is
        // used. It must be loaded again when the activity comes back through stop, restart and
        // resume.
        SocialLinksFragment home = (SocialLinksFragment) ((PIPER_StartActivity.ViewPagerAdapter) activity.viewPager.getAdapter()).fragments.get(0);
        assertTrue(home.interstitialAd.isLoaded());
        activity.findViewById(R.id.btnfb).performClick();
        assertNull(home.interstitialAd);

        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.interstitialAd.isLoaded());
    }

    @Test
    public void linkTabPastesAndSearchesOnlyValidLinks() {
        PIPER_StartActivity activity = start();
        activity.viewPager.setCurrentItem(1);
        EditText box = activity.findViewById(R.id.et_text);
        View paste = activity.findViewById(R.id.btnpaste);
        View search = activity.findViewById(R.id.btnsearch);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // With an empty clipboard, paste only shows a toast. Text that is not a link is then
        // rejected and leaves the box empty.
        paste.performClick();
        assertEquals("Please copy link", ShadowToast.getTextOfLatestToast());
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "hello there"));
        paste.performClick();
        assertEquals("Not a valid URL!!!", ShadowToast.getTextOfLatestToast());
        assertEquals("", box.getText().toString());

        search.performClick();
        assertEquals("Enter URL", ShadowToast.getTextOfLatestToast());
        // Search answers Enter Valid URL rather than Enter URL, so paste put this text in the box
        // but search refused it and started nothing.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "fb is great"));
        paste.performClick();
        search.performClick();
        assertEquals("Enter Valid URL", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A full link passes both checks and is sent unchanged in UrlLink.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.facebook.com/watch/123"));
        paste.performClick();
        assertEquals("https://www.facebook.com/watch/123", box.getText().toString());
        search.performClick();
        assertEquals("https://www.facebook.com/watch/123", next(activity, PIPER_DownloadView.class).getStringExtra("UrlLink"));
    }
}
