/*
 * Returns the SHA-256 digest of a string's UTF-8 bytes as a 32-byte array; the result is not hex
 * encoded.
 */
package o;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Hasher {
    public static byte[] hash(String input) throws NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(input.getBytes(StandardCharsets.UTF_8));
        return digest.digest();
    }
}
