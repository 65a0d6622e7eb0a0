/*
 * Queued task that reports an activity's creation to the measurement service, along with at most
 * the screen service entry of its saved state and the task's elapsed timestamp.
 */
package measurement;

import android.app.Activity;
import android.os.Bundle;
import wrapper.ObjectWrapperImpl;

public final class ActivityCreatedTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner.OuterTaskRunner taskRunner;

  public final Bundle savedInstanceState;
  public final Activity activity;

  public ActivityCreatedTask(
      AppMeasurementTaskRunner.OuterTaskRunner taskRunner,
      Bundle savedInstanceState,
      Activity activity) {
    // Task is an inner class of AppMeasurementTaskRunner, so the runner held by the
    // OuterTaskRunner supplies the enclosing instance.
    taskRunner.runner.super(true);
    this.taskRunner = taskRunner;
    this.savedInstanceState = savedInstanceState;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Only the screen service state is passed on from the saved instance state.
    Bundle bundle = null;
    if (savedInstanceState != null) {
      Bundle copy = new Bundle();
      if (savedInstanceState.containsKey("com.google.app_measurement.screen_service")) {
        Object obj = savedInstanceState.get("com.google.app_measurement.screen_service");
        if (obj instanceof Bundle) {
          copy.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
        }
      }
      // A non-null saved state always yields a new Bundle, which is empty if the key is absent or
      // maps to something other than a Bundle, such as a String; a null saved state stays null.
      bundle = copy;
    }

    taskRunner
        .runner
        .service
        .onActivityCreated(
            new ObjectWrapperImpl<>(activity),
            bundle,
            elapsedTimestamp);
  }
}
