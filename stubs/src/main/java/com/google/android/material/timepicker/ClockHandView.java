package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

/** Stand-in for Material's clock hand: the selector's radius and the circle's radius. */
public class ClockHandView extends View {
    public int selectorRadius;
    public int circleRadius;

    public ClockHandView(Context context) {
        super(context);
    }
}
