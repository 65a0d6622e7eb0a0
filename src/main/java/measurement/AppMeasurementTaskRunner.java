/*
 * Queues tasks on one single-thread executor, so tasks run one at a time in the order runTask was
 * called. Each Task records wall-clock and elapsed-realtime stamps when it is built. A task whose
 * run throws gets onFailure on that same thread.
 */
package measurement;

import android.os.SystemClock;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each Task, one binder call on the service, on a "ScionFrontendApi" thread.
 */
public class AppMeasurementTaskRunner {
  final AppMeasurementDynamiteService service;
  final ExecutorService executor = Executors.newSingleThreadExecutor(new FrontendThreadFactory());

  public AppMeasurementTaskRunner(AppMeasurementDynamiteService service) {
    this.service = service;
  }

  /** Runs the task on the frontend thread; a task whose call throws hears of it in onFailure(). */
  public void runTask(Task task) {
    executor.execute(() -> {
      try {
        task.run();
      } catch (Exception e) {
        // The proxy rethrows a binder's RemoteException unchecked, so this catches it too.
        task.onFailure();
      }
    });
  }

  public abstract class Task implements Runnable {
    /**
     * Both stamps are taken at construction, not when the task runs, so they mark when it was
     * queued.
     */
    final long timestamp = System.currentTimeMillis();
    final long elapsedTimestamp = SystemClock.elapsedRealtime();
    Task(boolean reportFailures) {}

    @Override
    public abstract void run();

    public void onFailure() {}
  }

  public static class OuterTaskRunner {
    final AppMeasurementTaskRunner runner;

    public OuterTaskRunner(AppMeasurementTaskRunner runner) {
      this.runner = runner;
    }
  }
}
