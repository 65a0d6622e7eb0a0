/*
 * Exercises binder proxies and stubs inside one process, with RecordingBinder acting as the far
 * side. It checks the interface token, copies the remaining payload into its own parcel and
 * answers with success, a written exception or a thrown RemoteException. Tests then read that copy
 * field by field to check the transaction code and the order of arguments for the custom-tabs
 * proxy, the measurement service proxy and the task runner. The last test calls the bundle
 * receiver stub directly with a hand-built parcel.
 */
package measurement;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import app.customtabs.CustomTabsService;
import app.customtabs.SessionCallback;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BinderCallsTest {
    /**
     * The interface token the measurement proxy writes and RecordingBinder enforces; a mismatch
     * makes enforceInterface throw SecurityException.
     */
    private static final String SERVICE = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";

    /** A local binder that checks the token, keeps the call's code and payload, and answers. */
    static class RecordingBinder extends Binder {
        final String token;
        final Exception failure;
        /**
         * Set inside onTransact; runner tests read them only after a latch has fired.
         */
        int code;
        Parcel data = Parcel.obtain();
        /**
         * Counted down only after a reply has been written; a thrown RemoteException leaves before
         * reaching it.
         */
        final CountDownLatch called = new CountDownLatch(1);

        RecordingBinder(String token, Exception failure) {
            this.token = token;
            this.failure = failure;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Consuming the token first means the copy below starts at the first argument.
            data.enforceInterface(token);
            this.code = code;
            // appendFrom copies only the unread rest into this binder's own parcel, which stays
            // readable after the caller recycles its own.
            this.data.appendFrom(data, data.dataPosition(), data.dataAvail());
            // Rewinds so that tests read the arguments from the start.
            this.data.setDataPosition(0);
            // A RemoteException escapes to the caller's transact; a runtime failure is written
            // into the reply for the proxy's readException to rethrow; success writes no exception
            // followed by the int 1.
            if (failure instanceof RemoteException) {
                throw (RemoteException) failure;
            } else if (failure != null) {
                reply.writeException((RuntimeException) failure);
            } else {
                reply.writeNoException();
                reply.writeInt(1);
            }
            called.countDown();
            // Returning true marks the code as handled.
            return true;
        }
    }

    /**
     * As a real BundleReceiverStub, the receiver is both the binder sent to the service and the
     * object whose onResult the answer reaches.
     */
    static class Receiver extends BundleReceiverStub implements ResultCallback {
        final CountDownLatch answered = new CountDownLatch(1);
        /**
         * Starts as an empty Bundle rather than null, so a null after a failure proves onResult
         * was called with null.
         */
        Bundle result = new Bundle();

        @Override
        public void onResult(Bundle result) {
            this.result = result;
            answered.countDown();
        }
    }

    @Test
    public void customTabsCallsCarryTokenCodeAndArguments() {
        RecordingBinder warmup = new RecordingBinder("android.support.customtabs.ICustomTabsService", null);
        // Expected: code 2 with the long 42 straight after the token, and the reply's int 1 turned
        // into true.
        assertTrue(CustomTabsService.Stub.asInterface(warmup).warmup(42L));
        assertEquals(2, warmup.code);
        assertEquals(42L, warmup.data.readLong());

        RecordingBinder session = new RecordingBinder("android.support.customtabs.ICustomTabsService", null);
        Binder callbackBinder = new Binder();
        // The proxy is expected to write the binder that this lambda returns; the check below
        // compares it by identity.
        SessionCallback callback = () -> callbackBinder;
        assertTrue(CustomTabsService.Stub.asInterface(session).newSession(callback));
        assertEquals(3, session.code);
        assertSame(callbackBinder, session.data.readStrongBinder());
    }

    @Test
    public void proxyWritesArgumentsInOrder() {
        RecordingBinder binder = new RecordingBinder(SERVICE, null);
        // RecordingBinder attaches no local interface, so asInterface builds the proxy that
        // marshals every call through transact.
        AppMeasurementDynamiteService service = AppMeasurementDynamiteServiceStub.asInterface(binder);
        Bundle params = new Bundle();
        params.putString("k", "v");
        // Expected layout for code 2: two strings, then the bundle through ParcelUtils, then each
        // boolean as an int (true 1, false 0), then the long 7.
        service.logEventInternal("name", "origin", params, true, false, 7L);
        assertEquals(2, binder.code);
        assertEquals("name", binder.data.readString());
        assertEquals("origin", binder.data.readString());
        assertEquals("v", ParcelUtils.readParcelable(binder.data, Bundle.CREATOR).getString("k"));
        assertEquals(1, binder.data.readInt());
        assertEquals(0, binder.data.readInt());
        assertEquals(7L, binder.data.readLong());
    }

    @Test
    public void runnerSendsATaskToTheService() throws Exception {
        RecordingBinder binder = new RecordingBinder(SERVICE, null);
        AppMeasurementTaskRunner runner = new AppMeasurementTaskRunner(new AppMeasurementDynamiteServiceProxy(binder));
        // The latch waits up to five seconds, so the test holds whether runTask calls the service
        // at once or on another thread.
        runner.runTask(new UnsetUserPropertyTask(runner, "unit"));
        assertTrue(binder.called.await(5, TimeUnit.SECONDS));
        // Code 23 carries the property name as its first argument.
        assertEquals(23, binder.code);
        assertEquals("unit", binder.data.readString());
    }

    @Test
    public void aFailingOrDeadCallReachesOnFailure() throws Exception {
        // One runtime failure written into the reply and one DeadObjectException thrown from
        // onTransact; in both cases the receiver must still be answered, with a null bundle.
        for (Exception failure : new Exception[] {new IllegalStateException("down"), new DeadObjectException()}) {
            RecordingBinder binder = new RecordingBinder(SERVICE, failure);
            AppMeasurementTaskRunner runner = new AppMeasurementTaskRunner(new AppMeasurementDynamiteServiceProxy(binder));
            Receiver receiver = new Receiver();
            runner.runTask(new GetAppInstanceIdTask(runner, receiver));
            assertTrue(receiver.answered.await(5, TimeUnit.SECONDS));
            assertEquals(19, binder.code);
            // onTransact copies the payload before it fails, so the receiver can still be read
            // back as the strong binder argument of code 19.
            assertSame(receiver, binder.data.readStrongBinder());
            assertNull(receiver.result);
        }
    }

    @Test
    public void bundleReceiverHandsTheBundleToOnResult() throws Exception {
        Receiver receiver = new Receiver();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Builds the incoming call as a remote caller would: the token, then the bundle written by
        // ParcelUtils.
        data.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IBundleReceiver");
        Bundle bundle = new Bundle();
        bundle.putString("id", "abc");
        ParcelUtils.writeParcelable(data, bundle);
        data.setDataPosition(0);
        // Calling transact on a local Binder runs onTransact on this thread, so result is already
        // set when it returns.
        assertTrue(((IBinder) receiver).transact(1, data, reply, 0));
        assertEquals("abc", receiver.result.getString("id"));
        reply.setDataPosition(0);
        // readException throws if the stub wrote an exception, so reaching the next line shows it
        // wrote none.
        reply.readException();

        Parcel other = Parcel.obtain();
        other.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IBundleReceiver");
        other.setDataPosition(0);
        // Code 2 is not handled, so transact returns false.
        assertFalse(receiver.transact(2, other, reply, 0));
    }
}
