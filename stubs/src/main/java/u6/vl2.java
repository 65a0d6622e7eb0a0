package u6;

import android.content.Context;

/** Stand-in for the ads SDK task that creates a native ad loader builder. */
public class vl2 {
    private final Context context;

    public vl2(pl2 client, Context context, String adUnitId, fb adapterCreator) {
        this.context = context;
    }

    public Object b(Context context, boolean remote) {
        return new om2(this.context);
    }
}
