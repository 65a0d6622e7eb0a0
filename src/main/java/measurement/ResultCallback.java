/*
 * Receiver interface whose single method takes a result Bundle.
 */
package measurement;

import android.os.Bundle;

public interface ResultCallback extends BundleReceiver {
  void onResult(Bundle result);
}
