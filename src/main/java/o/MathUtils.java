/*
 * Parcel helpers for nullable parcelables, strong binders and a check that reading used up the
 * whole parcel. readParcelable expects the int presence flag that writeParcelable puts before the
 * object's own data.
 */
package o;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class MathUtils {
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // A flag of 0 marks a null entry; any other value means object data follows, and the
        // creator reads it.
        if (parcel.readInt() == 0)
            return null;
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel,
                                       Parcelable parcelable) {
        // The flag 1 tells readParcelable that object data follows.
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }

    public static void enforceFullyConsumed(Parcel parcel) {
        int dataAvail = parcel.dataAvail();
        // Any unread bytes left over, e.g. 8 of them, raise BadParcelableException with that count
        // in the message.
        if (dataAvail > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Parcel data not fully consumed, unread size: ");
            stringBuilder.append(dataAvail);
            throw new BadParcelableException(stringBuilder.toString());
        }
    }

    public static void writeStrongInterface(Parcel parcel,
                                            IInterface iInterface) {
        // The binder is taken from the interface, so both local stubs and remote proxies work.
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }
}
