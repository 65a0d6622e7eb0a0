/*
 * Queued query for the cached app instance id; run passes the callback to the service, and
 * onFailure answers it with null so the callback still gets a result.
 */
package measurement;

public final class GetCachedAppInstanceIdTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final ResultCallback callback;

  public GetCachedAppInstanceIdTask(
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
    this.taskRunner.service.getCachedAppInstanceId(callback);
  }
}
