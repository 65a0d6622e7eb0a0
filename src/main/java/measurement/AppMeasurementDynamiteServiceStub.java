/*
 * Base for in-process implementations of the service, plus the factory that picks between such an
 * implementation and a Binder proxy.
 */
package measurement;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppMeasurementDynamiteServiceStub extends BinderStub implements AppMeasurementDynamiteService {
    public static AppMeasurementDynamiteService asInterface(IBinder binder) {
        if (binder == null) return null;

        // Finds an object only when a stub registered under this descriptor lives in this process.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
        if (localInterface instanceof AppMeasurementDynamiteService) return (AppMeasurementDynamiteService) localInterface;

        // Otherwise the binder is remote and every call is marshalled through the proxy.
        return new AppMeasurementDynamiteServiceProxy(binder);
    }

    protected AppMeasurementDynamiteServiceStub() {
        // Registers subclasses under the same descriptor the proxy writes as its token.
        super("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }
}
