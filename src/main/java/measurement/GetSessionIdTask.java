/*
 * Queued query for the session id: run hands the callback to the service, and a failure reported
 * by the runner answers the callback with null instead.
 */
package measurement;

public final class GetSessionIdTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final ResultCallback callback;

  public GetSessionIdTask(
      AppMeasurementTaskRunner taskRunner,
      ResultCallback callback) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.callback = callback;
  }

  @Override
  public final void onFailure() {
    callback.onResult(null);
  }

  @Override
  public final void run() {
    taskRunner.service.getSessionId(callback);
  }
}
