/*
 * Handles a broadcast by branching on the activity given at construction; the intent itself is
 * never read. For the two splash activities and the exit activity, a live connection shows any
 * cached ad list from SplashConfig and asks the activity's appLoader to fetch fresh ads from
 * decrypted addresses. Without a connection it falls back to JSON saved in preferences under
 * "splash_json" or "exit_json". It copies any non-empty links from that JSON into SplashConfig and
 * shows the ads parsed from its "data" array. For the download view it switches between the main
 * layout and a no-data image. Any other host context is ignored.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.reciever;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import adconfig.CryptoUtil;
import config.SplashConfig;

import model.AdItem;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_DownloadView;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.SecondSplashActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ThirdSplashActivity;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.token.RegistrationIntentService;

import receivers.ReceiverBase;

public class NetworkChangeReceiver extends ReceiverBase {
    /**
     * Chooses the branch taken in onReceive; the receiver keeps a reference to this context for
     * its whole lifetime.
     */
    public Context hostContext;

    public NetworkChangeReceiver(Context context)
    {
        hostContext=context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast runs the whole check again, so connectivity changes can repeatedly show
        // cached lists and start new loads.
        if(hostContext instanceof SecondSplashActivity)
        {
            SecondSplashActivity secondSplashActivity = (SecondSplashActivity) this.hostContext;

            if (SplashConfig.isNetworkAvailable(secondSplashActivity)) {
                // Registration is started only while the boolean preference "token" reads false,
                // so it repeats on each online broadcast until that flag is set.
                if (!SplashConfig.getBooleanPref(secondSplashActivity,"token")) {
                    secondSplashActivity.startService(new Intent(secondSplashActivity, RegistrationIntentService.class));
                }
                // Cached splash ads are shown at once, before the fresh load below finishes.
                if (SplashConfig.splashAds.size() > 0) {
                    secondSplashActivity.showAppList(SplashConfig.splashAds);
                }
                // The second load, with the flag true, runs only while SplashConfig.mineNor is
                // empty. Both branches return, so the stored-JSON fallback never runs while
                // online.
                secondSplashActivity.appLoader.load(secondSplashActivity, CryptoUtil.decrypt("8A8529DC77511795D22995C48936B6F02374BD4A73CC4BA739ED85C1556A6E5B"), false);
                if (SplashConfig.mineNor.size() <= 0) {
                    secondSplashActivity.appLoader.load(secondSplashActivity, CryptoUtil.decrypt("8A8529DC77511795D22995C48936B6F0105FC148B0670B89C832CBF7C2FEC58D"), true);
                    return;
                } else {
                    return;
                }
            }
            // Offline fallback: shows the splash ads from the last saved response, if any.
            String splMsg = SplashConfig.getPref(secondSplashActivity, "splash_json");
            if (!TextUtils.isEmpty(splMsg)) {
                try {
                    JSONObject jObjErrorSl = new JSONObject(splMsg);
                    // getBoolean throws when "status" is missing, which lands in the catch; a
                    // false status leaves everything unchanged.
                    if (jObjErrorSl.getBoolean("status")) {
                        // optString gives an empty string for a missing key, so the emptiness test
                        // keeps an absent link from overwriting the stored one.
                        if (jObjErrorSl.optString("ac_link") != null && !TextUtils.isEmpty(jObjErrorSl.optString("ac_link"))) {
                            SplashConfig.acLink = jObjErrorSl.optString("ac_link");
                        }
                        if (jObjErrorSl.optString("privacy_link") != null && !TextUtils.isEmpty(jObjErrorSl.optString("privacy_link"))) {
                            SplashConfig.privacyLink = jObjErrorSl.optString("privacy_link");
                        }
                        // getJSONArray throws when "data" is missing or not an array; an empty
                        // array shows nothing.
                        JSONArray dataArray = jObjErrorSl.getJSONArray("data");
                        if (dataArray.length() != 0) {
                            secondSplashActivity.showAppList(secondSplashActivity.appLoader.parseAds(dataArray));
                        }
                    }
                } catch (JSONException e) {
                    // Bad JSON is only logged, and the screen stays as it was.
                    e.printStackTrace();
                }
            }
        }

        else if(hostContext instanceof ExitActivity)
        {

            ExitActivity exitActivity = (ExitActivity) this.hostContext;
            String exitMsg;
            // Online: shows the cached mineNor list if it has items, then always reloads it with
            // the flag true, and returns before the offline path.
            if (SplashConfig.isNetworkAvailable(exitActivity)) {
                if (SplashConfig.mineNor.size() > 0) {
                    exitActivity.showAppList(SplashConfig.mineNor);
                }
                exitActivity.appLoader.load(exitActivity, CryptoUtil.decrypt("8A8529DC77511795D22995C48936B6F0105FC148B0670B89C832CBF7C2FEC58D"), true);
                return;
            }
            // Offline: slides the bottom layout into view if it was hidden.
            if (exitActivity.bottomLayout.getVisibility() == View.GONE) {
                exitActivity.bottomLayout.setVisibility(View.VISIBLE);
                exitActivity.bottomLayout.setAnimation(AnimationUtils.loadAnimation(exitActivity, R.anim.ad_anim_bottom_slide));
            }
            exitMsg = SplashConfig.getPref(exitActivity, "exit_json");
            if (!TextUtils.isEmpty(exitMsg)) {
                try {
                    JSONObject jObjError = new JSONObject(exitMsg);
                    if (jObjError.getBoolean("status")) {
                        if (jObjError.optString("ac_link") != null && !TextUtils.isEmpty(jObjError.optString("ac_link"))) {
                            SplashConfig.acLink = jObjError.optString("ac_link");
                        }
                        if (jObjError.optString("privacy_link") != null && !TextUtils.isEmpty(jObjError.optString("privacy_link"))) {
                            SplashConfig.privacyLink = jObjError.optString("privacy_link");
                        }
                        JSONArray dataArray = jObjError.getJSONArray("data");
                        if (dataArray.length() != 0) {
                            ArrayList<AdItem> exitAdArray = exitActivity.appLoader.parseAds(dataArray);
                            // When parsing yields nothing, the bottom layout is shown and animated
                            // again, but showAppList below still receives that empty or null list.
                            if (exitAdArray == null || exitAdArray.size() <= 0) {
                                exitActivity.bottomLayout.setVisibility(View.VISIBLE);
                                exitActivity.bottomLayout.setAnimation(AnimationUtils.loadAnimation(exitActivity, R.anim.ad_anim_bottom_slide));
                            }
                            exitActivity.showAppList(exitAdArray);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        else if(hostContext instanceof ThirdSplashActivity)
        {
            ThirdSplashActivity thirdSplashActivity = (ThirdSplashActivity) this.hostContext;
            if (SplashConfig.isNetworkAvailable(thirdSplashActivity)) {
                // Shuffles a copy, so the shared SplashConfig.splashAds keeps its order for other
                // screens.
                if (SplashConfig.splashAds.size() > 0) {
                    ArrayList<AdItem> tempSplashAds = new ArrayList<>();
                    tempSplashAds.addAll(SplashConfig.splashAds);
                    Collections.shuffle(tempSplashAds);
                    thirdSplashActivity.showAppList(tempSplashAds);
                }
                // Unlike the other splash screen, this branch starts no token registration and no
                // load with the flag true.
                thirdSplashActivity.appLoader.load(thirdSplashActivity, CryptoUtil.decrypt("8A8529DC77511795D22995C48936B6F02374BD4A73CC4BA739ED85C1556A6E5B"), false);
                return;
            }
            String splMsg = SplashConfig.getPref(thirdSplashActivity, "splash_json");
            if (!TextUtils.isEmpty(splMsg)) {
                try {
                    JSONObject jObjErrorSl = new JSONObject(splMsg);
                    if (jObjErrorSl.getBoolean("status")) {
                        if (jObjErrorSl.optString("ac_link") != null && !TextUtils.isEmpty(jObjErrorSl.optString("ac_link"))) {
                            SplashConfig.acLink = jObjErrorSl.optString("ac_link");
                        }
                        if (jObjErrorSl.optString("privacy_link") != null && !TextUtils.isEmpty(jObjErrorSl.optString("privacy_link"))) {
                            SplashConfig.privacyLink = jObjErrorSl.optString("privacy_link");
                        }
                        JSONArray dataArray = jObjErrorSl.getJSONArray("data");
                        if (dataArray.length() != 0) {
                            // The parsed list is copied and shuffled before display, so stored ads
                            // appear in a random order each time.
                            ArrayList<AdItem> splashAdArray = thirdSplashActivity.appLoader.parseAds(dataArray);
                            ArrayList<AdItem> tempSplashAds = new ArrayList<>();
                            tempSplashAds.addAll(splashAdArray);
                            Collections.shuffle(tempSplashAds);
                            thirdSplashActivity.showAppList(tempSplashAds);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else if(hostContext instanceof PIPER_DownloadView)
        {
            PIPER_DownloadView videoDownloadActivity = (PIPER_DownloadView) this.hostContext;

            // Online shows the main layout and resumes the WebView; offline hides it behind the
            // no-data image. The WebView is not paused here.
            if (SplashConfig.isNetworkAvailable(videoDownloadActivity)) {
                videoDownloadActivity.mainLayout.setVisibility(View.VISIBLE);
                videoDownloadActivity.noDataImage.setVisibility(View.GONE);
                videoDownloadActivity.webView.onResume();
            } else {
                videoDownloadActivity.mainLayout.setVisibility(View.GONE);
                videoDownloadActivity.noDataImage.setVisibility(View.VISIBLE);
            }
        }



    }
}
