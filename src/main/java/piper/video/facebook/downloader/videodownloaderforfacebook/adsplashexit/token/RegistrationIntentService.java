/*
 * Registers this install with a server on the IntentService worker thread. It sends the app's
 * package name as the device identifier in a Volley TokenRequest, posted to an address built from
 * two decrypted parts. The success listener, the error listener and the service share one
 * RegistrationState, with the service as its callback. finishRegistration ignores its flag and
 * stops the service.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.token;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import adconfig.CryptoUtil;

import com.android.volley.RequestQueue;

import networktools.RequestQueueFactory;

import tokenrequest.ErrorListener;
import tokenrequest.RegistrationState;
import tokenrequest.SuccessListener;
import tokenrequest.TokenRequest;

public class RegistrationIntentService extends IntentService implements RegistrationState.TokenCallback {
    @Override
    public void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // The package name is the same on every install, so it does not tell devices apart.
            String deviceId = getPackageName();
            registerToken(deviceId);
            Log.e("rex's", "onHandleIntent: " + deviceId);
        } catch (Exception e) {
            // The preference "sentTokenToServer" is set to false only when registerToken throws
            // out to this point.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
    }

    public final void registerToken(String deviceId) {
        RegistrationState mRegistrationState = new RegistrationState();
        try {
            RequestQueue queue = RequestQueueFactory.create(this);
            StringBuilder sb = new StringBuilder();
            // The address is the two decrypted parts joined in this order.
            sb.append(CryptoUtil.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D737312CC1C2E52D305E64DC5B2187ED1AA"));
            sb.append(CryptoUtil.decrypt("7F35A9498890C29C4E3F59E753BAF5AC0CC8EE72A457C3AAA35F79627FD13728"));
            queue.add(new TokenRequest(mRegistrationState, 1, sb.toString(), new SuccessListener(mRegistrationState, this), new ErrorListener(mRegistrationState, this), deviceId));
        } catch (Exception e) {
            e.printStackTrace();
            // The callback is set before reporting failure, so RegistrationState can reach the
            // service; finishRegistration then stops it.
            mRegistrationState.callback = this;
            finishRegistration(false);
        }
    }

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    @Override
    public void finishRegistration(boolean success) {
        stopSelf();
    }
}
