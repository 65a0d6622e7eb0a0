/*
 * Feeds touch events to the gesture detector only while the touched view is checked, so gestures
 * register only on the selected view.
 */
package app.clock;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import com.google.android.material.timepicker.TimePickerView;

public class TimePickerTouchListener implements View.OnTouchListener {
  public final GestureDetector gestureDetector;
  public final TimePickerView timePicker;

  public TimePickerTouchListener(TimePickerView timePickerView, GestureDetector detector) {
    timePicker = timePickerView;
    gestureDetector = detector;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The view must implement Checkable or the cast throws; returning false lets unchecked views
    // handle touches normally.
    if (((Checkable) v).isChecked()) {
      return gestureDetector.onTouchEvent(event);
    }
    return false;
  }
}
