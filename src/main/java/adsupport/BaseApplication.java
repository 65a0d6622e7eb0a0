/*
 * On process start, runs z0.r_2.b with this Application, then creates the single AppOpenManager
 * and keeps it in the public appOpenManager field.
 */
package adsupport;

import android.app.Application;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.AppOpenManager;

/** The app's base Application: it starts the process lifecycle and the app-open ad manager. */
public class BaseApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        z0.r_2.b(this);
        appOpenManager = new AppOpenManager(this);
    }
}
