/*
 * Client-side Binder proxy that turns each AppMeasurementDynamiteService call into a blocking
 * transaction on a remote IBinder. Every method follows one path: obtainRequestParcel starts a
 * Parcel with the interface token, the arguments are written in parameter order, and
 * transactAndReadException sends the parcel under a fixed code, rethrows any exception reported in
 * the reply and recycles both parcels. Nothing is read back from the reply; query results come
 * back through the BundleReceiver written into the request. An instance holds only the binder and
 * the descriptor, so calls share no mutable state.
 */
package measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import wrapper.ObjectWrapper;

public final class AppMeasurementDynamiteServiceProxy implements AppMeasurementDynamiteService, IInterface {
    /**
     * Every transaction goes to this binder, and asBinder hands the same object back.
     */
    public final IBinder remote;
    /**
     * Must equal the descriptor the receiving stub attached, because BinderStub.onTransact
     * enforces it against the token written first in each request.
     */
    public final String descriptor;

    public AppMeasurementDynamiteServiceProxy(IBinder remote) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";
    }

    /**
     * The caller owns the returned parcel only until it hands it to transactAndReadException,
     * which recycles it.
     */
    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Sent under code 2; the receiver decodes by position, so reordering any of the writes below
     * breaks decoding.
     */
    @Override
    public final void logEventInternal(String name, String origin, Bundle params, boolean fromApp, boolean isInternal, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(name);
        parcel.writeString(origin);
        ParcelUtils.writeParcelable(parcel, params);
        // Booleans go out as ints; for example fromApp true and isInternal false write 1 and then
        // 0.
        parcel.writeInt(fromApp ? 1 : 0);
        parcel.writeInt(isInternal ? 1 : 0);
        parcel.writeLong(timestamp);
        transactAndReadException(2, parcel);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Shared by every call: sends the request, surfaces a remote failure as an exception and
     * releases both parcels whether or not the call succeeds.
     */
    public final void transactAndReadException(int code, Parcel data) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                // Flags 0 means a two-way call, so this blocks until the reply parcel is filled.
                this.remote.transact(code, data, obtain, 0);
                // Rethrows any exception the remote side wrote into the reply, so a successful
                // return means the remote method completed without one.
                obtain.readException();
            } finally {
                // The request is recycled here, so a caller must never reuse a parcel after
                // passing it in.
                data.recycle();
                obtain.recycle();
            }
        } catch (Throwable throwable) {
            // Any Throwable, including the checked RemoteException from transact, leaves
            // unchanged; the throw keyword only tells the compiler that this path ends.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Code 4; the value goes as a strong interface, so the receiver gets the wrapper's binder
     * rather than a flattened copy.
     */
    @Override
    public final void setUserProperty(String origin, String name, ObjectWrapper value, boolean overwrite, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelUtils.writeStrongInterface(parcel, value);
        parcel.writeInt(overwrite ? 1 : 0);
        parcel.writeLong(timestamp);
        transactAndReadException(4, parcel);
    }

    @Override
    public final void unsetUserProperty(String name, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(name);
        parcel.writeLong(timestamp);
        transactAndReadException(23, parcel);
    }

    @Override
    public final void onActivityStopped(ObjectWrapper activity, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, activity);
        parcel.writeLong(timestamp);
        transactAndReadException(29, parcel);
    }

    /**
     * Each getter writes only its callback, or its arguments followed by the callback, and relies
     * on the callback for the answer.
     */
    @Override
    public final void getCachedAppInstanceId(BundleReceiver callback) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, callback);
        transactAndReadException(21, parcel);
    }

    @Override
    public final void setCurrentScreen(ObjectWrapper activity, String name, String origin, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, activity);
        parcel.writeString(name);
        parcel.writeString(origin);
        parcel.writeLong(timestamp);
        transactAndReadException(15, parcel);
    }

    @Override
    public final void getCurrentScreenName(BundleReceiver callback) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, callback);
        transactAndReadException(16, parcel);
    }

    @Override
    public final void onActivityCreated(ObjectWrapper activity, Bundle savedInstanceState, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, activity);
        ParcelUtils.writeParcelable(parcel, savedInstanceState);
        parcel.writeLong(timestamp);
        transactAndReadException(27, parcel);
    }

    @Override
    public final void getMaxUserProperties(String name, BundleReceiver callback) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(name);
        ParcelUtils.writeStrongInterface(parcel, callback);
        transactAndReadException(6, parcel);
    }

    /**
     * Code 1, with the wrapper, the ServiceParams and the timestamp written in that order.
     */
    @Override
    public final void onActivityDestroyed(ObjectWrapper wrapper, ServiceParams params, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, wrapper);
        ParcelUtils.writeParcelable(parcel, params);
        parcel.writeLong(timestamp);
        transactAndReadException(1, parcel);
    }

    @Override
    public final void onActivityResumed(ObjectWrapper activity, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, activity);
        parcel.writeLong(timestamp);
        transactAndReadException(26, parcel);
    }

    @Override
    public final void onActivitySaveInstanceState(ObjectWrapper activity, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, activity);
        parcel.writeLong(timestamp);
        transactAndReadException(28, parcel);
    }

    /**
     * Code 5; includeInternal is written through ParcelUtils.writeBoolean rather than the writeInt
     * used by logEventInternal and setUserProperty.
     */
    @Override
    public final void getUserProperties(String origin, String name, boolean includeInternal, BundleReceiver callback) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelUtils.writeBoolean(parcel, includeInternal);
        ParcelUtils.writeStrongInterface(parcel, callback);
        transactAndReadException(5, parcel);
    }

    @Override
    public final void getAppInstanceId(BundleReceiver callback) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, callback);
        transactAndReadException(19, parcel);
    }

    @Override
    public final void getGmpAppId(BundleReceiver callback) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, callback);
        transactAndReadException(22, parcel);
    }

    @Override
    public final void onActivityStarted(ObjectWrapper activity, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, activity);
        parcel.writeLong(timestamp);
        transactAndReadException(30, parcel);
    }

    @Override
    public final void getCurrentScreenNameCallback(ObjectWrapper activity, BundleReceiver callback, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, activity);
        ParcelUtils.writeStrongInterface(parcel, callback);
        parcel.writeLong(timestamp);
        transactAndReadException(31, parcel);
    }

    @Override
    public final void getConditionalUserProperties(String name, String origin, BundleReceiver callback) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(name);
        parcel.writeString(origin);
        ParcelUtils.writeStrongInterface(parcel, callback);
        transactAndReadException(10, parcel);
    }

    /**
     * Code 33; the int comes first, then the name, then all three wrappers, even when they wrap
     * null.
     */
    @Override
    public final void logMessage(int code, String name, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeInt(code);
        parcel.writeString(name);
        ParcelUtils.writeStrongInterface(parcel, first);
        ParcelUtils.writeStrongInterface(parcel, second);
        ParcelUtils.writeStrongInterface(parcel, third);
        transactAndReadException(33, parcel);
    }

    @Override
    public final void getSessionId(BundleReceiver callback) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, callback);
        transactAndReadException(17, parcel);
    }

    /**
     * Code 9; unlike logEventInternal this sends no flags and no timestamp.
     */
    @Override
    public final void logEvent(String name, String origin, Bundle params) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(name);
        parcel.writeString(origin);
        ParcelUtils.writeParcelable(parcel, params);
        transactAndReadException(9, parcel);
    }

    @Override
    public final void getConditionalUserPropertiesBundle(Bundle params, BundleReceiver callback, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(parcel, params);
        ParcelUtils.writeStrongInterface(parcel, callback);
        parcel.writeLong(timestamp);
        transactAndReadException(32, parcel);
    }

    @Override
    public final void setDefaultEventParameters(Bundle params, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(parcel, params);
        parcel.writeLong(timestamp);
        transactAndReadException(8, parcel);
    }

    /**
     * Code 44 is the largest in use; codes range from 1 to 44 with gaps, and no two methods here
     * share one.
     */
    @Override
    public final void setConsent(Bundle params, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(parcel, params);
        parcel.writeLong(timestamp);
        transactAndReadException(44, parcel);
    }

    @Override
    public final void onActivityPaused(ObjectWrapper activity, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, activity);
        parcel.writeLong(timestamp);
        transactAndReadException(25, parcel);
    }

    @Override
    public final void resetAnalyticsData(String name, long timestamp) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(name);
        parcel.writeLong(timestamp);
        transactAndReadException(24, parcel);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // declared return type only lets callers write throw in front of the call.
        throw (T) (throwable);
    }
}
