package u6;

import u5.k_2;

/** Stand-in for the ads SDK's wrapper of a native-ad loaded listener. */
public class s5_2 {
    public final k_2.a a;

    public s5_2(k_2.a listener) {
        this.a = listener;
    }
}
