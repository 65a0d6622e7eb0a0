/*
 * Shows notifications and runs PIPER_WorkingService for downloads, and formats byte counts.
 * startDownloadNotification posts an ongoing progress notification keyed by the task's e value,
 * stores the manager and builder on the task and starts the service in the foreground.
 * showCompletedNotification posts a separate finished notice and then calls stopServiceIfIdle.
 * That method stops the service only when no task in the manager is RUNNING. resetCdFlag clears
 * one boolean in the "CD" preferences.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;

import notification.NotificationBuilder;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import androidx.core.content.ContextCompat;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.model.PIPER_WorkingService;

/**
 * Download notifications, size formatting and storage folders.
 */
public class DownloadHelper {

    /**
     * These paths are built once at class load from the external storage root, and nothing here
     * creates the folders.
     */
    public static File fbVideoDir = new File(Environment
            .getExternalStorageDirectory() + "/Download/FB Downloaded Videos/");
    public static File instaVideoDir = new File(Environment
            .getExternalStorageDirectory() + "/Download/Insta Downloaded Videos/");
    public static File instaPhotoDir = new File(Environment
            .getExternalStorageDirectory() + "/Download/Insta Downloaded Photos/");

    public static File fbAudioDir = new File(Environment
            .getExternalStorageDirectory() + "/Download/FB Downloaded Audio/");

    public static void startDownloadNotification(final p3.a downloadTask, Context context) {

        NotificationBuilder mBuilder = new NotificationBuilder(context, "FastVideo");
        mBuilder.notification.icon = android.R.drawable.stat_sys_download;
        mBuilder.setContentTitle(downloadTask.g);
        // Shows downloaded over total bytes, for example "0.50MB/2.00MB".
        mBuilder.setContentText(formatProgress(downloadTask.downloadedBytes, downloadTask.totalBytes));
        mBuilder.priority = -1;
        mBuilder.setFlag(2, true);
        mBuilder.setFlag(8, true);
        mBuilder.progressMax = 0;
        mBuilder.progress = 0;
        mBuilder.progressIndeterminate = false;

        NotificationManagerCompat mManager = NotificationManagerCompat.from(context);
        // Posting again later with the same id replaces this notification instead of adding
        // another one.
        mManager.notify(downloadTask.e, mBuilder.build());

        // Keeps the manager and builder on the task so the same notification objects stay
        // reachable from it.
        downloadTask.notificationManager = mManager;
        downloadTask.notificationBuilder = mBuilder;

        Intent intent=new Intent(context ,PIPER_WorkingService.class);

        // On Android 8 and later this requires the service to call startForeground soon after it
        // starts.
        ContextCompat.startForegroundService(context, intent);
    }

    public static void showCompletedNotification(final Context context, String fileName) {

        NotificationManagerCompat mManager = NotificationManagerCompat.from(context);
        // The id comes from the clock and not from the task, so the completion notice does not
        // replace the progress notification.
        int notificationTag = (int) System.currentTimeMillis();

        NotificationBuilder mBuilder = new NotificationBuilder(context, "FastVideo");
        mBuilder.notification.icon = R.drawable.ic_small_logo;
        mBuilder.setContentTitle(fileName);
        mBuilder.setContentText("Completed");
        mBuilder.setFlag(2, false);
        mBuilder.priority = -1;
        mBuilder.setFlag(8, true);

        mManager.notify(notificationTag, mBuilder.build());
        // Checked after every completion, so the service stops once the last running download
        // finishes.
        stopServiceIfIdle(context);
    }

    /** Stops PIPER_WorkingService when no download in the manager is RUNNING. */
    public static void stopServiceIfIdle(Context context) {
        // Collect the ids of downloads that are still running
        ArrayList<Long> runningTask = new ArrayList<>();
        // Only tasks whose r is RUNNING are counted; finished or other states do not keep the
        // service alive.
        for (Map.Entry<Integer, p3.a> entry : n3.b_2.a().a.entrySet()) {
            if (entry.getValue().r == i3.h_2.RUNNING) {
                runningTask.add(Long.valueOf(entry.getValue().e));
            }
        }
        // Zero running tasks is the only case that stops the service.
        if (runningTask.size() < 1) {


            Intent intent=new Intent(context ,PIPER_WorkingService.class);


            context.stopService(intent);

        }
    }

    public static String formatMegabytes(long bytes) {

        long oneMegabyte = (1024 * 1024);
        // Locale.ENGLISH keeps the decimal point a dot, and 1572864 bytes divided by 1048576 gives
        // "1.50MB".
        return String.format(Locale.ENGLISH, "%.2fMB",
                bytes / (double) oneMegabyte);
    }

    public static String formatProgress(long totalWrite, long totalBytes) {

        // For example, 524288 written of 2097152 gives "0.50MB/2.00MB".
        return formatMegabytes(totalWrite) + "/" + formatMegabytes(totalBytes);
    }

    public static void resetCdFlag(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences("CD",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("CD",false);
        // apply writes the value to disk in the background, while in-process reads see false at
        // once.
        editor.apply();
    }
}
