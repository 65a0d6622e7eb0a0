/*
 * Queued task that sets the current screen for an activity, sending the name, origin and the
 * task's timestamp. The activity is wrapped in an ObjectWrapperImpl only when run executes, so
 * construction does no wrapping.
 */
package measurement;

import android.app.Activity;
import wrapper.ObjectWrapperImpl;

public final class SetCurrentScreenTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final Activity activity;
  public final String name;
  public final String origin;

  public SetCurrentScreenTask(
      AppMeasurementTaskRunner taskRunner,
      Activity activity,
      String name,
      String origin) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.activity = activity;
    this.name = name;
    this.origin = origin;
  }

  @Override
  public final void run() {
    // A new wrapper is created on each run call.
    this.taskRunner.service.setCurrentScreen(
        new ObjectWrapperImpl<>(activity),
        name,
        origin,
        timestamp);
  }
}
