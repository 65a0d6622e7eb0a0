package o5;

import android.os.Build;
import android.os.Looper;

/** Stand-in for the player library's Util: C() = the looper to play on, e = device info. */
public final class d0_2 {
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    public static Looper C() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
