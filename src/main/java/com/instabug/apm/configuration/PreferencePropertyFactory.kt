package com.instabug.apm.configuration

import com.instabug.library.internal.sharedpreferences.PreferencesProperty

/**
 * Makes APM's preference-backed properties (a key and its default value), written from the
 * configurations that delegate to them.
 */
interface PreferencePropertyFactory {
    fun <T> create(key: String, defaultValue: T): PreferencesProperty<T>
}
