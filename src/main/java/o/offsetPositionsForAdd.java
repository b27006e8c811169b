package o;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PublicKey;

public class offsetPositionsForAdd implements methodFlagBitmapIndex {
    protected KeyPair keyPair;
    protected PublicKey publicKey;
    protected final offsetPositionsForRemovingLaidOutOrNewView helper;

    public offsetPositionsForAdd(offsetPositionsForRemovingLaidOutOrNewView helper) {
        this.helper = helper;
    }

    /**
     * generateEphemeral and receivePeerValue must both run first; otherwise keyPair or publicKey
     * is null.
     */
    @Override
    public transcodeAndWriteBody calculateSecret() throws IOException {
        return this.helper.calculateSecret(this.keyPair.getPrivate(), this.publicKey);
    }

    @Override
    public void receivePeerValue(byte[] peerValue) throws IOException {
        this.publicKey = this.helper.decodePublicKey(peerValue);
    }

    @Override
    public byte[] generateEphemeral() throws IOException {
        // Each call replaces the key pair, so a secret computed afterwards uses the newest one.
        this.keyPair = this.helper.generateKeyPair();
        return this.helper.encodePublicKey(this.keyPair.getPublic());
    }
}
