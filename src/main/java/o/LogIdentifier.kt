/*
 * Wraps a key ID byte array so that equality, hashing and the string form use its contents instead
 * of array identity.
 */
package o

class LogIdentifier(val keyId: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogIdentifier

        if (!keyId.contentEquals(other.keyId)) return false

        return true
    }

    override fun hashCode(): Int {
        return keyId.contentHashCode()
    }

    override fun toString(): String {
        return "LogId(keyId=${keyId.contentToString()})"
    }
}
