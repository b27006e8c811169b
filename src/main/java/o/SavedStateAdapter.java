/*
 * Base HandshakePeer with fixed defaults: close alerts required, the extended secret preferred but
 * not required, no record padding, no clock timestamps, a chain limit of 10, a 32768 message limit
 * and legacy resumption refused. Alert and handshake callbacks do nothing, and subclasses must
 * supply getCipherSuites. It keeps the KeyRegion given at construction and the section passed to
 * attachSection.
 */
package o;

import java.io.IOException;

import org.bouncycastle.tls.TlsFatalAlert;

public abstract class SavedStateAdapter
implements HandshakePeer {
    private final KeyRegion keyRegion;
    /**
     * volatile, so a section stored by attachSection on one thread is seen by reads on others.
     */
    private volatile SectionType attachedSection;

    protected SavedStateAdapter(KeyRegion keyRegion) {
        this.keyRegion = keyRegion;
    }

    protected abstract int[] getCipherSuites();

    @Override
    public boolean requiresCloseAlert() {
        return true;
    }

    @Override
    public boolean prefersExtendedSecret() {
        return true;
    }

    @Override
    public boolean padsRecords() {
        return false;
    }

    @Override
    public boolean requiresExtendedSecret() {
        return false;
    }

    @Override
    public KeyRegion getPeerKeyRegion() {
        return this.keyRegion;
    }

    @Override
    public void attachSection(SectionType section) {
        this.attachedSection = section;
    }

    @Override
    public boolean usesClockTimestamp() {
        return false;
    }

    @Override
    public int getMaxChainLength() {
        return 10;
    }

    @Override
    public ExchangeFactory getExchangeFactory() throws IOException {
        // A new factory is built on every call.
        return new DefaultExchangeFactory();
    }

    @Override
    public void onAlertReceived(short level, short description) {
    }

    @Override
    public void onAlertRaised(short level, short description, String message, Throwable cause) {
    }

    @Override
    public void checkRenegotiationSupport(boolean supported) throws IOException {
        // A peer reporting no support ends the handshake through this fatal alert instead of
        // continuing.
        if (!supported) {
            // alert 40: handshake failure
            throw new TlsFatalAlert((short) 40);
        }
    }

    @Override
    public void onHandshakeStarted() throws IOException {
    }

    @Override
    public void onHandshakeCompleted() throws IOException {
    }

    @Override
    public short[] getPreferredModes() {
        return new short[]{1};
    }

    @Override
    public int getMaxMessageSize() {
        return 32768;
    }

    protected ProtocolRevision[] getProtocolRevisions() {
        // Every revision from NEWEST down to OLDEST, as produced by rangeDownTo.
        return ProtocolRevision.NEWEST.rangeDownTo(ProtocolRevision.OLDEST);
    }

    @Override
    public boolean allowsLegacyResume() {
        return false;
    }
}
