/*
 * One-shot TLS key agreement that delegates its work to a JceX448Domain. generateEphemeral creates
 * and keeps a local key pair and returns its encoded public key. receivePeerValue decodes and
 * stores the peer's key. calculateSecret combines the two.
 */
package o;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PublicKey;

import org.bouncycastle.tls.crypto.TlsAgreement;
import org.bouncycastle.tls.crypto.TlsSecret;
import org.bouncycastle.tls.crypto.impl.jcajce.JceX448Domain;

public class KeyHolder implements TlsAgreement {
    protected final JceX448Domain keyFactory;
    protected KeyPair keyPair;
    protected PublicKey publicKey;

    public KeyHolder(JceX448Domain keyAgreementProvider) {
        this.keyFactory = keyAgreementProvider;
    }

    @Override
    public TlsSecret calculateSecret() throws IOException {
        // Needs both generateEphemeral and receivePeerValue to have run first, because keyPair and
        // publicKey start as null.
        return this.keyFactory.calculateECDHAgreement(this.keyPair.getPrivate(), this.publicKey);
    }

    @Override
    public void receivePeerValue(byte[] bArr) throws IOException {
        this.publicKey = this.keyFactory.decodePublicKey(bArr);
    }

    @Override
    public byte[] generateEphemeral() throws IOException {
        KeyPair pair = this.keyFactory.generateKeyPair();
        // The pair is kept so that calculateSecret can later use its private half.
        this.keyPair = pair;
        return this.keyFactory.encodePublicKey(pair.getPublic());
    }
}
