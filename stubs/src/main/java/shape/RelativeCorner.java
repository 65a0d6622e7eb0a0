package shape;

import android.graphics.RectF;

/** Stand-in for Material's relative corner size: a fraction of the shorter side. */
public class RelativeCorner {
    public final float fraction;

    public RelativeCorner(float fraction) {
        this.fraction = fraction;
    }

    public float getCornerSize(RectF bounds) {
        return fraction * Math.min(bounds.width(), bounds.height());
    }
}
