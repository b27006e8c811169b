/*
 * Base Binder client proxy for the install referrer service. A subclass obtains a request parcel
 * stamped with the interface token, writes its arguments, then calls transactAndReadException,
 * which sends transaction code 1 and returns the reply.
 */
package core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteServiceProxy(final IBinder iBinder) {
        this.remote = iBinder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel obtainParcelWithToken() {
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * The reply is handed to the caller, who must recycle it after reading.
     */
    protected final Parcel transactAndReadException(final Parcel parcel) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            // Flags 0 make this a synchronous call that blocks until the service writes its reply.
            this.remote.transact(1, parcel, obtain, 0);
            // Rethrows any exception the service wrote into the reply, before the caller reads any
            // results.
            obtain.readException();
            return obtain;
        }
        catch (final RuntimeException ex) {
            // On failure the reply is recycled here, since the caller never receives it.
            obtain.recycle();
            throw ex;
        }
        finally {
            // The request is recycled in every outcome, so callers must not use it after this
            // call.
            parcel.recycle();
        }
    }
}
