/*
 * Queued query for the maximum number of user properties allowed for a name; run sends the name
 * and callback to the service, and onFailure answers the callback with null.
 */
package measurement;

public final class GetMaxUserPropertiesTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final String name;
  public final ResultCallback callback;

  public GetMaxUserPropertiesTask(
      AppMeasurementTaskRunner taskRunner,
      String name,
      ResultCallback callback) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.name = name;
    this.callback = callback;
  }

  @Override
  public final void onFailure() {
    callback.onResult(null);
  }

  @Override
  public final void run() {
    taskRunner.service.getMaxUserProperties(name, callback);
  }
}
