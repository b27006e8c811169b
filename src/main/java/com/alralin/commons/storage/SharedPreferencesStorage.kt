package com.alralin.commons.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own key-value store (remembered bank customer ids and the like), kept in one
 * private SharedPreferences file so that [clear] wipes only the SDK's data.
 */
class SharedPreferencesStorage(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun get(key: String): String? = preferences.getString(key, null)

    fun set(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        const val FILE_NAME = "alralin_sdk_storage"
    }
}
