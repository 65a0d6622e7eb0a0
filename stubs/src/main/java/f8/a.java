package f8;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the file downloader's task: it downloads its URL over HTTP on its own thread into a
 * temporary file beside its path, which takes the path's name only once the download completes, and
 * tells its listener, on the main looper, pending, progress, then block complete and completed, or
 * error, or paused when {@code pause()} stops it.
 */
public class a {
    public final String url;
    private String path;
    private i_2 listener;
    private volatile boolean paused;
    private final Handler main = new Handler(Looper.getMainLooper());

    a(String url) {
        this.url = url;
    }

    public a setPath(String path) {
        this.path = path;
        return this;
    }

    public a setListener(i_2 listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        new Thread(this::download, "FileDownloader").start();
    }

    public void pause() {
        paused = true;
    }

    private void download() {
        int soFar = 0;
        int total = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            total = connection.getContentLength();
            int pendingTotal = total;
            main.post(() -> listener.pending(this, 0, pendingTotal));
            File file = new File(path);
            File temp = new File(path + ".temp");
            file.getParentFile().mkdirs();
            // The temp file is always written from its start, with no Range header, so nothing
            // resumes from a partial file as FileDownloader can.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    if (paused) {
                        int pausedAt = soFar;
                        int pausedTotal = total;
                        main.post(() -> listener.paused(this, pausedAt, pausedTotal));
                        return;
                    }
                    out.write(buffer, 0, read);
                    soFar += read;
                    int progress = soFar;
                    int progressTotal = total;
                    main.post(() -> listener.progress(this, progress, progressTotal));
                }
            } finally {
                connection.disconnect();
            }
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // blockComplete comes on the main looper here; FileDownloader calls it on a background
            // thread before completed.
            main.post(() -> {
                listener.blockComplete(this);
                listener.completed(this);
            });
        } catch (IOException e) {
            main.post(() -> listener.error(this, e));
        }
    }
}
