package g2;

import android.content.Context;

/** Stand-in for the image loader's entry object: {@code b(ctx)} gets it, {@code g.d(activity)} a request manager. */
public class b_2 {
    private static b_2 instance;
    public final RequestManagerRetriever g = new RequestManagerRetriever();

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public class RequestManagerRetriever {
        public j_2 d(androidx.fragment.app.FragmentActivity activity) {
            // A new manager on every call; Glide reuses one per activity.
            return new j_2(b_2.this, activity);
        }
    }
}
