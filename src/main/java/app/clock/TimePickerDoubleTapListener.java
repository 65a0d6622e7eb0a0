/*
 * Passes double taps found by a GestureDetector on to the time picker's double-tap listener when
 * one is set. It returns the base result, so the detector's handling is unchanged.
 */
package app.clock;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

public class TimePickerDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

  public final TimePickerView timePicker;

  public TimePickerDoubleTapListener(TimePickerView timePickerView) {
    this.timePicker = timePickerView;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    // SimpleOnGestureListener's default returns false.
    boolean result = super.onDoubleTap(e);
    TimePickerView.OnDoubleTapListener onDoubleTapListener = timePicker.onDoubleTapListener;
    if (onDoubleTapListener != null) {
      onDoubleTapListener.onDoubleTap();
    }
    return result;
  }
}
