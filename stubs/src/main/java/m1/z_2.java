package m1;

import android.util.Log;

/** Stand-in for a merged helper class: the ads SDK's log calls, checkNotNull and the shared bandwidth meter. */
public final class z_2 {
    public static n5.f_2 f;

    private z_2() {}

    public static void V1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void U1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void Y1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void c2(String message) {
        Log.w("Ads", message);
    }

    public static <T> T i(T reference, String message) {
        return o5.e_2.k(reference, message);
    }
}
