package s5;

import r5.o_2;

/** Stand-in for the ads SDK's AppOpenAd; {@code a_2} is its load callback (b = loaded, a = failed). */
public abstract class a {
    public abstract static class a_2 {
        public abstract void b(a ad);

        public abstract void a(o_2 error);
    }
}
