package u6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import r5.o_2;

/**
 * Stand-in for the ads SDK's app-open ad manager (P4 = orientation, E4 = load callback, H3 = load):
 * on the main looper the callback gets a placeholder ad, or {@code o5.e_2.loadFailureCode}.
 */
public class rm2 {
    private final Context context;
    private ch2 callback;

    public rm2(Context context) {
        this.context = context;
    }

    public void P4(kl2 orientation) throws RemoteException {}

    public void E4(ch2 callback) throws RemoteException {
        this.callback = callback;
    }

    /**
     * This stub sends nothing; on the main looper it reports o5.e_2.loadFailureCode or a
     * placeholder ad.
     */
    public void H3(no2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            int failure = o5.e_2.loadFailureCode;
            if (failure >= 0) {
                callback.a.a(new o_2(failure));
            } else {
                callback.a.b(new eh2(context));
            }
        });
    }
}
