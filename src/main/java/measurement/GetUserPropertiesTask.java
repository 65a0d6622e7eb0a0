/*
 * Queued query for user properties filtered by origin and name, optionally including internal
 * ones. The arguments are captured at construction and forwarded with the callback when run
 * executes; onFailure answers the callback with null.
 */
package measurement;

public final class GetUserPropertiesTask extends AppMeasurementTaskRunner.Task {
  public final String origin;
  public final String name;
  public final boolean includeInternal;

  public final ResultCallback callback;
  public final AppMeasurementTaskRunner taskRunner;

  public GetUserPropertiesTask(
      AppMeasurementTaskRunner taskRunner,
      String origin,
      String name,
      boolean includeInternal,
      ResultCallback callback) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.origin = origin;
    this.name = name;
    this.includeInternal = includeInternal;
    this.callback = callback;
  }

  @Override
  public final void onFailure() {
    callback.onResult(null);
  }

  @Override
  public final void run() {
    // Origin comes before name here, matching the proxy's write order; both are Strings, so a swap
    // would compile silently.
    taskRunner.service.getUserProperties(origin, name, includeInternal, callback);
  }
}
