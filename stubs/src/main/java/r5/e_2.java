package r5;

import android.content.Context;
import u6.om2;

/** Stand-in for the ads SDK's native AdLoader: {@code b.K1(request)} loads. */
public class e_2 {
    public final Context a;
    public final om2 b;

    public e_2(Context context, om2 loader) {
        this.a = context;
        this.b = loader;
    }
}
