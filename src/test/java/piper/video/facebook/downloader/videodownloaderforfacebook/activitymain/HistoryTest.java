/*
 * Drives the History tab of the main screen under Robolectric. It checks that the four pages each
 * list their own download folder, that the page buttons switch pages and swap their images, and
 * that rows open, share and delete their files. Each test writes files with chosen modification
 * times into the DownloadHelper folders and starts the screen through MainScreenTest.start. It
 * then opens the third main page and waits until every page has a list adapter before asserting
 * anything. The Before method must run first, because those folder fields are shared by every test
 * and would otherwise keep earlier files.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.activitymain;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import app.download.DownloadHelper;
import app.download.ui.DownloadTabsAdapter;
import app.download.ui.DownloadTabsFragment;
import app.download.ui.DownloadedFilesFragment;
import app.download.ui.DownloadedPhotosFragment;
import app.download.ui.DownloadedVideosFragment;
import app.download.ui.SavedVideosFragment;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_StartActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_VideoPlayer;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * The folders are fixed when DownloadHelper loads, so they outlive a test: each test points external
     * storage back at them, as it stays on a device, and starts them empty.
     */
    @Before
    public void emptyFolders() {
        // Two getParentFile steps take the root as the grandparent of fbVideoDir, so the emulated
        // external storage again contains the fixed folder paths.
        ShadowEnvironment.setExternalStorageDirectory(DownloadHelper.fbVideoDir.getParentFile().getParentFile().toPath());
        for (File dir : new File[] {DownloadHelper.fbVideoDir, DownloadHelper.instaVideoDir, DownloadHelper.fbAudioDir, DownloadHelper.instaPhotoDir}) {
            File[] files = dir.listFiles();
            // listFiles returns null for a folder that does not exist yet, so such a folder is
            // skipped rather than failing the setup.
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    /**
     * Makes dir if needed and writes 2048 zero bytes. It then sets the modification time in
     * milliseconds, so each test fixes the order in which the lists sort its files.
     */
    static File file(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[2048]);
        file.setLastModified(modified);
        return file;
    }

    /** The History tab, opened on the main screen. */
    static DownloadTabsFragment openHistory(PIPER_StartActivity activity) {
        // Index 2 is the third main tab, titled History in MainScreenTest. The fragment is taken
        // straight from the adapter's fragments list, so the caller gets it even before its view
        // is shown.
        activity.viewPager.setCurrentItem(2);
        return (DownloadTabsFragment) ((PIPER_StartActivity.ViewPagerAdapter) activity.viewPager.getAdapter()).fragments.get(2);
    }

    static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    /**
     * Passing no recycled view makes the adapter build a fresh row, so each call reflects the
     * adapter's current data.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void buttonsSwapPagesAndListsShowTheirFoldersNewestFirst() throws Exception {
        // Times rise from older to newer. notes.txt has the latest time but is not a video, so the
        // fbVideoDir list must still count two and put newer first.
        File older = file(DownloadHelper.fbVideoDir, "older.mp4", 1_000_000_000_000L);
        file(DownloadHelper.fbVideoDir, "newer.mp4", 1_600_000_000_000L);
        file(DownloadHelper.fbVideoDir, "notes.txt", 1_700_000_000_000L);
        file(DownloadHelper.instaVideoDir, "reel.mp4", 1_500_000_000_000L);
        File song = file(DownloadHelper.fbAudioDir, "song.mp3", 1_500_000_000_000L);
        // Registers a duration of 3725000 ms for the song. That is 3725 seconds, or 1 hour, 2
        // minutes and 5 seconds, which the audio row must show as 01:02:05.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(song)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");

        PIPER_StartActivity activity = MainScreenTest.start();
        DownloadTabsFragment history = openHistory(activity);
        DownloadTabsAdapter pages = (DownloadTabsAdapter) history.viewPager.getAdapter();
        DownloadedVideosFragment fb = (DownloadedVideosFragment) pages.fragments.get(0);
        SavedVideosFragment insta = (SavedVideosFragment) pages.fragments.get(1);
        DownloadedFilesFragment audio = (DownloadedFilesFragment) pages.fragments.get(2);
        DownloadedPhotosFragment photoPage = (DownloadedPhotosFragment) pages.fragments.get(3);
        // The pages fill their lists after their views exist and a background load finishes, so
        // every list and adapter must be present before any count is read.
        LocalServer.waitFor(() -> fb.listView != null && insta.listView != null && audio.listView != null && photoPage.listView != null
                && photoPage.listView.getAdapter() != null && fb.listView.getAdapter() != null && insta.listView.getAdapter() != null && audio.listView.getAdapter() != null);
        // No photo has been written yet, so the photo page's empty view is showing.
        assertEquals(View.VISIBLE, DownloadedPhotosFragment.emptyView.getVisibility());

        assertEquals(2, fb.listView.getAdapter().getCount());
        // Rows show the name without its extension, and the larger modification time sorts first.
        assertEquals("newer", text(row(fb.listView, 0), R.id.tv_studio_name).getText().toString());
        assertEquals("older", text(row(fb.listView, 1), R.id.tv_studio_name).getText().toString());
        // The expected date is formatted with the same pattern and the default locale and time
        // zone, so it matches the row whatever the machine's zone is.
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(new java.util.Date(older.lastModified())),
                text(row(fb.listView, 1), R.id.tv_studio_date).getText().toString());
        assertEquals("reel", text(row(insta.listView, 0), R.id.tv_studio_name).getText().toString());
        assertEquals("01:02:05", text(row(audio.listView, 0), R.id.tv_studio_duration).getText().toString());

        // Each button selects its own page and shows its pressed drawable while the other buttons
        // show unpressed ones. The photo page is index 3 and the instagram page is index 1.
        history.photoButton.performClick();
        assertEquals(3, history.viewPager.getCurrentItem());
        assertEquals(R.drawable.photo_p, shadowOf(history.photoButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.fb_unp, shadowOf(history.facebookButton.getDrawable()).getCreatedFromResId());
        history.instagramButton.performClick();
        assertEquals(1, history.viewPager.getCurrentItem());
        assertEquals(R.drawable.insta_p, shadowOf(history.instagramButton.getDrawable()).getCreatedFromResId());

        // These photos appear only because the photo button triggers a reload. The count of 1
        // shows that just one of shot.jpg and SCAN.JPG is listed.
        file(DownloadHelper.instaPhotoDir, "shot.jpg", 1_500_000_000_000L);
        file(DownloadHelper.instaPhotoDir, "SCAN.JPG", 1_600_000_000_000L);
        history.photoButton.performClick();
        ListView photos = photoPage.listView;
        LocalServer.waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 1);
        assertEquals(View.GONE, DownloadedPhotosFragment.emptyView.getVisibility());
        // The duration slot is INVISIBLE rather than GONE on photo rows, so it still takes its
        // space in the row layout.
        assertEquals(View.INVISIBLE, row(photos, 0).findViewById(R.id.tv_studio_duration).getVisibility());
    }

    /** A second load queued before the first is shown keeps its list to itself. */
    @Test
    public void anEarlierLoadShowsItsOwnList() throws Exception {
        file(DownloadHelper.fbVideoDir, "first.mp4", 1_000_000_000_000L);
        PIPER_StartActivity activity = MainScreenTest.start();
        DownloadTabsAdapter pages = (DownloadTabsAdapter) openHistory(activity).viewPager.getAdapter();
        DownloadedVideosFragment fb = (DownloadedVideosFragment) pages.fragments.get(0);
        LocalServer.waitFor(() -> fb.listView != null && fb.listView.getAdapter() != null);
        ListAdapter shown = fb.listView.getAdapter();
        List<Runnable> scans = new ArrayList<>();
        // From here on, every AsyncTask body goes into scans instead of running, so the test
        // decides when each background scan happens.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        // Making the page visible starts a new scan, and running it at once reads the single file.
        fb.setUserVisibleHint(true);
        scans.remove(0).run();
        // The second scan runs after second.mp4 exists and finds two files. Both finished results
        // now wait on the main looper.
        file(DownloadHelper.fbVideoDir, "second.mp4", 1_600_000_000_000L);
        fb.setUserVisibleHint(true);
        scans.remove(0).run();
        // Main-looper tasks run one at a time until the adapter changes. The first result must
        // then show its own one-file list and not the later scan's list.
        while (fb.listView.getAdapter() == shown) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, fb.listView.getAdapter().getCount());
        // Draining the looper delivers the second result, which lists both files.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fb.listView.getAdapter().getCount());
    }

    @Test
    public void rowsOpenShareAndDeleteTheirFiles() throws Exception {
        File clip = file(DownloadHelper.fbVideoDir, "clip.mp4", 1_500_000_000_000L);
        File song = file(DownloadHelper.fbAudioDir, "song.mp3", 1_500_000_000_000L);
        File shot = file(DownloadHelper.instaPhotoDir, "shot.jpg", 1_500_000_000_000L);
        // notes.txt is the only file in instaVideoDir, which gives a folder holding files but no
        // video.
        file(DownloadHelper.instaVideoDir, "notes.txt", 1_500_000_000_000L);
        PIPER_StartActivity activity = MainScreenTest.start();
        DownloadTabsFragment history = openHistory(activity);
        DownloadTabsAdapter pages = (DownloadTabsAdapter) history.viewPager.getAdapter();
        DownloadedVideosFragment fb = (DownloadedVideosFragment) pages.fragments.get(0);
        DownloadedFilesFragment mp3 = (DownloadedFilesFragment) pages.fragments.get(2);
        SavedVideosFragment insta = (SavedVideosFragment) pages.fragments.get(1);
        DownloadedPhotosFragment jpg = (DownloadedPhotosFragment) pages.fragments.get(3);
        LocalServer.waitFor(() -> jpg.listView != null && jpg.listView.getAdapter() != null
                && fb.listView.getAdapter() != null && mp3.listView.getAdapter() != null && insta.listView.getAdapter() != null);
        // A folder with files but no video shows the empty text, not a blank list.
        assertEquals(View.VISIBLE, SavedVideosFragment.emptyText.getVisibility());
        ListView videos = fb.listView;
        ListView audio = mp3.listView;
        ListView photos = jpg.listView;

        // An audio thumbnail starts PIPER_VideoPlayer with the plain file path in the
        // videofilename extra. Photos and videos instead go out as content URIs.
        row(audio, 0).findViewById(R.id.iv_studio_thumb).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PIPER_VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(song.getPath(), play.getStringExtra("videofilename"));
        row(photos, 0).findViewById(R.id.ll_studio_info).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/*", image.getType());
        assertEquals("content", image.getData().getScheme());
        // Masking with the flag checks only that read permission is granted, whatever other flags
        // the intent carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, image.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        row(videos, 0).findViewById(R.id.iv_studio_thumb).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/*", view.getType());
        assertEquals("piper.video.facebook.downloader.videodownloaderforfacebook.provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/" + clip.getName()));
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        row(videos, 0).findViewById(R.id.iv_studio_share).performClick();
        // The started intent wraps the share intent in EXTRA_INTENT, so the stream and type are
        // read from the inner intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("piper.video.facebook.downloader.videodownloaderforfacebook.provider", stream.getAuthority());
        assertEquals("video/*", share.getType());

        // Removing the photo file outside the adapter makes the confirmed delete fail. A failure
        // toast shows, and the row stays in the list.
        shot.delete();
        row(photos, 0).findViewById(R.id.iv_studio_settings).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The outcome of the delete is posted to the main looper, so the looper is drained before
        // the toast and count are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cannot deleteshot", ShadowToast.getTextOfLatestToast());
        assertEquals(1, photos.getAdapter().getCount());

        row(videos, 0).findViewById(R.id.iv_studio_settings).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clip.exists());
        assertEquals("Deleted clip", ShadowToast.getTextOfLatestToast());
        // A successful delete removes the file and its row. With the list now at zero, the page
        // shows its empty text.
        assertEquals(0, videos.getAdapter().getCount());
        assertEquals(View.VISIBLE, DownloadedVideosFragment.emptyText.getVisibility());
        assertEquals(View.VISIBLE, DownloadedFilesFragment.emptyView.getVisibility());
    }
}
