package u6;

import ads.AdEventListener;

/** Stand-in for the ads SDK's wrapper of an ad listener. */
public class wk2 {
    public final AdEventListener a;

    public wk2(AdEventListener listener) {
        this.a = listener;
    }
}
