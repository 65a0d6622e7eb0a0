/*
 * Queued task that sends a message to the service's logMessage with the fixed code 5, a name and
 * one wrapped value; the remaining two slots carry wrappers of null.
 */
package measurement;

import wrapper.ObjectWrapperImpl;

public final class LogMessageTask extends AppMeasurementTaskRunner.Task {
  public final AppMeasurementTaskRunner taskRunner;

  public final int code;
  public final String name;
  public final Object value;

  public LogMessageTask(
      AppMeasurementTaskRunner taskRunner,
      String name,
      Object value) {
    // Passes false to the Task constructor, where every other task here passes true.
    taskRunner.super(false);
    this.taskRunner = taskRunner;
    this.code = 5;
    this.name = name;
    this.value = value;
  }

  @Override
  public final void run() {
    // Wrappers of null are sent instead of null references, so each of the three slots holds an
    // object.
    this.taskRunner.service.logMessage(
        this.code,
        this.name,
        new ObjectWrapperImpl<>(this.value),
        new ObjectWrapperImpl<>(null),
        new ObjectWrapperImpl<>(null));
  }
}
