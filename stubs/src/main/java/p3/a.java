package p3;

import androidx.core.app.NotificationManagerCompat;
import notification.NotificationBuilder;

/**
 * Stand-in for the app's fork of the downloader's request: t = URL, d = folder, g = file name,
 * e = id, r = status, q = sequence number, k = listener; the fork adds the byte counts and the
 * notification it updates.
 */
public class a {
    public String a_4;
    public String b;
    public i3.b_2 k;
    public final String t;
    public final String d;
    public final String g;
    public int e;
    public volatile i3.h_2 r;
    public int q;
    public volatile long downloadedBytes;
    public volatile long totalBytes;
    public NotificationManagerCompat notificationManager;
    public NotificationBuilder notificationBuilder;

    public a(d_2 builder) {
        this.t = builder.url;
        this.d = builder.dirPath;
        this.g = builder.fileName;
    }
}
