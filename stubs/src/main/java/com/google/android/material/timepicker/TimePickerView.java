package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

/** Stand-in for Material's time picker view: its period listener {@code A} and double-tap listener {@code C}. */
public class TimePickerView extends View {
    public OnPeriodChangeListener A;
    public OnDoubleTapListener C;

    public TimePickerView(Context context) {
        super(context);
    }

    public interface OnPeriodChangeListener {
        void onPeriodChange(int period);
    }

    public interface OnDoubleTapListener {
        void onDoubleTap();
    }
}
