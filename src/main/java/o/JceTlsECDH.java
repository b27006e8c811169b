/*
 * Runs one ECDH key agreement through a JceTlsECDomain, which does all key generation, encoding,
 * decoding and agreement. generateEphemeral creates and keeps the local key pair and returns its
 * encoded public key. receivePeerValue decodes and keeps the peer's key. calculateSecret needs
 * both steps done first and combines the local private key with the peer key.
 */
package o;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PublicKey;

import org.bouncycastle.tls.crypto.TlsAgreement;
import org.bouncycastle.tls.crypto.TlsSecret;
import org.bouncycastle.tls.crypto.impl.jcajce.JceTlsECDomain;

public class JceTlsECDH implements TlsAgreement {
    protected KeyPair keyPair;
    protected PublicKey publicKey;
    protected final JceTlsECDomain helper;

    public JceTlsECDH(JceTlsECDomain helper) {
        this.helper = helper;
    }

    @Override
    public TlsSecret calculateSecret() throws IOException {
        return this.helper.calculateECDHAgreement(this.keyPair.getPrivate(), this.publicKey);
    }

    @Override
    public void receivePeerValue(byte[] peerValue) throws IOException {
        this.publicKey = this.helper.decodePublicKey(peerValue);
    }

    @Override
    public byte[] generateEphemeral() throws IOException {
        this.keyPair = this.helper.generateKeyPair();
        return this.helper.encodePublicKey(this.keyPair.getPublic());
    }
}
