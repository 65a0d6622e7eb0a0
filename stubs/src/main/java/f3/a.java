package f3;

import android.content.Context;
import android.content.res.Configuration;

/** Stand-in for the image loader's resource signature: the app and its current UI mode. */
public final class a {
    public static j2.m_2 c(Context context) {
        return new j2.m_2(context.getPackageName() + "#" + (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK));
    }
}
