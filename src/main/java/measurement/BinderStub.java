/*
 * Base Binder that registers itself under a descriptor, checks the interface token on incoming
 * calls and passes them to dispatchTransaction for decoding.
 */
package measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
  public BinderStub(String descriptor) {
    // Attaching this object lets queryLocalInterface return it to callers in the same process.
    this.attachInterface(this, descriptor);
  }

  /**
   * Subclasses override this to decode a call; BundleReceiverStub handles one code.
   */
  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    throw null;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    boolean handled = false;
    // Codes above LAST_CALL_TRANSACTION (0xffffff) are handled by Binder itself.
    if (code > 0xffffff) {
      handled = super.onTransact(code, data, reply, flags);
    } else {
      // Throws SecurityException if the parcel's leading token differs from this stub's
      // descriptor.
      data.enforceInterface(this.getInterfaceDescriptor());
    }
    if (handled) {
      return true;
    }

    // A code above 0xffffff that Binder does not handle also reaches this point.
    return this.dispatchTransaction(code, data, reply, flags);
  }
}
