/*
 * Turns the toggle group's checked button into a period value of 0 or 1 and hands it to the time
 * picker's period listener when one is set.
 */
package app.clock;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.timepicker.TimePickerView;

import com.google.android.material.R;

// Reports the AM/PM button checked in the toggle group to the time picker's period listener.
public class PeriodToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
  public final TimePickerView timePicker;

  public PeriodToggleListener(TimePickerView timePickerView) {
    timePicker = timePickerView;
  }

  @Override
  public void onButtonChecked(
          MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
    // The PM button gives 1; any other id, including the AM button, gives 0.
    int period = checkedId == R.id.material_clock_period_pm_button ? 1 : 0;
    TimePickerView.OnPeriodChangeListener onPeriodChangeListener = timePicker.onPeriodChangeListener;
    // The group calls back for unchecking too, so only the checked event is forwarded; otherwise
    // one switch would report both periods.
    if (onPeriodChangeListener != null && isChecked) {
      onPeriodChangeListener.onPeriodChange(period);
    }
  }
}
