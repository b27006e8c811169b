/*
 * Digest that forwards each Digest method to a wrapped digest. It also carries cipher parameters,
 * MAC parameters, a key and an array of keys, which code in the same package reads back through
 * getters. getDigestBytes finishes the wrapped digest and then drops it.
 */
package o;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;

public class DigestWrapper implements Digest {
    private final CipherParameters cipherParams;
    /**
     * Volatile so that other threads reading this field see the null written by getDigestBytes.
     */
    private volatile Digest digest;
    private final byte[] key;
    private final byte[][] keys;
    private final MacParameters macParams;

    public DigestWrapper(CipherParameters cipherParams, MacParameters macParams, Digest digest, byte[] key, byte[][] keys) {
        this.cipherParams = cipherParams;
        this.macParams = macParams;
        this.digest = digest;
        this.key = key;
        this.keys = keys;
    }

    @Override
    public int getDigestSize() {
        return this.digest.getDigestSize();
    }

    @Override
    public void update(byte b) {
        this.digest.update(b);
    }

    // Finishes the digest into a 34-byte buffer; the wrapped digest is dropped afterwards.
    byte[] getDigestBytes() {
        byte[] bytes = new byte[34];
        this.digest.doFinal(bytes, 0);
        this.digest = null;
        return bytes;
    }

    /**
     * These getters return the stored arrays themselves, so a caller's changes to them also show
     * up in this wrapper.
     */
    byte[] getKey() {
        return this.key;
    }

    byte[][] getKeys() {
        return this.keys;
    }

    MacParameters getMacParams() {
        return this.macParams;
    }

    CipherParameters getCipherParams() {
        return this.cipherParams;
    }

    @Override
    public int doFinal(byte[] out, int i) {
        return this.digest.doFinal(out, i);
    }

    @Override
    public void reset() {
        this.digest.reset();
    }

    @Override
    public void update(byte[] in, int i, int i2) {
        this.digest.update(in, i, i2);
    }

    @Override
    public String getAlgorithmName() {
        return this.digest.getAlgorithmName();
    }
}
