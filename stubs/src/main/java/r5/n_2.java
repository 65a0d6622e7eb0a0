package r5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import ads.AdEventListener;

/**
 * Stand-in for the ads SDK's InterstitialAd: d = ad unit, c = listener, b = load (answered on the main
 * looper), a() = is loaded, f() = show, which reports opened and then closed.
 */
public class n_2 {
    private final Context context;
    private String adUnitId;
    private AdEventListener listener;
    private boolean loaded;

    public n_2(Context context) {
        this.context = context;
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(AdEventListener listener) {
        this.listener = listener;
    }

    public void b(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int failure = o5.e_2.loadFailureCode;
            loaded = failure < 0;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(failure);
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
