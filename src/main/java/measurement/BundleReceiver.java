package measurement;

import android.os.IInterface;

/** Receives a getter's result Bundle (code 1). */
public interface BundleReceiver extends IInterface {}
