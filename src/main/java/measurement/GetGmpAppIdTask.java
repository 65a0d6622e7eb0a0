/*
 * Queued query for the GMP app id: run hands the callback to the service, and when the runner
 * reports failure onFailure delivers null to it instead.
 */
package measurement;

public final class GetGmpAppIdTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final ResultCallback callback;

  public GetGmpAppIdTask(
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
    taskRunner.service.getGmpAppId(callback);
  }
}
