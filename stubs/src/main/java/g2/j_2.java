package g2;

import android.content.Context;

/** Stand-in for the image loader's request manager of one activity. */
public class j_2 {
    public final b_2 b;
    public final Context c;

    public j_2(b_2 glide, Context context) {
        this.b = glide;
        this.c = context;
    }
}
