/*
 * Queued task that tells the measurement service an activity was paused, wrapping the activity in
 * an ObjectWrapperImpl and stamping the call with the task's elapsed timestamp.
 */
package measurement;

import android.app.Activity;
import wrapper.ObjectWrapperImpl;

public final class ActivityPausedTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner.OuterTaskRunner taskRunner;

  public final Activity activity;

  public ActivityPausedTask(
      AppMeasurementTaskRunner.OuterTaskRunner taskRunner,
      Activity activity) {
    // The runner reached through OuterTaskRunner is the enclosing instance of the inner Task
    // class.
    taskRunner.runner.super(true);
    this.taskRunner = taskRunner;
    this.activity = activity;
  }

  @Override
  public final void run() {
    taskRunner
        .runner
        .service
        .onActivityPaused(
            new ObjectWrapperImpl<>(activity),
            elapsedTimestamp);
  }
}
