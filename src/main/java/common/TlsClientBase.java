/*
 * Client-side TLS negotiation base that raises failures as BouncyCastle fatal alerts. init stores
 * the context, versions and cipher suites. processServerExtensions records what the peer offered.
 * chooseCipherSuite, selectVersion and the curve and finite-field config methods pick parameters
 * from the context's security parameters. getClientExtensions and updateClientExtensions then
 * build the extension table to send. These steps share state through protected fields, which reset
 * clears per handshake, and many hooks return fixed null, false or true values for subclasses to
 * override.
 */
package common;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.bouncycastle.tls.TlsFatalAlert;

public abstract class TlsClientBase extends TlsPeerBase implements TlsClientApi {
    /**
     * A single table that is filled and returned by getClientExtensions, so callers receive this
     * same instance; reset clears it.
     */
    protected final Hashtable extensions = new Hashtable();
    protected Vector certSigAlgs;
    protected ClientContext context;
    protected int[] clientCipherSuites;
    protected Vector clientEccCurves;
    protected boolean encryptThenMac;
    /**
     * Holds the versions set by init from getSupportedVersions and returned by getVersions.
     */
    protected TlsProtocolVersion[] localCerts;
    protected boolean extendedMasterSecret;
    /**
     * Negative means no length was given; only a value passing FragmentLengths.isValid is echoed
     * back.
     */
    protected short maxFragmentLength;
    protected Vector supportedSigAlgs;
    protected CertificateTypes clientCertTypes;
    protected int[] serverCipherSuites;
    /**
     * -1 after reset means no suite has been chosen; selectCipherSuite sets it.
     */
    protected int selectedCipherSuite;
    protected SigAlgEntry selectedSigAlg;
    protected boolean statusRequest;

    public TlsClientBase(CryptoProvider cryptoParams) {
        super(cryptoParams);
    }

    // Maps a minimum strength in bits to a curve group id.
    protected int curveForBits(int i) {
        if (i <= 256) {
            return 23;
        }
        if (i <= 384) {
            return 24;
        }
        return i <= 521 ? 25 : -1;
    }

    /**
     * Scans in client order, so the first client entry the server also lists wins; returns null if
     * they share none.
     */
    protected SigAlgEntry findCommonSigAlg(Vector serverSigAlgs, Vector clientSigAlgs) {
        for (int i = 0; i < clientSigAlgs.size(); ++i) {
            SigAlgEntry candidate = (SigAlgEntry) clientSigAlgs.elementAt(i);
            if (serverSigAlgs.contains(candidate))
                return candidate;
        }
        return null;
    }

    @Override
    public void notifySession(SessionInfo initializer) {
    }

    @Override
    public void notifyServerCipherSuites(int[] selectedCipherSuite) throws IOException {
        this.serverCipherSuites = selectedCipherSuite;
    }

    protected boolean hasClientCertTypes() {
        return false;
    }

    protected boolean isSelectableCipher(int cipherSuite, int minimumCipherStrength, int minimumSigBits, Vector clientSigAlgs) {
        // A suite qualifies only if it is valid for the server version, its minimum curve and
        // finite-field sizes do not exceed the given limits, and the signature algorithms support
        // it.
        return (TlsHelpers.isValidFor(cipherSuite, this.context.getServerVersion())) && minimumCipherStrength >= CurveHelpers.minimumCurveBits(cipherSuite) && minimumSigBits >= FiniteFieldHelpers.minimumFiniteFieldBits(cipherSuite) && TlsHelpers.isSupportedBy(cipherSuite, clientSigAlgs);
    }

    protected int getMaxSigBits() {
        // Takes the strongest finite-field group among the negotiated groups; an empty array
        // yields 0 and null falls back to the library maximum.
        int serverCipherSuites[] = this.context.getSecurityParameters().getGroups();
        if (null == serverCipherSuites) {
            return GroupStrength.maxFiniteFieldBits();
        }
        int maximumSigStrength = 0;
        for (int i = 0; i < serverCipherSuites.length; ++i) maximumSigStrength = Math.max(maximumSigStrength, GroupStrength.finiteFieldBits(serverCipherSuites[i]));
        return maximumSigStrength;
    }

    @Override
    public byte[] getClientData() {
        return null;
    }

    protected int getMaxSigBitsAlt() {
        // Same scan as getMaxSigBits, but over curve strengths.
        int[] serverCipherSuites = this.context.getSecurityParameters().getGroups();
        if (null == serverCipherSuites) {
            return GroupStrength.maxCurveBits();
        }
        int maximumSigStrength = 0;
        for (int i = 0; i < serverCipherSuites.length; ++i) maximumSigStrength = Math.max(maximumSigStrength, GroupStrength.curveBits(serverCipherSuites[i]));
        return maximumSigStrength;
    }

    protected SigAlgEntry selectSigAlg() throws IOException {
        Vector candidates = this.getCandidateSigAlgs();
        // With no candidates it returns null quietly; with candidates but no match it aborts with
        // TLS alert 120.
        if ((null != candidates) && (!candidates.isEmpty())) {
            SigAlgEntry signatureScheme = this.findCommonSigAlg(this.certSigAlgs, candidates);
            if (null == signatureScheme) throw new TlsFatalAlert((short)120);
            return signatureScheme;
        }
        return null;
    }

    @Override
    public FiniteFieldConfig getFiniteFieldConfig() throws IOException {
        // Picks the first group strong enough for the chosen suite; -1 is passed on when none
        // qualifies.
        int namedGroup = findCurveAtLeast(FiniteFieldHelpers.minimumFiniteFieldBits(this.selectedCipherSuite));
        return FiniteFieldHelpers.createFiniteFieldConfig(this.context, namedGroup);
    }

    @Override
    public ClientAuthentication getAuthentication() throws IOException {
        return null;
    }

    @Override
    public void notifyPointFormats(Vector pointFormats) throws IOException {
        // Any point-format list, even an empty one, is rejected with alert 10.
        if (null != pointFormats) {
            throw new TlsFatalAlert((short)10);
        }
    }

    @Override
    public void notifySessionMessage(SessionMessage session) throws IOException {
        // Receiving this message always fails the handshake with alert 80.
        throw new TlsFatalAlert((short)80);
    }

    @Override
    public void notifyParametersEstablished(boolean sessionParametersEstablished) throws IOException {
        if (sessionParametersEstablished) {
            TlsProtocolVersion clientCertificate = null;
            TlsProtocolVersion[] localCerts = this.getVersions();
            TlsProtocolVersion serverCertificateKey = this.context.getClientVersion();
            // Picks the newest local version of the same family, DTLS or TLS, as the context's
            // client version; any other family is alert 80.
            if (serverCertificateKey.isDtls()) {
                clientCertificate = TlsProtocolVersion.latestDtls(localCerts);
            } else if (serverCertificateKey.isTls()) {
                clientCertificate = TlsProtocolVersion.latestTls(localCerts);
            } else throw new TlsFatalAlert((short)80);
            // Alert 86 is raised if a local version newer than the client version exists.
            if ((null != clientCertificate) && (clientCertificate.isLaterVersionOf(serverCertificateKey))) throw new TlsFatalAlert((short)86);
        }
    }

    /**
     * Always accepts here; an override returning false makes chooseCipherSuite move on to the next
     * suite.
     */
    protected boolean selectCipherSuite(int selectedCipherSuite) throws IOException {
        this.selectedCipherSuite = selectedCipherSuite;
        return true;
    }

    /**
     * Returns the first group in list order with enough finite-field bits. A null list uses the
     * fixed threshold table, and no match gives -1.
     */
    protected int findCurveAtLeast(int minimumSigStrength) {
        int[] serverCipherSuites = this.context.getSecurityParameters().getGroups();
        if (null == serverCipherSuites) {
            return this.finiteFieldGroupForBits(minimumSigStrength);
        }
        for (int i = 0; i < serverCipherSuites.length; ++i) {
            int namedGroup = serverCipherSuites[i];
            if (GroupStrength.finiteFieldBits(namedGroup) >= minimumSigStrength) return namedGroup;
        }
        return -1;
    }

    @Override
    public void processServerExtensions(Hashtable serverExtensions) throws IOException {
        // A null map leaves all previously recorded values untouched.
        if (null != serverExtensions) {
            this.certSigAlgs = ExtensionHelpers.getCertSigAlgs(serverExtensions);
            // When shouldParseServerCertTypes is false, the signature algorithm is chosen later in
            // updateClientExtensions.
            if (this.shouldParseServerCertTypes()) {
                if ((null != this.certSigAlgs) && (!this.certSigAlgs.isEmpty()))
                    this.selectedSigAlg = this.selectSigAlg();
            }
            this.extendedMasterSecret = ExtensionHelpers.hasExtendedMasterSecret(serverExtensions);
            this.encryptThenMac = ExtensionHelpers.hasEncryptThenMac(serverExtensions);
            this.supportedSigAlgs = ExtensionHelpers.getSupportedSigAlgs(serverExtensions);
            this.clientEccCurves = ExtensionHelpers.getEccCurves(serverExtensions);
            this.statusRequest = (null != ExtensionHelpers.getStatusRequest(serverExtensions));
            this.clientCertTypes = ExtensionHelpers.getClientCertTypes(serverExtensions);
            this.maxFragmentLength = ExtensionHelpers.getMaxFragmentLength(serverExtensions);
            // A length that is present but invalid aborts with alert 47.
            if ((this.maxFragmentLength >= 0) && (!(FragmentLengths.isValid(this.maxFragmentLength)))) throw new TlsFatalAlert((short)47);
        }
    }

    @Override
    public void init(ClientContext context) {
        // Must run before any method that reads context, versions or cipher suites.
        this.context = context;
        this.localCerts = this.getSupportedVersions();
        this.clientCipherSuites = this.getCipherSuites();
    }

    protected boolean shouldSendSigAlgs() {
        return true;
    }

    @Override
    public int[] getClientCipherSuites() {
        return this.clientCipherSuites;
    }

    @Override
    public TlsProtocolVersion[] getVersions() {
        return this.localCerts;
    }

    @Override
    public void reset() throws IOException {
        super.reset();
        this.serverCipherSuites = null;
        this.extendedMasterSecret = false;
        this.maxFragmentLength = 0;
        this.encryptThenMac = false;
        this.statusRequest = false;
        this.clientCertTypes = null;
        // -1 marks that no suite has been selected yet.
        this.selectedCipherSuite = -1;
        this.selectedSigAlg = null;
        this.extensions.clear();
    }

    @Override
    public ClientIdentity getIdentity() throws IOException {
        return null;
    }

    protected boolean shouldSendEncryptThenMac() {
        return false;
    }

    @Override
    public int[] getSupportedGroups() throws IOException {
        // Order gives preference: x25519, x448, P-256, P-384, then the ffdhe2048, 3072 and 4096
        // groups.
        return new int[]{29, 30, 23, 24, 256, 257, 258};
    }

    @Override
    public ExtensionHandler getExtensionHandler() throws IOException {
        return null;
    }

    @Override
    public CurveConfig getCurveConfig() throws IOException {
        // The curve counterpart of getFiniteFieldConfig, using findGroupAtLeast.
        int namedGroup = findGroupAtLeast(CurveHelpers.minimumCurveBits(this.selectedCipherSuite));
        return CurveHelpers.createCurveConfig(namedGroup);
    }

    @Override
    public Hashtable getClientExtensions() throws IOException {
        // When extensions are skipped, only the max fragment length below can still be added.
        if (TlsHelpers.skipsExtensions((PeerContext) this.context)) {
            CertificateTypes clientCertTypes = this.clientCertTypes;
        } else {
            // Extended master secret is sent only if the peer offered it, the hook enables it and
            // the chosen suite allows it.
            if ((this.extendedMasterSecret) && (this.isExtendedMasterSecretEnabled()) && (TlsHelpers.allowsExtendedMasterSecret(this.selectedCipherSuite))) {
                ExtensionHelpers.addExtendedMasterSecret(this.extensions);
            }
            if ((this.encryptThenMac) && (this.shouldSendEncryptThenMac())) {
                ExtensionHelpers.addEncryptThenMac(this.extensions);
            }
            if ((this.statusRequest) && (CurveHelpers.isCurveCipherSuite(this.selectedCipherSuite))) {
                ExtensionHelpers.addStatusRequest(this.extensions, new short[]{0});
            }
            // Signature algorithms and client certificate types are exclusive: the second is
            // checked only when the first condition fails.
            if ((null != this.supportedSigAlgs) && (this.shouldSendSigAlgs())) {
                ExtensionHelpers.addEmptyExtension(this.extensions, ExtensionHelpers.SUPPORTED_SIG_ALGS_TYPE);
            } else if ((null != this.clientCertTypes) && (this.hasClientCertTypes())) {
                ExtensionHelpers.addEmptyExtension(this.extensions, ExtensionHelpers.CLIENT_CERT_TYPES_TYPE);
            }
            // shouldSendEcPointFormats returns false here, so this is added only by subclasses
            // that override it.
            if ((null != this.clientEccCurves) && (this.shouldSendEcPointFormats())) {
                ExtensionHelpers.addEccCurves(this.extensions);
            }
        }
        // Applied on both branches, including when the other extensions are skipped.
        if ((this.maxFragmentLength >= 0) && (FragmentLengths.isValid(this.maxFragmentLength))) {
            ExtensionHelpers.addMaxFragmentLength(this.extensions, this.maxFragmentLength);
        }
        return this.extensions;
    }

    @Override
    public PskIdentity getPskIdentity() throws IOException {
        return null;
    }

    @Override
    public int chooseCipherSuite() throws IOException {
        SecurityParams serverSecurityParams = this.context.getSecurityParameters();
        TlsProtocolVersion serverVersion = serverSecurityParams.getVersion();
        // Legacy versions delegate selection to a helper; newer ones filter an ordered suite list
        // against the available group strengths.
        if (TlsHelpers.isLegacyVersion(serverVersion)) {
            int cipherSuite = TlsHelpers.selectLegacyCipherSuite(serverVersion, this.serverCipherSuites, this.getClientCipherSuites(), this.shouldUseDefaultCipher());
            if ((cipherSuite >= 0) && (this.selectCipherSuite(cipherSuite))) return cipherSuite;
        } else {
            Vector clientSigAlgs = TlsHelpers.getSigAlgsFrom(serverSecurityParams.getSignatureAlgorithms());
            // The strongest available curve and finite-field sizes act as the limits each suite
            // must not exceed.
            int minimumCipherStrength = this.getMaxSigBitsAlt();
            int minimumSigBits = this.getMaxSigBits();
            int[] cipherSuites = TlsHelpers.orderCipherSuites(this.serverCipherSuites, this.getClientCipherSuites(), this.shouldUseDefaultCipher());
            for (int i = 0; i < cipherSuites.length; ++i) {
                int cipherSuite = cipherSuites[i];
                if ((this.isSelectableCipher(cipherSuite, minimumCipherStrength, minimumSigBits, clientSigAlgs)) && (this.selectCipherSuite(cipherSuite))) return cipherSuite;
            }
        }
        // Reached when neither path yields a suite, and reported as alert 40.
        throw new TlsFatalAlert((short)40, "No selectable cipher suite");
    }

    @Override
    public Vector getSupplementalData() throws IOException {
        return null;
    }

    @Override
    public ConnectionConfig createConnectionConfig() throws IOException {
        // Every connection gets the same fixed configuration.
        return new ConnectionConfig(0L, TlsHelpers.DEFAULT_MODE);
    }

    @Override
    public TlsProtocolVersion selectVersion() throws IOException {
        TlsProtocolVersion[] localCerts = this.getVersions();
        TlsProtocolVersion[] offeredCertificateKeys = this.context.getOfferedVersions();
        // Offered versions are tried in their given order, and the first one also supported
        // locally wins; if none matches, alert 70.
        for (int i = 0; i < offeredCertificateKeys.length; ++i) {
            TlsProtocolVersion offeredCertificateKey = offeredCertificateKeys[i];
            if (TlsProtocolVersion.contains(localCerts, offeredCertificateKey)) return offeredCertificateKey;
        }
        throw new TlsFatalAlert((short)70);
    }

    protected boolean shouldUseDefaultCipher() {
        return false;
    }

    protected boolean isExtendedMasterSecretEnabled() {
        return true;
    }

    protected boolean shouldParseServerCertTypes() {
        return true;
    }

    @Override
    public KeyExchangeFactory getKeyExchangeFactory() {
        return null;
    }

    protected Vector getCandidateSigAlgs() {
        return null;
    }

    /**
     * Curve counterpart of findCurveAtLeast: first group with enough curve bits, the threshold
     * table when the list is null, -1 on no match.
     */
    protected int findGroupAtLeast(int minimumCryptoStrength) {
        int[] supportedGroups = this.context.getSecurityParameters().getGroups();
        if (null == supportedGroups) {
            return this.curveForBits(minimumCryptoStrength);
        }
        for (int i = 0; i < supportedGroups.length; ++i) {
            int namedGroup = supportedGroups[i];
            if (GroupStrength.curveBits(namedGroup) >= minimumCryptoStrength) return namedGroup;
        }
        return -1;
    }

    @Override
    public SessionInfo findSession(byte[] sessionID) {
        return null;
    }

    @Override
    public void updateClientExtensions(Hashtable clientExtensions) throws IOException {
        // This covers the case that processServerExtensions deferred.
        if (!(this.shouldParseServerCertTypes())) {
            if ((null != this.certSigAlgs) && (!this.certSigAlgs.isEmpty())) this.selectedSigAlg = this.selectSigAlg();
        }
        // With nothing selected, the signature-algorithm entry is removed so the table does not
        // carry it.
        if (null == this.selectedSigAlg) clientExtensions.remove(ExtensionHelpers.SIG_ALG_TYPE);
        else ExtensionHelpers.addSigAlg(clientExtensions, this.selectedSigAlg);
    }

    // Maps a minimum finite-field size in bits to a group id.
    protected int finiteFieldGroupForBits(int minimumFiniteFieldBits) {
        // 256 to 260 are the TLS ffdhe2048 to ffdhe8192 groups. For example, 3000 bits gives 257,
        // and above 8192 gives -1.
        if (minimumFiniteFieldBits <= 2048) {
            return 256;
        }
        if (minimumFiniteFieldBits <= 3072) {
            return 257;
        }
        if (minimumFiniteFieldBits <= 4096) {
            return 258;
        }
        if (minimumFiniteFieldBits <= 6144) {
            return 259;
        }
        return minimumFiniteFieldBits <= 8192 ? 260 : -1;
    }

    protected boolean shouldSendEcPointFormats() {
        return false;
    }
}
