package com.dream.sports.pluggermodule.db

import android.content.SharedPreferences

/** The plugger's small string settings (a plugin's last client config, ...). */
class KeyValueStore(private val preferences: SharedPreferences) {

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun get(key: String): String? = preferences.getString(key, null)

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
