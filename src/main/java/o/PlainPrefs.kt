/*
 * Wraps the app's private preference file so callers use plain keys while the file holds the
 * crypt-transformed names. Every typed getter and setter maps its key through name first, so a key
 * only matches entries written through this same Crypto.
 */
package o

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared-preference table (the device's settings file, which common.Settings also
 * reads). Entry names and string values go through [crypt], so
 * [entries] hands back the stored (possibly encrypted) names and values.
 */
class PlainPrefs(context: Context, private val crypt: Crypto) {

    private val prefs: SharedPreferences = context.getSharedPreferences("d11_settings", Context.MODE_PRIVATE)

    /**
     * Lookups depend on encrypt giving the same output for the same key on every call; otherwise a
     * value written by a put method could not be found again by the matching get method or by
     * contains.
     */
    private fun name(key: String) = crypt.encrypt(key)

    fun contains(key: String): Boolean = prefs.contains(name(key))

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(name(key), default)

    fun getInt(key: String, default: Int): Int = prefs.getInt(name(key), default)

    fun getFloat(key: String, default: Float): Float = prefs.getFloat(name(key), default)

    fun getLong(key: String, default: Long): Long = prefs.getLong(name(key), default)

    /**
     * The raw value is read with a null default, so the caller's default comes back as given and
     * is never passed to decrypt. Only a stored string is decrypted.
     */
    fun getString(key: String, default: String?): String? =
        prefs.getString(name(key), null)?.let { crypt.decrypt(it) } ?: default

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(name(key), value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(name(key), value).apply()

    fun putFloat(key: String, value: Float) = prefs.edit().putFloat(name(key), value).apply()

    fun putLong(key: String, value: Long) = prefs.edit().putLong(name(key), value).apply()

    fun putString(key: String, value: String) = prefs.edit().putString(name(key), crypt.encrypt(value)).apply()

    fun remove(key: String) = prefs.edit().remove(name(key)).apply()

    /**
     * Empties the whole file, including entries that were not written through this class.
     */
    fun clear() = prefs.edit().clear().apply()

    fun entries(): Map<String, *> = prefs.all
}
