/*
 * Holds a 32-byte X25519 private key, copied in on construction and returned only as a clone, and
 * derives the public key once, on first request.
 */
package o;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.util.Arrays;

public final class X25519PrivateKeyParameters extends AsymmetricKeyParameter {
    private X25519PublicKeyParameters cachedArgument;
    private final byte[] key;

    private static byte[] requireLength(byte[] bytes) {
        if (bytes.length != 32) {
            throw new IllegalArgumentException("'buf' must have length 32");
        }
        return bytes;
    }

    public X25519PrivateKeyParameters(byte[] key) {
        // The length check runs first here. The offset overload skips it and needs 32 readable
        // bytes from off, or arraycopy throws IndexOutOfBoundsException.
        this(requireLength(key), 0);
    }

    public X25519PrivateKeyParameters(byte[] key, int off) {
        super(true);
        this.key = new byte[32];
        System.arraycopy(key, off, this.key, 0, 32);
    }

    public X25519PublicKeyParameters getArgument() {
        X25519PublicKeyParameters removeargument;
        // Locking on the key array makes the null check and the caching one step, so concurrent
        // callers share one derived public key.
        synchronized (key) {
            if (cachedArgument == null) {
                byte[] state = new byte[32];
                X25519.generatePublicKey(key, 0, state, 0);
                cachedArgument = new X25519PublicKeyParameters(state, 0);
            }
            removeargument = cachedArgument;
        }
        return removeargument;
    }

    public byte[] getKeyBytes() {
        return Arrays.clone(key);
    }
}
