/*
 * Carries one health banner as Serializable and also through a hand-written Parcelable. In that
 * Parcelable, writeToParcel and createFromParcel must use the same field order and the same types.
 */
package com.alralin.commons.upi

import android.os.Parcel
import android.os.Parcelable
import com.alralin.commons.HealthStatus
import java.io.Serializable

/**
 * Health of a UPI app or of UPI collect, with the banner shown for it.
 */
data class UpiAppHealth(
    val upiAppHealthStatus: HealthStatus,
    val disablePayment: Boolean,
    val healthStatusIdentifier: Int,
    val healthMessage: String?,
    val healthIcon: String,
    val textColor: String?,
    val backgroundColor: String?
) : Parcelable, Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The status travels as its enum name and is rebuilt with valueOf, so the name must match
        // a HealthStatus constant; disablePayment travels as 1 or 0.
        dest.writeString(upiAppHealthStatus.name)
        dest.writeInt(if (disablePayment) 1 else 0)
        dest.writeInt(healthStatusIdentifier)
        dest.writeString(healthMessage)
        dest.writeString(healthIcon)
        dest.writeString(textColor)
        dest.writeString(backgroundColor)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UpiAppHealth> {
        /**
         * Reads in exactly the order writeToParcel wrote. The status name and healthIcon are
         * non-null fields, so their reads are forced with !!.
         */
        override fun createFromParcel(source: Parcel) = UpiAppHealth(
            HealthStatus.valueOf(source.readString()!!),
            source.readInt() == 1,
            source.readInt(),
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<UpiAppHealth>(size)
    }
}
