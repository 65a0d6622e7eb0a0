/*
 * Started service that holds the process in the foreground: onCreate takes a wake lock,
 * onStartCommand posts an ongoing "Running..." notification through startForeground, and onDestroy
 * releases the lock. START_STICKY asks the system to recreate the service after it has been
 * killed.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.model;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import notification.NotificationBuilder;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;

public class PIPER_WorkingService extends Service {
    public PowerManager.WakeLock wakeLock;

    public PIPER_WorkingService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so bindService callers receive no interface.
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, "FastVideo");
        notificationBuilder.notification.icon = R.drawable.ic_small_logo;
        notificationBuilder.setContentTitle("FastVideo Downloader");
        notificationBuilder.setContentText("Running...");
        notificationBuilder.setFlag(8, true);
        notificationBuilder.setFlag(2, true);
        startForeground(124688953, notificationBuilder.build());
        return START_STICKY;

    }
    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        // onCreate runs once per service instance, so this single acquire pairs with the single
        // release in onDestroy.
        wakeLock = powerManager.newWakeLock(1,PIPER_WorkingService.class.getCanonicalName());
        wakeLock.acquire();
    }

    @Override
    public void onDestroy() {
        wakeLock.release();
        super.onDestroy();
    }
}
