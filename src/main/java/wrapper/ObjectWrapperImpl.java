/*
 * Wraps any object in a local Binder so it can travel where an IBinder is expected.
 */
package wrapper;

import android.os.Binder;
import android.os.IBinder;

public class ObjectWrapperImpl<T> extends Binder implements ObjectWrapper {
  public final T wrapped;

  public ObjectWrapperImpl(T wrapped) {
    this.wrapped = wrapped;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
