package n3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import app.download.DownloadHelper;
import i3.h_2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the app's fork of the downloader's runnable: it downloads {@code t} into {@code d/g}
 * over HTTP, keeping the status and byte counts, updates the request's notification with the
 * progress and, when done, cancels it, leaves the queue and posts the completed notice; a failed
 * download stops the download service when no other one runs.
 */
public class c_2 implements Runnable {
    private final p3.a request;
    private final Handler main = new Handler(Looper.getMainLooper());

    public c_2(p3.a request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.r = h_2.RUNNING;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.t).openConnection();
            request.totalBytes = connection.getContentLengthLong();
            File file = new File(request.d, request.g);
            file.getParentFile().mkdirs();
            long shown = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    request.downloadedBytes += read;
                    if (SystemClock.uptimeMillis() - shown >= 500) {
                        shown = SystemClock.uptimeMillis();
                        main.post(this::showProgress);
                    }
                }
            } finally {
                connection.disconnect();
            }
            request.r = h_2.COMPLETED;
        } catch (IOException e) {
            request.r = h_2.FAILED;
        }
        main.post(this::finish);
    }

    private void showProgress() {
        if (request.notificationBuilder == null || request.r != h_2.RUNNING) {
            return;
        }
        request.notificationBuilder.setContentText(DownloadHelper.formatProgress(request.downloadedBytes, request.totalBytes));
        request.notificationBuilder.progressMax = (int) (request.totalBytes / 1024);
        request.notificationBuilder.progress = (int) (request.downloadedBytes / 1024);
        request.notificationManager.notify(request.e, request.notificationBuilder.build());
    }

    private void finish() {
        b_2.a().a.remove(request.e);
        if (request.notificationManager != null) {
            request.notificationManager.cancel(request.e);
        }
        if (request.notificationBuilder == null) {
            return;
        }
        Context context = request.notificationBuilder.mContext;
        if (request.r == h_2.COMPLETED) {
            DownloadHelper.showCompletedNotification(context, request.g);
        } else {
            // Like a completed one, a failed download stops the service when no other download runs.
            DownloadHelper.stopServiceIfIdle(context);
        }
    }
}
