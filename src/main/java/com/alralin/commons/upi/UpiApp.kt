package com.alralin.commons.upi

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

/**
 * A UPI app installed on the device: the activity that takes upi:// links, its package, the
 * label shown to the user and the server's health for it (null when the server does not know it).
 */
data class UpiApp(
    val activityName: String,
    val packageName: String,
    val displayName: String,
    val upiHealth: UpiAppHealth?
) : Parcelable {

    /** The installed app's launcher icon, or null when the package is not installed. */
    fun getAppIcon(context: Context): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityName)
        dest.writeString(packageName)
        dest.writeString(displayName)
        dest.writeParcelable(upiHealth, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UpiApp> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(source: Parcel) = UpiApp(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readParcelable(UpiAppHealth::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<UpiApp>(size)
    }
}
