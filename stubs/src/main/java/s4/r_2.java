package s4;

import android.net.Uri;
import android.os.Handler;

/** Stand-in for the player library's progressive media source over one Uri. */
public class r_2 implements l_2 {
    public final Uri uri;

    public r_2(Uri uri, n5.r_2 dataSourceFactory, a4.e_2 extractorsFactory, n5.u_2 loadErrorHandlingPolicy,
            String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object unused) {
        this.uri = uri;
    }

    /**
     * Ignores the listener; the library delivers load events to it.
     */
    @Override
    public void h(Handler handler, w3.a listener) {}

    @Override
    public void f(w3.a listener) {}
}
