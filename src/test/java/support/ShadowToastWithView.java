/*
 * Shadow for Toast.makeText that keeps Robolectric's own toast and attaches the framework's
 * transient_notification view with the message text set. App code that reads or styles the toast's
 * view then finds one, as on a device.
 */
package support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's toasts carry no view, while a device gives an app that targets SDK 29 the framework's
 * text toast view, which the app tints; this shadow adds that view.
 */
@Implements(Toast.class)
public class ShadowToastWithView extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        // Inflating with a null parent builds the layout without attaching it to any view tree.
        View view = LayoutInflater.from(context).inflate(com.android.internal.R.layout.transient_notification, null);
        ((TextView) view.findViewById(android.R.id.message)).setText(text);
        toast.setView(view);
        return toast;
    }
}
