/*
 * Client-side binder proxy for RemoteService: call writes its string, bundle and callback into a
 * parcel from obtainData, in that order, and passes the parcel to transact.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceCallProxy extends BaseBinderProxy implements RemoteService {
    RemoteServiceCallProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final void call(String str, Bundle bundle, ServiceCallback callback) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(str);
        MathUtils.writeBundle(data, bundle);
        MathUtils.writeCallback(data, callback);
        transact(data);
    }
}
