package com.google.android.material.timepicker;

import android.content.Context;
import android.util.SparseArray;
import android.widget.TextView;
import app.clock.RadialViewGroup;

/**
 * Stand-in for Material's clock face: the value views on a circle of radius {@code currentHandRadius},
 * with the hand {@code clockHandView} and the padding {@code clockHandPadding} inside it.
 */
public class ClockFaceView extends RadialViewGroup {
    public final SparseArray<TextView> textViewPool = new SparseArray<>();
    public final ClockHandView clockHandView;
    public int clockHandPadding;
    public int currentHandRadius;

    public ClockFaceView(Context context) {
        super(context, null);
        clockHandView = new ClockHandView(context);
    }

    /** Lays the values out again on the radius {@code currentHandRadius}. */
    public void update() {
        circleRadius = currentHandRadius;
        arrangeChildren();
    }
}
