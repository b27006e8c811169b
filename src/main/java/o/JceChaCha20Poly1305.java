/*
 * Seals or opens TLS records with ChaCha20-Poly1305, using a JCE ChaCha7539 cipher and a Poly1305
 * MAC. Calls must run setKey, then initCipher with a 12-byte nonce and the additional data, then
 * process; initCipher re-initialises the cipher for each record. process runs 64 zero bytes
 * through the cipher ahead of the payload so the first keystream block yields the one-time
 * Poly1305 key. It then authenticates the padded additional data, the padded ciphertext and both
 * lengths. Whether an instance seals or opens is fixed at construction.
 */
package o;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jcajce.util.JcaJceHelper;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public class JceChaCha20Poly1305 implements TlsAEADCipherImpl {
    /**
     * Zero bytes used to pad MAC input up to a multiple of 16.
     */
    private static final byte[] PADDING = new byte[15];
    protected byte[] aad;
    protected SecretKey key;
    protected final Cipher cipher;
    protected final Mac mac;
    protected final int mode;

    public JceChaCha20Poly1305(JcaJceHelper crypto, boolean encrypt) throws GeneralSecurityException {
        this.cipher = crypto.createCipher("ChaCha7539");
        this.mac = crypto.createMac("Poly1305");
        // 1 and 2 are Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE, passed straight to Cipher.init.
        this.mode = encrypt ? 1 : 2;
    }

    @Override
    public int getOutputSize(int inputLength) {
        // The 16-byte tag is appended when sealing and stripped when opening.
        return this.mode == 1 ? inputLength + 16 : inputLength - 16;
    }

    protected void processInPlace(byte[] buffer) throws GeneralSecurityException {
        // The cipher must emit exactly as many bytes as it took in; any other count is treated as
        // a broken state.
        if (buffer.length != this.cipher.doFinal(buffer, 0, buffer.length, buffer, 0)) {
            throw new IllegalStateException();
        }
    }

    protected void initPolyKey(byte[] buffer) throws InvalidKeyException {
        // The first 32 keystream bytes become the Poly1305 key; all 64 leading bytes are then
        // zeroed so the key does not stay in the buffer.
        this.mac.init(new SecretKeySpec(buffer, 0, 32, "Poly1305"));
        for (int i = 0; i < 64; i++) {
            buffer[i] = (byte) 0;
        }
    }

    @Override
    public void setKey(byte[] keyBytes, int offset, int length) throws IOException {
        this.key = new SecretKeySpec(keyBytes, offset, length, "ChaCha7539");
    }

    @Override
    public int process(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) throws IOException {
        try {
            byte[] additionalData;
            if (this.mode == 1) {
                // For 100 input bytes the buffer holds 164: 64 that become keystream, then the
                // text; the output gets 100 ciphertext bytes plus a 16-byte tag, 116 in all.
                byte[] buffer = new byte[(64 + inputLength)];
                System.arraycopy(input, inputOffset, buffer, 64, inputLength);
                processInPlace(buffer);
                System.arraycopy(buffer, 64, output, outputOffset, inputLength);
                initPolyKey(buffer);
                additionalData = this.aad;
                updateMac(additionalData, 0, additionalData.length);
                updateMac(buffer, 64, inputLength);
                byte[] lengths = new byte[16];
                // The MAC ends with the additional-data length and the text length as 8-byte
                // little-endian values.
                Pack.longToLittleEndian(((long) this.aad.length) & 4294967295L, lengths, 0);
                Pack.longToLittleEndian(4294967295L & ((long) inputLength), lengths, 8);
                this.mac.update(lengths, 0, lengths.length);
                this.mac.doFinal(output, outputOffset + inputLength);
                return inputLength + 16;
            }
            // The last 16 input bytes are the received tag; the rest is ciphertext.
            int plaintextLength = inputLength - 16;
            byte[] buffer = new byte[(64 + plaintextLength)];
            System.arraycopy(input, inputOffset, buffer, 64, plaintextLength);
            processInPlace(buffer);
            initPolyKey(buffer);
            additionalData = this.aad;
            updateMac(additionalData, 0, additionalData.length);
            // The MAC covers the ciphertext as received, read from the input rather than from the
            // decrypted buffer.
            updateMac(input, inputOffset, plaintextLength);
            byte[] tag = new byte[16];
            Pack.longToLittleEndian(((long) this.aad.length) & 4294967295L, tag, 0);
            Pack.longToLittleEndian(((long) plaintextLength) & 4294967295L, tag, 8);
            this.mac.update(tag, 0, tag.length);
            this.mac.doFinal(tag, 0);
            // Plaintext is copied out only when the computed tag matches in a constant-time
            // comparison; otherwise a fatal alert is raised and the output stays untouched.
            if (Arrays.constantTimeAreEqual(tag.length, tag, 0, input, inputOffset + plaintextLength)) {
                System.arraycopy(buffer, 64, output, outputOffset, plaintextLength);
                return plaintextLength;
            }
            throw new TlsFatalAlert((short) 20);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    protected void updateMac(byte[] data, int offset, int length) {
        this.mac.update(data, offset, length);
        // Pads to 16-byte blocks: 20 bytes leave a remainder of 4, so 12 zero bytes follow.
        int remainder = length % 16;
        if (remainder != 0) {
            this.mac.update(PADDING, 0, 16 - remainder);
        }
    }

    @Override
    public void initCipher(byte[] nonce, int macSize, byte[] additionalData) throws IOException {
        // Only a 12-byte nonce and a 16-byte tag are accepted.
        if (nonce == null || nonce.length != 12 || macSize != 16) {
            throw new TlsFatalAlert((short) 80);
        }
        try {
            this.cipher.init(this.mode, this.key, new IvParameterSpec(nonce), null);
            this.aad = additionalData;
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }
}
