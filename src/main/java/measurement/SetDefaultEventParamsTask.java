/*
 * Queued task that, when run, passes its Bundle together with the task's timestamp to the
 * service's setConsent; it has no callback and no onFailure override.
 */
package measurement;

import android.os.Bundle;

public final class SetDefaultEventParamsTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final Bundle params;

  public SetDefaultEventParamsTask(
      AppMeasurementTaskRunner taskRunner,
      Bundle params
  ) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.params = params;
  }

  @Override
  public final void run() {
    taskRunner.service.setConsent(
        params,
        timestamp);
  }
}
