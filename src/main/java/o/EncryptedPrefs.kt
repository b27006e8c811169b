/*
 * Keeps values in a private SharedPreferences file as Base64 text sealed with AES-GCM, while the
 * keys stay as given, so contains, remove and keys work on them without decrypting. Each write
 * turns the value into a string and seals it; each read opens the stored text and parses it by the
 * ValueType passed in, or returns the default when the key is absent.
 */
package o

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.app.dream11.core.device.store.database.ValueType
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encrypted key/value store: every value is kept as text, AES-GCM encrypted under a key
 * derived from the store's encryption key, and read back as the [ValueType] asked for.
 */
class EncryptedPrefs private constructor(
    private val prefs: SharedPreferences,
    private val key: SecretKeySpec,
) {

    companion object {
        /**
         * The 32-byte SHA-256 digest becomes an AES-256 key, so the same encryptionKey always
         * yields the same key and can open text written by an earlier instance.
         */
        fun create(context: Context, encryptionKey: String): EncryptedPrefs = EncryptedPrefs(
            context.getSharedPreferences("d11_encrypted_prefs", Context.MODE_PRIVATE),
            SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(encryptionKey.toByteArray()), "AES"),
        )
    }

    private fun seal(text: String): String {
        // A new random 12-byte IV for each write means two writes of the same value produce
        // different stored text.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        // The stored layout is the IV followed by the ciphertext and its 16-byte tag: sealing
        // "true" gives 12 + 4 + 16 = 32 bytes, which is 44 Base64 characters.
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    private fun open(sealed: String): String {
        val bytes = Base64.decode(sealed, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Takes the IV from the first 12 bytes and decrypts the rest; doFinal throws when the tag
        // check fails, as it does for text sealed under another key.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12))
    }

    private fun <T> read(key: String, default: T, valueType: ValueType): T {
        val text = prefs.getString(key, null)?.let { open(it) } ?: return default
        @Suppress("UNCHECKED_CAST")
        return when (valueType) {
            // The ValueType, not T, chooses the parse, so callers must pass the one that matches
            // the getter; text that does not parse for INT, FLOAT or LONG, such as "abc", throws.
            ValueType.BOOLEAN -> text.toBoolean()
            ValueType.INT -> text.toInt()
            ValueType.FLOAT -> text.toFloat()
            ValueType.STRING -> text
            ValueType.LONG -> text.toLong()
        } as T
    }

    private fun write(key: String, value: Any) = prefs.edit().putString(key, seal(value.toString())).apply()

    fun contains(key: String): Boolean = prefs.contains(key)

    fun getBoolean(key: String, default: Boolean, valueType: ValueType): Boolean = read(key, default, valueType)

    fun getInt(key: String, default: Int, valueType: ValueType): Int = read(key, default, valueType)

    fun getFloat(key: String, default: Float, valueType: ValueType): Float = read(key, default, valueType)

    fun getLong(key: String, default: Long, valueType: ValueType): Long = read(key, default, valueType)

    fun getString(key: String, default: String, valueType: ValueType): String = read(key, default, valueType)

    fun putBoolean(key: String, value: Boolean) = write(key, value)

    fun putInt(key: String, value: Int) = write(key, value)

    fun putFloat(key: String, value: Float) = write(key, value)

    fun putLong(key: String, value: Long) = write(key, value)

    fun putString(key: String, value: String) = write(key, value)

    fun remove(key: String) = prefs.edit().remove(key).apply()

    fun clear() = prefs.edit().clear().apply()

    fun keys(): Set<String>? = prefs.all.keys
}
