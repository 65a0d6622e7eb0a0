/*
 * Receiving side of a Bundle callback: it decodes the one call it knows and passes the Bundle to
 * onResult.
 */
package measurement;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends BinderStub implements BundleReceiver {
  public BundleReceiverStub() {
    super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      Bundle result = ParcelUtils.readParcelable(data, Bundle.CREATOR);
      ((ResultCallback) this).onResult(result);
      // Writing no exception makes the sender's readException return normally.
      reply.writeNoException();
      return true;
    }

    // Any other code returns false, so the transaction counts as not handled.
    return false;
  }
}
