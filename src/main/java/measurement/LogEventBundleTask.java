/*
 * Queued task that, when run, sends its parameter Bundle and the task's timestamp to the service's
 * getConditionalUserPropertiesBundle, with the callback receiving the result; onFailure answers
 * the callback with null.
 */
package measurement;

import android.os.Bundle;

public final class LogEventBundleTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final ResultCallback callback;
  public final Bundle params;

  public LogEventBundleTask(
      AppMeasurementTaskRunner taskRunner,
      Bundle params,
      ResultCallback callback) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.params = params;
    this.callback = callback;
  }

  @Override
  public final void onFailure() {
    callback.onResult(null);
  }

  @Override
  public final void run() {
    // The timestamp is the inherited Task field, read when run executes rather than when the task
    // is built.
    taskRunner.service.getConditionalUserPropertiesBundle(
        params,
        callback,
        timestamp);
  }
}
