package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/**
 * Makes APM's preference-backed properties (a key and its default value), written from the
 * configurations that delegate to them.
 */
interface PreferencePropertyFactory {
    fun <T> create(key: String, defaultValue: T): PreferencesProperty<T>
}

/**
 * Properties kept in the given preferences, through 14.3.0's preference property
 * (`configuration.g`).
 */
class SharedPreferencePropertyFactory(private val preferences: SharedPreferences) : PreferencePropertyFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(key: String, defaultValue: T): PreferencesProperty<T> =
        g(preferences, key, defaultValue) as PreferencesProperty<T>
}
