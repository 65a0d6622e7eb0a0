package f3;

import android.content.Context;

/** Stand-in for the image loader's resource signature. */
public final class a {
    public static j2.m_2 c(Context context) {
        return new j2.m_2();
    }
}
