/*
 * Gathers icon, priority, progress and the ongoing and alert-once flags in plain fields, and
 * applies them to the compat builder only in build(), so they must be set before each build. The
 * constructor creates a low-importance channel named after its id on API 26 and up, when none
 * exists yet.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The app's notification builder: the icon goes in {@code notification.icon}, the priority and progress
 * in their fields, flags through setFlag; build() hands them to NotificationCompat. Its channel is
 * created the first time it is used.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public int priority;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    private int flags;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    public void setFlag(int mask, boolean value) {
        // For example, flags 0b10 with setFlag(0b01, true) gives 0b11, and setFlag(0b10, false)
        // then gives 0b01.
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    public Notification build() {
        setSmallIcon(notification.icon);
        setPriority(priority);
        setProgress(progressMax, progress, progressIndeterminate);
        // Only FLAG_ONGOING_EVENT and FLAG_ONLY_ALERT_ONCE are read from the mask; other bits set
        // through setFlag have no effect.
        setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0);
        setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        return super.build();
    }
}
