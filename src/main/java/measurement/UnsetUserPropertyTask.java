/*
 * Queued task that asks the service to remove a user property by name, stamped with the task's
 * elapsed timestamp, as ResetAnalyticsDataTask is.
 */
package measurement;

public final class UnsetUserPropertyTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final String name;

  public UnsetUserPropertyTask(
      AppMeasurementTaskRunner taskRunner,
      String name) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.name = name;
  }

  @Override
  public final void run() {
    taskRunner.service.unsetUserProperty(name, elapsedTimestamp);
  }
}
