package n5;

import android.content.Context;

/** Stand-in for the player library's DefaultDataSourceFactory. */
public class r_2 {
    public r_2(Context context, String userAgent) {}
}
