/*
 * Queued query for the current screen name; run passes only the callback to the service, and
 * onFailure answers the callback with null so it still gets a result.
 */
package measurement;

public final class GetCurrentScreenNameTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final ResultCallback callback;

  public GetCurrentScreenNameTask(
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
    taskRunner.service.getCurrentScreenName(callback);
  }
}
