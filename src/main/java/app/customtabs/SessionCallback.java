package app.customtabs;

import android.os.IInterface;

/** The client's callback binder handed to a new session. */
public interface SessionCallback extends IInterface {}
