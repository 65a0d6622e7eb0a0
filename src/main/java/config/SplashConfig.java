/*
 * Process-wide static state shared by the splash screens and AdLoader: the last splash and exit
 * app lists and the links a loaded list carried. It also holds helpers that read connectivity and
 * the default preferences.
 */
package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import model.AdItem;

/** The cross-promotion lists and links last loaded, and the connectivity and preference helpers. */
public class SplashConfig {
    public static ArrayList<AdItem> splashAds = new ArrayList<>();
    public static ArrayList<AdItem> mineNor = new ArrayList<>();
    public static String acLink;
    public static String privacyLink;

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only the active network is checked; a null one, as with airplane mode, reads as offline.
        return info != null && info.isConnected();
    }

    public static boolean getBooleanPref(Context context, String key) {
        // Missing keys read as false here and as "" in getPref.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static String getPref(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
