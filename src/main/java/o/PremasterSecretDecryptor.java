/*
 * Encrypts a byte range with the held public key using a cipher from CipherSource, and reports
 * wrap, encrypt and cipher-creation security failures as fatal TLS alerts.
 */
package o;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PublicKey;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.tls.TlsFatalAlert;

final class PremasterSecretDecryptor implements SecretEncryptor
{
    private final CipherSource provider;
    private final PublicKey publicKey;
    
    PremasterSecretDecryptor(final CipherSource provider, final PublicKey publicKey) {
        this.provider = provider;
        this.publicKey = publicKey;
    }
    
    @Override
    public byte[] encrypt(final byte[] input, final int inputOffset, final int inputLength) throws IOException {
        try {
            final Cipher cipher = this.provider.createCipher();
            try {
                // Mode 3 is Cipher.WRAP_MODE: the bytes are wrapped as a SecretKeySpec with the
                // algorithm name TLS.
                cipher.init(3, this.publicKey, this.provider.getSecureRandom());
                return cipher.wrap(new SecretKeySpec(input, inputOffset, inputLength, "TLS"));
            }
            catch (Exception ex) {
                // Falls back to plain encryption when the cipher cannot wrap keys.
                try {
                    // Mode 1 is Cipher.ENCRYPT_MODE, applied to the same byte range.
                    cipher.init(1, this.publicKey, this.provider.getSecureRandom());
                    return cipher.doFinal(input, inputOffset, inputLength);
                }
                catch (Exception ex2) {
                    // If the fallback also fails, the alert carries the wrap failure, not ex2, as
                    // its cause.
                    throw new TlsFatalAlert((short)80, ex);
                }
            }
        }
        catch (GeneralSecurityException ex3) {
            // Only createCipher runs outside the inner handlers, so its security exceptions end up
            // here.
            throw new TlsFatalAlert((short)80, ex3);
        }
    }
}
