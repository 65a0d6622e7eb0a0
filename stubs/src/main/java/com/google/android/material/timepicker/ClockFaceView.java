package com.google.android.material.timepicker;

import android.content.Context;
import android.util.SparseArray;
import android.widget.TextView;
import app.clock.RadialViewGroup;

/**
 * Stand-in for Material's clock face: the value views on a circle of radius {@code v}, with the hand
 * {@code x} and the padding {@code E} inside it.
 */
public class ClockFaceView extends RadialViewGroup {
    public final SparseArray<TextView> A = new SparseArray<>();
    public final ClockHandView x;
    public int E;
    public int v;

    public ClockFaceView(Context context) {
        super(context, null);
        x = new ClockHandView(context);
    }

    /** Lays the values out again on the radius {@code v}. */
    public void k() {
        circleRadius = v;
        arrangeChildren();
    }
}
