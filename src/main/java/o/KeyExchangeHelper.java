package o;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PublicKey;

/**
 * generatePublicKey and setPeerPublicKey must both run before computeSharedSecret. Until then
 * keyPair or publicKey is null.
 */
public class KeyExchangeHelper implements KeyExchange
{
    protected KeyPair keyPair;
    protected final KeyAgreementScheme delegate;
    protected PublicKey publicKey;
    
    public KeyExchangeHelper(final KeyAgreementScheme delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public SharedSecret computeSharedSecret() throws IOException {
        return this.delegate.agree(this.keyPair.getPrivate(), this.publicKey);
    }
    
    @Override
    public void setPeerPublicKey(final byte[] array) throws IOException {
        this.publicKey = this.delegate.decodePublicKey(array);
    }
    
    @Override
    public byte[] generatePublicKey() throws IOException {
        // Each call replaces the key pair, so a secret computed afterwards uses the newest pair.
        this.keyPair = this.delegate.generateKeyPair();
        return this.delegate.encodePublicKey(this.keyPair.getPublic());
    }
}
