package o;

import org.bouncycastle.crypto.CipherParameters;

/**
 * Base of the password-based key generators (o.DigestBlockGenerator): the password, salt and
 * iteration count a key is derived from, and the two derivations its subclasses give.
 */
public abstract class KeyParametersGenerator {
    protected byte[] password;
    protected byte[] salt;
    protected int iterationCount;

    public abstract CipherParameters deriveKey(int bitLen);

    public abstract CipherParameters deriveMacKey(int bitLen);
}
