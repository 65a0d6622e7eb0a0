package piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.model;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import e0.f_2;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;

public class PIPER_WorkingService extends Service {
    public PIPER_WorkingService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        f_2 notificationBuilder = new f_2(this, "FastVideo");
        notificationBuilder.N.icon = R.drawable.ic_small_logo;
        notificationBuilder.c("FastVideo Downloader");
        notificationBuilder.b("Running...");
        notificationBuilder.d(8, true);
        notificationBuilder.d(2, true);
        startForeground(124688953, notificationBuilder.a());
        return START_STICKY;

    }
    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        // Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running while the screen may turn off.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1,PIPER_WorkingService.class.getCanonicalName());
        wakeLock.acquire();
    }
}
