package networktools;

import android.content.Context;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import java.io.File;

/**
 * Stand-in for the request-queue factory (Volley.newRequestQueue, which also links the removed
 * Apache HTTP client): a started Volley queue over HttpURLConnection with a disk cache.
 */
public final class RequestQueueFactory {
    public static RequestQueue create(Context context) {
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
