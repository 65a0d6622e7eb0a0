package u6;

import android.content.Context;

/** Stand-in for the ads SDK's request parcel factory; the request goes on as it is. */
public final class dl2 {
    public static no2 a(Context context, no2 request) {
        return request;
    }
}
