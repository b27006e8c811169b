/*
 * Adapts a JCA Cipher to Bouncy Castle's TLS block-cipher interface. The caller first sets a key
 * of the expected size, then init supplies the IV and starts the cipher in the direction fixed at
 * construction, and doFinal runs the data through it. The key field is the only mutable state, so
 * setKey must come before init, and each init restarts the cipher with the current key. JCA
 * exceptions are rethrown as unchecked IllegalStateException.
 */
package o;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.tls.crypto.impl.TlsBlockCipherImpl;
import org.bouncycastle.util.Exceptions;

public class JcaCipherEngine implements TlsBlockCipherImpl {
    private final String algorithm;
    private final Cipher cipher;
    private SecretKey key;
    private final int keySize;
    private final int opMode;

    public JcaCipherEngine(Cipher cipher, String algorithm, int keySize, boolean encrypt) throws GeneralSecurityException {
        this.cipher = cipher;
        this.algorithm = algorithm;
        this.keySize = keySize;
        // 1 and 2 are the values of Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE, which init passes
        // to the cipher.
        this.opMode = encrypt ? 1 : 2;
    }

    @Override
    public int getBlockSize() {
        return this.cipher.getBlockSize();
    }

    // Feeds the input to the cipher in 32 KiB chunks, then finishes the operation.
    @Override
    public int doFinal(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
        int written = 0;
        while (true) {
            try {
                // Once the remaining input fits in one chunk, it is updated and the cipher
                // finished; doFinal writes after all bytes produced so far. For example, 70000
                // bytes take two 32768-byte updates, then 4464 bytes plus doFinal.
                if (inputLength <= 32768) {
                    int total = written + this.cipher.update(input, inputOffset, inputLength, output, outputOffset + written);
                    return total + this.cipher.doFinal(output, outputOffset + total);
                }
                // Larger input advances by one chunk and loops; written tracks where in output the
                // next update must write.
                written += this.cipher.update(input, inputOffset, 32768, output, outputOffset + written);
                inputOffset += 32768;
                inputLength -= 32768;
            } catch (GeneralSecurityException e) {
                throw Exceptions.illegalStateException(e.getMessage(), e);
            }
        }
    }

    @Override
    public void init(byte[] iv, int offset, int length) {
        try {
            this.cipher.init(this.opMode, this.key, new IvParameterSpec(iv, offset, length), null);
        } catch (GeneralSecurityException e) {
            throw Exceptions.illegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public void setKey(byte[] keyBytes, int offset, int length) {
        // Any length other than the size given at construction throws and leaves the stored key
        // unchanged.
        if (this.keySize == length) {
            this.key = new SecretKeySpec(keyBytes, offset, length, this.algorithm);
            return;
        }
        throw new IllegalStateException();
    }
}
