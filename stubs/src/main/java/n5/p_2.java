package n5;

import android.content.Context;

/** Stand-in for the player library's DefaultBandwidthMeter and its builder {@code a}. */
public class p_2 implements f_2 {
    public p_2(Context context, Object initialEstimates, int slidingWindowMaxWeight, Object clock, boolean resetOnNetworkTypeChange) {}

    @Override
    public void b(w3.a listener) {}

    public static class a {
        public final Context a;
        public Object b;
        public int c = 2000;
        public Object d;

        public a(Context context) {
            this.a = context;
        }
    }
}
