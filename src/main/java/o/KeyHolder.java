package o;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PublicKey;

public class KeyHolder implements KeyExchange {
    protected final KeyAgreementProvider keyFactory;
    protected KeyPair keyPair;
    protected PublicKey publicKey;

    public KeyHolder(KeyAgreementProvider keyAgreementProvider) {
        this.keyFactory = keyAgreementProvider;
    }

    @Override
    public AgreementResult computeSharedSecret() throws IOException {
        // generatePublicKey and setPeerPublicKey must both run first; otherwise keyPair or
        // publicKey is null.
        return this.keyFactory.agree(this.keyPair.getPrivate(), this.publicKey);
    }

    @Override
    public void setPeerPublicKey(byte[] bArr) throws IOException {
        this.publicKey = this.keyFactory.decodePublicKey(bArr);
    }

    @Override
    public byte[] generatePublicKey() throws IOException {
        KeyPair pair = this.keyFactory.generateKeyPair();
        // Each call replaces the stored pair, so later agreements use the newest private key.
        this.keyPair = pair;
        return this.keyFactory.encodePublicKey(pair.getPublic());
    }
}
