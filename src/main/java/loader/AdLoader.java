/*
 * One shared Volley queue serves every list request and icon download. load sends a GET; on a
 * response whose status is true it stores the raw body, updates the shared links and parses the
 * data array. Whatever list results goes to the host's onItemsLoaded with isExit passed through.
 * The list is empty on a false status, bad JSON or a network error.
 */
package loader;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import networktools.RequestQueueFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import config.SplashConfig;
import model.AdItem;

/**
 * Loads a cross-promotion list ({status, ac_link, privacy_link, data:[{name, icon, link}]}), keeps it
 * in the "splash_json" or "exit_json" preference and hands the items to the host, which must be an
 * AdLoaderListener; an error hands on an empty list.
 */
public class AdLoader {
    public interface AdLoaderListener {
        void onItemsLoaded(ArrayList<AdItem> items, boolean isExit);
    }

    /** One queue for every loader and app grid, since each queue holds its own threads. */
    private static RequestQueue queue;

    public static RequestQueue queue(Context context) {
        if (queue == null) {
            // The queue is built from the application context, not the caller's, since it outlives
            // any one activity.
            queue = RequestQueueFactory.create(context.getApplicationContext());
        }
        return queue;
    }

    public void load(final Context host, String url, final boolean isExit) {
        // The cast throws ClassCastException at once if the host is not an AdLoaderListener.
        final AdLoaderListener listener = (AdLoaderListener) host;
        queue(host).add(new StringRequest(StringRequest.Method.GET, url, body -> {
            ArrayList<AdItem> items = new ArrayList<>();
            try {
                JSONObject json = new JSONObject(body);
                if (json.getBoolean("status")) {
                    PreferenceManager.getDefaultSharedPreferences(host).edit()
                            .putString(isExit ? "exit_json" : "splash_json", body).apply();
                    // Empty or missing links leave the previous shared values in place.
                    if (!TextUtils.isEmpty(json.optString("ac_link"))) {
                        SplashConfig.acLink = json.optString("ac_link");
                    }
                    if (!TextUtils.isEmpty(json.optString("privacy_link"))) {
                        SplashConfig.privacyLink = json.optString("privacy_link");
                    }
                    items = parseAds(json.getJSONArray("data"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If parsing throws, items is still the empty list, since it is replaced only once
            // parseAds returns.
            listener.onItemsLoaded(items, isExit);
        }, error -> listener.onItemsLoaded(new ArrayList<>(), isExit)));
    }

    public ArrayList<AdItem> parseAds(JSONArray data) throws JSONException {
        ArrayList<AdItem> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            items.add(new AdItem(item.optString("name"), item.optString("icon"), item.optString("link")));
        }
        return items;
    }
}
