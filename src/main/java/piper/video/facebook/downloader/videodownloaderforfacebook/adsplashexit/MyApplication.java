/*
 * Application subclass that, after BaseApplication's own setup, calls e_2.r and then e_2.s with
 * this context, the latter with an empty completion callback.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit;

import adsupport.BaseApplication;

import o5.e_2;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        e_2.r(this);

        e_2.s(this, initializationStatus -> {
        });

    }
}
