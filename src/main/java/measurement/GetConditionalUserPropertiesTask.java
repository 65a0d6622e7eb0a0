/*
 * Queued query for conditional user properties: name and origin are captured at construction and
 * sent with the callback when run executes; onFailure answers the callback with null.
 */
package measurement;

public final class GetConditionalUserPropertiesTask extends AppMeasurementTaskRunner.Task {
  public final String name;
  public final String origin;

  public final ResultCallback callback;
  public final AppMeasurementTaskRunner taskRunner;

  public GetConditionalUserPropertiesTask(
      AppMeasurementTaskRunner taskRunner,
      String name,
      String origin,
      ResultCallback callback
  ) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.name = name;
    this.origin = origin;
    this.callback = callback;
  }

  @Override
  public final void onFailure() {
    callback.onResult(null);
  }

  @Override
  public final void run() {
    // The argument order name, then origin, must match the service signature, since both are plain
    // Strings and a swap would compile.
    taskRunner.service.getConditionalUserProperties(name, origin, callback);
  }
}
