/*
 * Binder stub that decodes two transaction codes into Bundle callbacks. Each handled code reads
 * one typed Bundle, checks that the parcel has nothing left, and then passes the Bundle to its
 * handler.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GpsStatusStub extends BinderStub implements BundleCallback {
    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel) throws RemoteException {
        // Code 2 goes to handleBundle and code 3 to handleResultBundle. Any other code returns
        // false, leaving it unhandled.
        if (i == 2) {
            Bundle bundle = (Bundle) ParcelReader.readTyped(parcel, Bundle.CREATOR);
            ParcelReader.checkEnd(parcel);
            handleBundle(bundle);
            return true;
        } else if (i != 3) {
            return false;
        } else {
            Bundle bundle = (Bundle) ParcelReader.readTyped(parcel, Bundle.CREATOR);
            ParcelReader.checkEnd(parcel);
            handleResultBundle(bundle);
            return true;
        }
    }
}
