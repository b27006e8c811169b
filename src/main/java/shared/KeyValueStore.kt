/*
 * Wraps one encrypted MMKV instance as a process-wide key-value store. Ints, longs and floats are
 * written as decimal strings and read back by parsing, while booleans and strings use MMKV's own
 * boolean and string calls. Each typed getter therefore needs the ValueType that matches how the
 * key was written. Every getter goes through getValue, which picks its read path from the
 * ValueType alone, and instances come only from getInstance.
 */
package shared

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType
import com.tencent.mmkv.MMKV

class KeyValueStore private constructor(context: Context, encryptionKey: String) {

    private val mmkv: MMKV

    // Getters
    fun getInt(
        key: String,
        defValue: Int,
        valueType: ValueType
    ): Int {
        // The read path follows valueType, not the return type: after putInt(k, 5) stores "5",
        // getInt(k, 0, ValueType.INT) parses it back to 5.
        return getValue(key, defValue, valueType)
    }

    fun getLong(
        key: String,
        defValue: Long,
        valueType: ValueType
    ): Long {
        return getValue(key, defValue, valueType)
    }

    fun getFloat(
        key: String,
        defValue: Float,
        valueType: ValueType
    ): Float {
        return getValue(key, defValue, valueType)
    }

    fun getString(
        key: String,
        defaultValue: String,
        valueType: ValueType
    ): String {
        return getValue(key, defaultValue, valueType)
    }

    fun getBoolean(
        key: String,
        defValue: Boolean,
        valueType: ValueType
    ): Boolean {
        return getValue(key, defValue, valueType)
    }

    // Setters
    fun putInt(key: String, value: Int) {
        // Stored as text so that the string read in getValue's INT branch can parse it back.
        mmkv.encode(key, value.toString())
    }

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value.toString())
    }

    fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value.toString())
    }

    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun clear() {
        mmkv.clearAll()
    }

    fun remove(key: String) {
        mmkv.remove(key)
    }

    fun contains(key: String?): Boolean {
        return mmkv.contains(key)
    }

    fun allKeys(): Array<String>? {
        return mmkv.allKeys()
    }

    // MMKV Internal Implementation
    private fun <T> getValue(
        key: String,
        defValue: T,
        valueType: ValueType
    ): T {
        @Suppress("UNCHECKED_CAST")
        return when (valueType) {
            ValueType.BOOLEAN -> mmkv.getBoolean(key, defValue as Boolean) as T
            // A missing key yields defValue's string, which parses back to defValue, for example 0
            // becomes "0" and then 0 again. A stored string that is not a valid number makes toInt
            // throw NumberFormatException.
            ValueType.INT -> mmkv.getString(key, defValue.toString())?.toInt() as T ?: defValue
            ValueType.LONG -> mmkv.getString(key, defValue.toString())?.toLong() as T ?: defValue
            ValueType.FLOAT -> mmkv.getString(key, defValue.toString())?.toFloat() as T ?: defValue
            ValueType.STRING -> mmkv.getString(key, defValue.toString()) as T ?: defValue
        }
    }

    init {
        // MMKV must be initialized with a context before mmkvWithID opens the encrypted instance.
        MMKV.initialize(context);
        mmkv = MMKV.mmkvWithID("d11-app", 1, encryptionKey);
    }

    companion object {
        @Volatile
        private var instance: KeyValueStore? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the store exists, and the
         * second check inside synchronized stops two racing threads from both constructing it. The
         * context and key from the first call are kept, and later arguments are ignored.
         */
        fun getInstance(context: Context, encryptionKey: String): KeyValueStore = instance
            ?: synchronized(this) {
            instance
                ?: KeyValueStore(
                    context,
                    encryptionKey
                ).also {
                instance = it
            }
        }
    }
}
