/*
 * Pairs a log's public key with an optional validUntil value and caches the key's SHA-256 hash
 * when it is built. Equality and hashing use only the key and validUntil, since the hash follows
 * from the key.
 */
package common;

import com.appmattus.certificatetransparency.internal.utils.PublicKeyExtKt;

import java.security.PublicKey;

public final class LogServer {

    private final PublicKey publicKey;

    private final Long validUntil;

    private final byte[] encodedKey;

    public LogServer(PublicKey key, Long validUntil) {
        this.publicKey = key;
        this.validUntil = validUntil;
        // The hash is computed once here, and getEncodedKey returns this same array on every call.
        this.encodedKey = PublicKeyExtKt.sha256Hash(key);
    }

    public final PublicKey getKey() {
        return this.publicKey;
    }

    public final Long getValidUntil() {
        return this.validUntil;
    }

    public final byte[] getEncodedKey() {
        return this.encodedKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This also rejects null, since instanceof is false for null.
        if (!(other instanceof LogServer)) {
            return false;
        }
        else {
            LogServer layout = (LogServer) other;
            if (!Checks.areEqual(publicKey, layout.publicKey)) {
                return false;
            }
            else if (!Checks.areEqual(validUntil, layout.validUntil)) {
                return false;
            }
            else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null validUntil adds nothing to the key part: a key hash of 5 with null gives 155, and
        // with a validUntil hash of 2 gives 157.
        int key = publicKey.hashCode() * 31;
        if (validUntil == null) {
            return key;
        }
        return key + validUntil.hashCode();
    }

    @Override
    public String toString() {
        return "LogServer(key=" + publicKey + ", validUntil=" + validUntil + ')';
    }
}
