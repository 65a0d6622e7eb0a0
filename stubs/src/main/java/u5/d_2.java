package u5;

import r5.u_2;

/** Stand-in for the ads SDK's NativeAdOptions and its builder {@code a} (e = video options). */
public class d_2 {
    public static class a {
        public u_2 e;

        public d_2 a() {
            return new d_2();
        }
    }
}
