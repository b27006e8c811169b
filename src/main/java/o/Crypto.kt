package o

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The cipher of the legacy plain preference file: while enabled, entry names and string values are
 * stored AES-encrypted (Base64) with a key derived from [secret]; while disabled they are stored
 * as they are. The same text always encrypts to the same name, so entries can be looked up.
 */
class Crypto(private val enabled: Boolean, secret: String) {

    private val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray()), 0, 16, "AES")

    fun isEnabled(): Boolean = enabled

    fun encrypt(text: String): String {
        if (!enabled) return text
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    /** Text that was not written by [encrypt] (for example an entry stored before) is returned as it is. */
    fun decrypt(text: String): String {
        if (!enabled) return text
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key)
            String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)))
        } catch (e: Exception) {
            text
        }
    }
}
