/*
 * Encrypts bytes with AES in GCM mode through BouncyCastle and returns the result as separate
 * ciphertext and tag parts for JOSE use. encrypt builds a GCM cipher over an AES engine keyed by
 * the same secret, feeds in the whole plaintext and finishes. It then copies the two parts apart.
 */
package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.AuthenticatedCipherText;

import javax.crypto.SecretKey;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

class GcmEncryptor
{
    public static AESEngine createAction(final SecretKey secretKey, final boolean forEncryption) {
        final AESEngine engine = new AESEngine();
        engine.init(forEncryption, new KeyParameter(secretKey.getEncoded()));
        return engine;
    }
    
    private static GCMBlockCipher createQuery(final SecretKey secretKey, final boolean forEncryption, final byte[] iv, final byte[] authData) {
        final GCMBlockCipher cipher = new GCMBlockCipher(createAction(secretKey, forEncryption));
        // The tag length is 128 bits, which gives the 16 tag bytes that encrypt splits off. The IV
        // and the authenticated data are fixed here at init.
        cipher.init(forEncryption, new AEADParameters(new KeyParameter(secretKey.getEncoded()), 128, iv, authData));
        return cipher;
    }
    
    public static AuthenticatedCipherText encrypt(final SecretKey secretKey, final byte[] iv, final byte[] plainText, final byte[] authData) throws JOSEException {
        final GCMBlockCipher cipher = createQuery(secretKey, true, iv, authData);
        // The buffer is sized for plaintext plus tag. A 20-byte plaintext gives a 36-byte buffer,
        // which splits into 20 ciphertext bytes and 16 tag bytes.
        final byte[] output = new byte[cipher.getOutputSize(plainText.length)];
        final int processed = cipher.processBytes(plainText, 0, plainText.length, output, 0);
        try {
            // The last 16 bytes of the output are the authentication tag.
            final int n = processed + cipher.doFinal(output, processed);
            final byte[] cipherText = new byte[n - 16];
            final byte[] authTag = new byte[16];
            System.arraycopy(output, 0, cipherText, 0, n - 16);
            System.arraycopy(output, n - 16, authTag, 0, 16);
            return new AuthenticatedCipherText(cipherText, authTag);
        }
        catch (InvalidCipherTextException ex) {
            throw new JOSEException("Couldn't generate GCM authentication tag: " + ex.getMessage(), ex);
        }
    }
}
