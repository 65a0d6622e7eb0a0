/*
 * Queued task that asks the service to reset analytics data for a name, stamped with the task's
 * elapsed timestamp rather than its timestamp.
 */
package measurement;

public final class ResetAnalyticsDataTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final String name;

  public ResetAnalyticsDataTask(
      AppMeasurementTaskRunner taskRunner,
      String name) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.name = name;
  }

  @Override
  public final void run() {
    taskRunner.service.resetAnalyticsData(name, elapsedTimestamp);
  }
}
