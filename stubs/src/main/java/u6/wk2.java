package u6;

import com.google.android.gms.ads.AdListener;

/** Stand-in for the ads SDK's wrapper of an ad listener. */
public class wk2 {
    public final AdListener a;

    public wk2(AdListener listener) {
        this.a = listener;
    }
}
