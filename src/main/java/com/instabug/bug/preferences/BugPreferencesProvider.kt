/*
 * Opens the bug-reporting shared preferences store, giving null if the application context is
 * null.
 */
package com.instabug.bug.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator

internal object BugPreferencesProvider : () -> SharedPreferences? {

    private const val STORE_NAME = "instabug_bug_reporting"

    internal fun getPreferences(): SharedPreferences? =
        Instabug.getApplicationContext()?.run {
            CoreServiceLocator.getInstabugSharedPreferences(this, STORE_NAME)
        }

    /**
     * Lets callers pass this object as a plain preferences-supplying function.
     */
    override fun invoke(): SharedPreferences? =
        getPreferences()
}
