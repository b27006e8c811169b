/*
 * Wraps a javax.crypto Cipher for CCM or GCM authenticated encryption in one fixed direction. The
 * constructor creates the cipher and checks whether the factory can build parameters for the
 * matching mode. Callers then use setKey, which needs a key of exactly keySize bytes, then init,
 * which sets the nonce, tag size and additional data, and then doFinal. init uses either provider
 * parameters plus updateAAD or one combined spec, depending on that check and on a class-wide
 * reflection test. Cipher failures are rethrown through CipherExceptions.wrap.
 */
package o;

import java.io.IOException;
import java.security.AccessController;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.PrivilegedAction;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CcmGcmCipher implements AeadCipher {

    private final CipherFactory cipherFactory;

    // "CCM" or "GCM" when the provider can build parameters for that mode, else null.
    private final String parametersAlgorithm;

    private final String keyAlgorithm;

    /**
     * Null until setKey runs; init hands it straight to Cipher.init, so setKey has to come first.
     */
    private SecretKey key;

    private final int keySize;

    // 1 = Cipher.ENCRYPT_MODE, 2 = Cipher.DECRYPT_MODE
    private final int cipherMode;

    private final Cipher cipher;

    // Whether Cipher.updateAAD is available on this runtime.
    private static final boolean updateAadSupported = isUpdateAadSupported();

    public CcmGcmCipher(CipherFactory cipherFactory, String cipherAlgorithm, String keyAlgorithm, int keySize, boolean isEncrypting) throws GeneralSecurityException {
        this.cipherFactory = cipherFactory;
        this.cipher = cipherFactory.createCipher(cipherAlgorithm);
        this.keyAlgorithm = keyAlgorithm;
        this.keySize = keySize;
        this.cipherMode = isEncrypting ? 1 : 2;
        this.parametersAlgorithm = getParametersAlgorithm(cipherFactory, cipherAlgorithm);
    }

    /**
     * Picks CCM when the algorithm name contains it, otherwise GCM, and returns that name only if
     * the factory's getParameters call completes; any exception, such as an unsupported type,
     * yields null.
     */
    private static String getParametersAlgorithm(CipherFactory cipherFactory, String cipherAlgorithm) {
        try {
            String algorithm = cipherAlgorithm.contains("CCM") ? "CCM" : "GCM";
            cipherFactory.getParameters(algorithm);
            return algorithm;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Evaluated once when the class loads; getMethod throws when updateAAD is absent, and the
     * catch turns that into false.
     */
    private static boolean isUpdateAadSupported() {
        return ((Boolean) AccessController.doPrivileged(new PrivilegedAction<Object>() {
            @Override
            public Object run() {
                try {
                    return Boolean.valueOf(Cipher.class.getMethod("updateAAD", byte[].class) != null);
                } catch (Exception e) {
                    return Boolean.FALSE;
                }
            }
        })).booleanValue();
    }

    @Override
    public int getOutputSize(int inputLength) {
        return this.cipher.getOutputSize(inputLength);
    }

    @Override
    public void setKey(byte[] keyBytes, int offset, int length) {
        // The length must equal keySize exactly, for example 16 bytes when keySize is 16; any
        // other length throws before a key is built.
        if (this.keySize != length) {
            throw new IllegalStateException();
        }
        this.key = new SecretKeySpec(keyBytes, offset, length, this.keyAlgorithm);
    }

    @Override
    public int doFinal(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) throws IOException {
        try {
            return this.cipher.doFinal(input, inputOffset, inputLength, output, outputOffset);
        } catch (GeneralSecurityException e) {
            throw CipherExceptions.wrap("", e);
        }
    }

    @Override
    public void init(byte[] nonce, int macSize, byte[] additionalData) {
        try {
            // The parameter-based path needs both updateAAD support and provider parameters.
            // Otherwise the nonce, the tag size in bits and additional data travel together in one spec.
            if (updateAadSupported && this.parametersAlgorithm != null) {
                AlgorithmParameters parameters = this.cipherFactory.getParameters(this.parametersAlgorithm);
                // Here macSize is passed unchanged; only the combined spec in the other branch
                // receives it converted to bits.
                parameters.init(new NonceParameters(nonce, macSize).getEncoded());
                this.cipher.init(this.cipherMode, this.key, parameters, null);
                // Null or empty additional data skips updateAAD entirely.
                if (additionalData != null && additionalData.length > 0) {
                    this.cipher.updateAAD(additionalData);
                }
            } else {
                // macSize counts bytes, so a 16-byte tag becomes 128 bits here.
                this.cipher.init(this.cipherMode, this.key, new NonceAadSpec(nonce, macSize * 8, additionalData), null);
            }
        } catch (Exception e) {
            throw CipherExceptions.wrap(e.getMessage(), e);
        }
    }
}
