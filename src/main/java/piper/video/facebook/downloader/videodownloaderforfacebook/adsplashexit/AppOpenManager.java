/*
 * Loads an app-open ad and shows it on the ON_START lifecycle event. The constructor registers for
 * activity callbacks, which keep currentActivity on the last started or resumed activity, and
 * hands itself to r_2.j.g.a, from which ON_START reaches onStart. onStart shows the cached ad on
 * currentActivity when none is already showing and the cached one is under four hours old;
 * otherwise it calls loadAd. loadAd builds the request and loader by hand and passes them its
 * callback, which stores the ad and its load time or just clears the loading flag.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

import adsupport.FullScreenCallback;

import m1.z_2;

import o5.e_2;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;

import r5.o_2;

import s5.a;

import wrapper.ObjectWrapperImpl;

import u6.am2;
import u6.ch2;
import u6.dl2;
import u6.eh2;
import u6.fb;
import u6.fl2;
import u6.kl2;
import u6.mo2;
import u6.no2;
import u6.pl2;
import u6.rm2;
import u6.ul2;

import z0.h_2;
import z0.q_2;
import z0.r_2;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, h_2 {

    public a appOpenAd = null;
    public a.a_2 loadCallback;
    public long loadTime = 0;
    public boolean isLoadingAd = false;
    /**
     * Static, so all instances share it; onStart will not show another ad while it is true.
     */
    public static boolean isShowingAd;
    public Activity currentActivity;
    public final Application application;

    public AppOpenManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this);
        r_2.j.g.a(this);
    }

    public void loadAd() {
        // The guard stops a second load while one is in flight or while a fresh ad is cached; both
        // callback branches clear isLoadingAd, so a failed load lets the next onStart try again.
        if (isAdAvailable() || isLoadingAd) {
            return;
        }


        isLoadingAd = true;
        this.loadCallback =
                new a.a_2() {
                    @Override
                    public void b(a ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        // loadTime is the wall-clock time in milliseconds when the ad arrived, and
                        // isAdAvailable measures the ad's age from it.
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void a(o_2 loadAdError) {
                        Log.d("AppOpenManager", "error in loading");
                        isLoadingAd = false;
                    }
                };
        mo2 builder = new mo2();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        no2 request = new no2(builder);
        String unitId = application.getResources().getString(R.string.admob_beta);
        e_2.k(application, "Context cannot be null.");
        e_2.k(unitId, "adUnitId cannot be null.");
        fb adapterCreator = new fb();
        try {
            fl2 adSize = fl2.g();
            pl2 clientFactory = am2.j.b;
            rm2 adLoader = (rm2) new ul2(clientFactory, application, adSize, unitId, adapterCreator).b(application, false);
            adLoader.P4(new kl2(1));
            adLoader.E4(new ch2(this.loadCallback, unitId));
            adLoader.H3(dl2.a(application, request));
        } catch (RemoteException e) {
            z_2.Y1("#007 Could not call remote method.", e);
        }
    }

    public boolean isAdAvailable() {
        // An ad counts as available for 4 × 3,600,000 = 14,400,000 ms; an ad loaded at time T is
        // reported unavailable from T + 14,400,000 on, and onStart then loads a new one.
        return appOpenAd != null && ((new Date()).getTime() - this.loadTime) < (4 * 3600000);
    }

    @q_2(z0.e_2.a.ON_START)
    public void onStart() {
        // The callback object is attached to the ad before the show call, so it is in place by the
        // time the ad can appear.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenCallback fullScreenContentCallback = new FullScreenCallback(this);
            eh2 ad = (eh2) appOpenAd;
            Activity activity = currentActivity;

            ad.b.b = fullScreenContentCallback;
            // A null currentActivity, for example after the last activity was destroyed, is only
            // logged; the show call still runs with the wrapped null.
            if (activity == null) {
                z_2.c2("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                ad.a.g5(new ObjectWrapperImpl<>(activity), ad.b);
            } catch (RemoteException e) {
                z_2.Y1("#007 Could not call remote method.", e);
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");

            // A start without a fresh ad triggers a load, so a later ON_START can show it;
            // loadAd's own guard drops repeats.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update currentActivity, so it follows whichever activity came
        // forward last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears currentActivity, even one that is not the activity
        // currently stored.
        currentActivity =  null;
    }
}
