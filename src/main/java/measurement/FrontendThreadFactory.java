/*
 * Delegates thread creation to Executors.defaultThreadFactory() and then renames the thread, so
 * every thread from this factory shares one name with no counter.
 */
package measurement;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Creates default threads named "ScionFrontendApi". */
public final class FrontendThreadFactory implements ThreadFactory {
  /**
   * Public and mutable; replacing it changes how threads are built, but not the name.
   */
  public ThreadFactory delegate = Executors.defaultThreadFactory();

  @Override
  public final Thread newThread(Runnable runnable) {
    Thread thread = delegate.newThread(runnable);
    thread.setName("ScionFrontendApi");
    return thread;
  }
}
