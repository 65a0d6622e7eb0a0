/*
 * Defines a Binder interface with two remote calls and a client-side Proxy for it. asInterface
 * returns the in-process implementation when the binder has one for this descriptor, and otherwise
 * wraps the binder in a Proxy. Each Proxy method writes the interface token and its argument into
 * a Parcel and sends it with its own transaction code: 2 for warmup, 3 for newSession. It then
 * turns the reply's int into a boolean.
 */
package app.customtabs;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface CustomTabsService extends IInterface {

    boolean warmup(long flags);

    boolean newSession(SessionCallback callback);

    abstract class Stub extends android.os.Binder implements CustomTabsService {

        public static CustomTabsService asInterface(IBinder binder) {
            // A null binder gives a null service rather than a proxy around nothing.
            if (binder == null) {
                return null;
            } else {
                // queryLocalInterface returns the object registered for this descriptor only when
                // it lives in this process, so same-process callers skip Parcel marshalling
                // entirely.
                IInterface iInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
                return (iInterface instanceof CustomTabsService) ?
                        (CustomTabsService) iInterface :
                        new CustomTabsService.Stub.Proxy(binder);
            }
        }

        public static class Proxy implements CustomTabsService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public boolean newSession(SessionCallback callback) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        // The remote side checks this token before reading arguments, so it must
                        // match the descriptor used in asInterface.
                        _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                        _data.writeStrongBinder(callback.asBinder());
                        // Code 3 selects newSession on the remote side; flag 0 makes the call
                        // synchronous, so _reply is filled before transact returns.
                        remote.transact(3, _data, _reply, 0);
                        // Throws any exception the remote side wrote into the reply, which must
                        // happen before the result int is read.
                        _reply.readException();
                        // The boolean travels as an int, so any nonzero value means true.
                        return 0 != _reply.readInt();
                    } finally {
                        // Runs even when transact or readException throws, so both obtained
                        // Parcels always go back to the pool.
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    // rethrow never returns; the throw keyword only satisfies the compiler's need
                    // for a return or throw here.
                    throw rethrow(thrown);
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmup(long flags) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                        // The flags travel as a full 64-bit long.
                        _data.writeLong(flags);
                        // Code 2 selects warmup on the remote side.
                        remote.transact(2, _data, _reply, 0);
                        _reply.readException();
                        return 0 != _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions such as RemoteException without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast is erased at runtime, so the original throwable, checked or not,
                // propagates unwrapped.
                throw (T) thrown;
            }
        }
    }
}
