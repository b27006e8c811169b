/*
 * Handles transaction id 2 by reading a Bundle from the parcel, calling ParcelUtils.enforceEnd,
 * then passing the Bundle to onBundle and returning true; every other id returns false.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends TransactionBase implements BundleCallback {

	@Override
	protected final boolean onTransact(final int transactionId, final Parcel data)
			throws RemoteException {
		// transaction 2 carries a single Bundle
		if (transactionId == 2) {
			final Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
			ParcelUtils.enforceEnd(data);
			this.onBundle(bundle);
			return true;
		}
		return false;
	}

}
