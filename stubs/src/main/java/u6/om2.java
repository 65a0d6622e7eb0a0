package u6;

import com.google.android.gms.ads.AdListener;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import u5.k_2;

/**
 * Stand-in for the ads SDK's native ad loader builder (L6 = native listener, y4 = options, d1 = ad
 * listener, z5 = build) and loader ({@code K1} loads): on the main looper it hands one placeholder ad to
 * the native listener, or reports {@code o5.e_2.loadFailureCode} to the ad listener.
 */
public class om2 {
    private final Context context;
    private k_2.a nativeListener;
    private AdListener adListener;

    public om2(Context context) {
        this.context = context;
    }

    public void L6(s5_2 listener) throws RemoteException {
        nativeListener = listener.a;
    }

    public void y4(x2_2 options) throws RemoteException {}

    public void d1(wk2 listener) throws RemoteException {
        adListener = listener.a;
    }

    public om2 z5() throws RemoteException {
        return this;
    }

    /**
     * This stub sends nothing and ignores the options: on the main looper it fails with
     * o5.e_2.loadFailureCode when that is zero or more, else hands out one fixed ad.
     */
    public void K1(no2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            int failure = o5.e_2.loadFailureCode;
            if (failure >= 0) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(failure);
                }
                return;
            }
            if (nativeListener != null) {
                nativeListener.onUnifiedNativeAdLoaded(new h5_2(context));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
