package wrapper;

import android.os.IInterface;

/** An object handed across the binder as an opaque interface. */
public interface ObjectWrapper extends IInterface {}
