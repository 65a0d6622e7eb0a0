/*
 * Queued task that logs an event through the service's logEventInternal, using an optional
 * caller-supplied event time in place of the task's own timestamp. The name, origin, parameters
 * and both flags are sent unchanged.
 */
package measurement;

import android.os.Bundle;

public final class LogEventWithTimestampTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  /**
   * Boxed so that null can mean that no event time was supplied.
   */
  public final Long eventTimestamp;
  public final String name;
  public final String origin;
  public final Bundle params;
  public final boolean fromApp;
  public final boolean isInternal;

  public LogEventWithTimestampTask(
      AppMeasurementTaskRunner taskRunner,
      Long eventTimestamp,
      String name,
      String origin,
      Bundle params,
      boolean fromApp,
      boolean isInternal
  ) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.eventTimestamp = eventTimestamp;
    this.name = name;
    this.origin = origin;
    this.params = params;
    this.fromApp = fromApp;
    this.isInternal = isInternal;
  }

  @Override
  public final void run() {
    // For example, eventTimestamp 1500L sends 1500, while null sends the inherited timestamp
    // field.
    long timestamp =
        eventTimestamp == null
            ? this.timestamp
            : eventTimestamp.longValue();
    taskRunner.service.logEventInternal(
        name,
        origin,
        params,
        fromApp,
        isInternal,
        timestamp);
  }
}
