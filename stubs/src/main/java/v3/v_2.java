package v3;

import android.content.Context;

/** Stand-in for the player library's DefaultRenderersFactory. */
public class v_2 {
    public v_2(Context context) {}
}
