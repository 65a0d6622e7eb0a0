package u6;

import android.graphics.drawable.Drawable;
import u5.c_2;

/** Stand-in for the ads SDK's native ad image; {@code b} is its drawable. */
public class g3_2 extends c_2.b_2 {
    public final Drawable b;

    public g3_2(Drawable drawable) {
        this.b = drawable;
    }
}
