package u6;

import android.content.Context;

/** Stand-in for the ads SDK task that creates an app-open ad manager. */
public class ul2 {
    private final Context context;

    public ul2(pl2 client, Context context, fl2 adSize, String adUnitId, fb adapterCreator) {
        this.context = context;
    }

    public Object b(Context context, boolean remote) {
        return new rm2(this.context);
    }
}
