package o5;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry points (MobileAds.initialize, which initialises nothing here) and
 * Preconditions.checkNotNull. Ad loads succeed with a placeholder ad unless a test sets
 * {@code loadFailureCode} to an error code (0 or more), which every later load then reports.
 */
public final class e_2 {
    public static int loadFailureCode = -1;

    private e_2() {}

    public static <T> T k(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void r(Context context) {}

    public static void s(Context context, OnInitializationCompleteListener listener) {}

    public interface OnInitializationCompleteListener {
        void a(Object initializationStatus);
    }
}
