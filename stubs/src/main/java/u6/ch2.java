package u6;

import s5.a;

/** Stand-in for the ads SDK's wrapper of an app-open load callback. */
public class ch2 {
    public final a.a_2 a;

    public ch2(a.a_2 callback, String adUnitId) {
        this.a = callback;
    }
}
