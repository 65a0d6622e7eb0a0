package shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** Stand-in for Material's shape drawable: fills its bounds with the fill colour, corners from the shape model. */
public class ShapedDrawable extends Drawable {
    public final State state = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList fillColor = ColorStateList.valueOf(0);

    public static class State {
        public ShapeModel shapeModel = new ShapeModel();
    }

    public void setFillColor(ColorStateList color) {
        fillColor = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        ShapeModel model = state.shapeModel;
        float tl = model.topLeftCorner.getCornerSize(bounds);
        float tr = model.topRightCorner.getCornerSize(bounds);
        float br = model.bottomRightCorner.getCornerSize(bounds);
        float bl = model.bottomLeftCorner.getCornerSize(bounds);
        Path path = new Path();
        path.addRoundRect(bounds, new float[] {tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        paint.setColor(fillColor.getColorForState(getState(), fillColor.getDefaultColor()));
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
