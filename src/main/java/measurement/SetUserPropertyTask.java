/*
 * Queued task that sets a user property: origin, name, a value of any type and an overwrite flag
 * are captured at construction, and run wraps the value in ObjectWrapperImpl and sends everything
 * with the task's timestamp.
 */
package measurement;

import wrapper.ObjectWrapperImpl;

public final class SetUserPropertyTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final String origin;
  public final String name;
  public final Object value;
  public final boolean overwrite;

  public SetUserPropertyTask(
      AppMeasurementTaskRunner taskRunner,
      String origin,
      String name,
      Object value,
      boolean overwrite
  ) {
    taskRunner.super(true);
    this.taskRunner = taskRunner;
    this.origin = origin;
    this.name = name;
    this.value = value;
    this.overwrite = overwrite;
  }

  @Override
  public final void run() {
    // The value is wrapped at run time, so it travels as a wrapper object rather than as a typed
    // field.
    taskRunner.service.setUserProperty(
        origin,
        name,
        new ObjectWrapperImpl<>(value),
        overwrite,
        timestamp);
  }
}
