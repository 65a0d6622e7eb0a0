package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

/** Stand-in for Material's clock hand: selector radius {@code h}, circle radius {@code p}. */
public class ClockHandView extends View {
    public int h;
    public int p;

    public ClockHandView(Context context) {
        super(context);
    }
}
