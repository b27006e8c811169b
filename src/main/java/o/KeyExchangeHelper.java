/*
 * Implements a TLS key agreement on the X25519 domain it is given. generateEphemeral makes a fresh
 * key pair and returns its encoded public key, receivePeerValue decodes the peer's key, and
 * calculateSecret combines the two. calculateSecret throws a NullPointerException if
 * generateEphemeral has not run, since keyPair is still null.
 */
package o;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PublicKey;

import org.bouncycastle.tls.crypto.TlsAgreement;
import org.bouncycastle.tls.crypto.TlsSecret;
import org.bouncycastle.tls.crypto.impl.jcajce.JceX25519Domain;

public class KeyExchangeHelper implements TlsAgreement
{
    protected KeyPair keyPair;
    protected final JceX25519Domain delegate;
    protected PublicKey publicKey;
    
    public KeyExchangeHelper(final JceX25519Domain delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public TlsSecret calculateSecret() throws IOException {
        return this.delegate.calculateECDHAgreement(this.keyPair.getPrivate(), this.publicKey);
    }
    
    @Override
    public void receivePeerValue(final byte[] array) throws IOException {
        this.publicKey = this.delegate.decodePublicKey(array);
    }
    
    @Override
    public byte[] generateEphemeral() throws IOException {
        this.keyPair = this.delegate.generateKeyPair();
        return this.delegate.encodePublicKey(this.keyPair.getPublic());
    }
}
