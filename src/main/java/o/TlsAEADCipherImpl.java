package o;

import java.io.IOException;

/**
 * One AEAD cipher of a TLS record layer, as o.JceChaCha20Poly1305 (ChaCha20-Poly1305) implements
 * it: the key is set once, each record starts with its nonce, tag size and additional data, then is
 * encrypted or decrypted whole. (An older shape of bctls' TlsAEADCipherImpl, whose 1.77 version
 * takes the additional data in doFinal instead.)
 */
public interface TlsAEADCipherImpl {
   void setKey(byte[] key, int keyOff, int keyLen) throws IOException;

   void initCipher(byte[] nonce, int macSize, byte[] additionalData) throws IOException;

   int getOutputSize(int inputLength);

   int process(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) throws IOException;
}
