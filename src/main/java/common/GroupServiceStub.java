/*
 * Carries a single yes/no group id check across processes over Binder. The Stub receives
 * transaction FIRST_CALL_TRANSACTION, reads the id and writes the answer back. The Proxy writes
 * the interface token and the id, calls transact and reads the answer. Both sides must write and
 * read the parcel in the same order.
 */
package common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The main process's group check as a binder interface, in the shape the AIDL compiler gives it:
 * a Stub that the main process's service returns, and a Proxy that other processes call through.
 */
public interface GroupServiceStub extends IInterface {

    boolean checkGroupId(String groupID) throws RemoteException;

    abstract class Stub extends Binder implements GroupServiceStub {
        private static final String DESCRIPTOR = "common.GroupServiceStub";
        static final int TRANSACTION_checkGroupId = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object in the same process, otherwise a proxy that calls across processes. */
        public static GroupServiceStub asInterface(IBinder binder) {
            // A null binder gives null rather than a proxy.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GroupServiceStub) {
                return (GroupServiceStub) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_checkGroupId) {
                // Throws when the parcel's interface token differs from this descriptor.
                data.enforceInterface(DESCRIPTOR);
                boolean valid = checkGroupId(data.readString());
                reply.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false, and the Proxy reads
                // any non-zero value as true.
                reply.writeInt(valid ? 1 : 0);
                return true;
            }
            // Other codes, including the binder's own, fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements GroupServiceStub {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean checkGroupId(String groupID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(groupID);
                    remote.transact(TRANSACTION_checkGroupId, data, reply, 0);
                    // Rethrows on this side an exception the remote side wrote in place of
                    // writeNoException.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels come from a pool and go back to it even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
