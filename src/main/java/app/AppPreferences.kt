package app

import android.content.Context
import o.DeviceProvider

/** The device's settings, read by key. */
class AppPreferences(private val context: Context) {

    fun getString(key: String, defaultValue: String?): String? =
        DeviceProvider.getInstance(context).database.preferences.getString(key, defaultValue)
}
