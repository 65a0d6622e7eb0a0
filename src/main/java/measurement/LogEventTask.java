/*
 * Queued task that forwards an event name, origin and parameter Bundle to the service's logEvent;
 * no timestamp is sent and no callback is involved.
 */
package measurement;

import android.os.Bundle;

public final class LogEventTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final String name;
  public final String origin;
  public final Bundle params;

  public LogEventTask(
      AppMeasurementTaskRunner taskRunner,
      String name,
      String origin,
      Bundle params) {
    // No onFailure override here, so a failed run leaves nothing to answer.
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.name = name;
    this.origin = origin;
    this.params = params;
  }

  @Override
  public final void run() {
    this.taskRunner.service.logEvent(
        this.name,
        this.origin,
        this.params);
  }
}
