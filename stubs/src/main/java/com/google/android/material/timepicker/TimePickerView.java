package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

/** Stand-in for Material's time picker view: its period and double-tap listeners. */
public class TimePickerView extends View {
    public OnPeriodChangeListener onPeriodChangeListener;
    public OnDoubleTapListener onDoubleTapListener;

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
