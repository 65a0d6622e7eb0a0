/*
 * Queued query for the app instance id: run hands the callback to the runner's service, and a
 * failure reported through onFailure answers the same callback with null.
 */
package measurement;

public final class GetAppInstanceIdTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final ResultCallback callback;

  public GetAppInstanceIdTask(
      AppMeasurementTaskRunner taskRunner,
      ResultCallback callback) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.callback = callback;
  }

  @Override
  public final void onFailure() {
    this.callback.onResult(null);
  }

  @Override
  public final void run() {
    this.taskRunner.service.getAppInstanceId(callback);
  }
}
