/*
 * Holds per-connection handshake state: the key region, connection end, nonce source, version
 * fields and two SessionParameters slots, one for a handshake in progress and one for the
 * established connection. handshakeBeginning opens the handshake slot, and handshakeComplete moves
 * it into the connection slot and records the session. The two calls must alternate, and either
 * one out of turn throws alert 80. Reads and writes of both slots lock the instance, while the
 * version fields do not.
 */
package o;

import java.io.IOException;

import org.bouncycastle.tls.TlsFatalAlert;

abstract class SavedStateHolder
implements HandshakeContext {
    /**
     * Shared by all instances and seeded with the current timestamp at class load.
     */
    private static long counter = Timestamps.current();
    private HandshakeSession session = null;
    private ProtocolRevision legacyVersion = null;
    private KeyRegion keyRegion;
    private int connectionEnd;
    private NonceSource nonceSource;
    private ProtocolRevision offeredVersion = null;
    private SessionParameters handshakeParameters = null;
    private SessionParameters connectionParameters = null;
    private ProtocolRevision[] supportedVersions = null;

    /**
     * Increments under the class lock, so concurrent constructors never receive the same value.
     */
    private static long nextCounter() {
        synchronized (SavedStateHolder.class) {
            return counter += 1L;
        }
    }

    // Seed: counter, then timestamp; the top bit of the first byte carries the connection end.
    private static NonceSource newNonceSource(KeyRegion region, int end) {
        byte[] seed = new byte[16];
        ByteCodec.writeLong(SavedStateHolder.nextCounter(), seed, 0);
        ByteCodec.writeLong(Timestamps.current(), seed, 8);
        // (byte)(end << 7) keeps only bit 0 of end, moved to bit 7, and seed[0] & 127 keeps the
        // counter's low seven bits: end 1 with seed[0] 0x35 gives 0xB5.
        seed[0] = (byte)((byte)(end << 7) | seed[0] & 127);
        return region.createNonceSource(seed);
    }

    @Override
    public SessionParameters getParameters() {
        SavedStateHolder savedStateHolder = this;
        synchronized (savedStateHolder) {
            // Gives the handshake parameters while a handshake runs and the connection parameters
            // otherwise; both are null before the first handshake begins.
            return this.handshakeParameters != null ? this.handshakeParameters : this.connectionParameters;
        }
    }

    @Override
    public SessionParameters getConnectionParameters() {
        SavedStateHolder savedStateHolder = this;
        synchronized (savedStateHolder) {
            return this.connectionParameters;
        }
    }

    boolean isHandshaking() {
        SavedStateHolder savedStateHolder = this;
        synchronized (savedStateHolder) {
            return this.handshakeParameters != null;
        }
    }

    void handshakeBeginning(HandshakePeer peer) throws IOException {
        SavedStateHolder savedStateHolder = this;
        synchronized (savedStateHolder) {
            // A second begin before completion throws alert 80 (internal error).
            if (this.handshakeParameters != null) {
                throw new TlsFatalAlert((short) 80, "Handshake already started");
            }
            this.handshakeParameters = new SessionParameters();
            this.handshakeParameters.connectionEnd = this.connectionEnd;
            // When a connection already exists this is a renegotiation: the flag is set, and
            // secure-renegotiation state and the negotiated version are copied from the current
            // connection parameters.
            if (this.connectionParameters != null) {
                this.handshakeParameters.renegotiating = true;
                this.handshakeParameters.secureRenegotiation = this.connectionParameters.isSecureRenegotiation();
                this.handshakeParameters.negotiatedVersion = this.connectionParameters.getNegotiatedVersion();
            }
        }
        // The peer is notified only after the lock is released.
        peer.onHandshakeStarted();
    }

    void handshakeComplete(HandshakePeer peer, HandshakeSession completedSession) throws IOException {
        SavedStateHolder savedStateHolder = this;
        synchronized (savedStateHolder) {
            SessionParameters started;
            if (this.handshakeParameters == null) {
                throw new TlsFatalAlert((short) 80);
            }
            this.session = completedSession;
            // Clearing handshakeParameters makes isHandshaking false and makes getParameters
            // return these promoted parameters.
            this.connectionParameters = started = this.handshakeParameters;
            this.handshakeParameters = null;
        }
        peer.onHandshakeCompleted();
    }

    /**
     * Unlike the parameter slots, the version fields are set and read without locking.
     */
    void setSupportedVersions(ProtocolRevision[] versions) {
        this.supportedVersions = versions;
    }

    @Override
    public ProtocolRevision[] getSupportedVersions() {
        return this.supportedVersions;
    }

    void setLegacyVersion(ProtocolRevision version) {
        this.legacyVersion = version;
    }

    void setOfferedVersion(ProtocolRevision version) {
        this.offeredVersion = version;
    }

    SavedStateHolder(KeyRegion region, int end) {
        this.keyRegion = region;
        this.connectionEnd = end;
        // The nonce source is built once per holder, with a fresh counter value in its seed.
        this.nonceSource = SavedStateHolder.newNonceSource(region, end);
    }

    @Override
    public KeyRegion getKeyRegion() {
        return this.keyRegion;
    }

    @Override
    public NonceSource getNonceSource() {
        return this.nonceSource;
    }

    @Override
    public ProtocolRevision getOfferedVersion() {
        return this.offeredVersion;
    }

    @Override
    public ProtocolRevision getLegacyVersion() {
        return this.legacyVersion;
    }

    @Override
    public ProtocolRevision getCurrentVersion() {
        // Reads whichever parameters getParameters returns, so during renegotiation it reports the
        // version copied from the old connection until that value is changed.
        return this.getParameters().getNegotiatedVersion();
    }

    @Override
    public HandshakeSession getSession() {
        return this.session;
    }

    @Override
    public SessionParameters getHandshakeParameters() {
        SavedStateHolder savedStateHolder = this;
        synchronized (savedStateHolder) {
            return this.handshakeParameters;
        }
    }

}
