/*
 * Publishes the identifier strings of CRL revocation reasons as static String constants, each
 * copied once from the matching RevocationIdentifiers entry during class initialization. The
 * fields are assigned in a static block rather than as literals, so they are not compile-time
 * constants. Reading any of them therefore initializes the class, which first calls
 * PlatformCheck.requireClass with this class and the name
 * java.security.cert.PKIXRevocationChecker.
 */
package o;

public class CrlReasons
{
    public static final String unspecifiedBoolean;
    public static final String keyCompromise;
    public static final String cACompromise;
    public static final String affiliationChanged;
    public static final String value;
    public static final String cessationOfOperation;
    public static final String certificateHold;
    public static final String unknown;
    public static final String removeFromCRL;
    public static final String privilegeWithdrawn;
    public static final String aACompromise;

    static {
        PlatformCheck.requireClass(CrlReasons.class, "java.security.cert.PKIXRevocationChecker");
        unspecifiedBoolean = RevocationIdentifiers.unspecified.getId();
        keyCompromise = RevocationIdentifiers.keyCompromise.getId();
        cACompromise = RevocationIdentifiers.caCompromise.getId();
        affiliationChanged = RevocationIdentifiers.affiliationChanged.getId();
        RevocationIdentifiers.reservedFirst.getId();
        // The identifier of the superseded reason is kept in the field named value.
        value = RevocationIdentifiers.superseded.getId();
        cessationOfOperation = RevocationIdentifiers.cessationOfOperation.getId();
        certificateHold = RevocationIdentifiers.certificateHold.getId();
        unknown = RevocationIdentifiers.unknown.getId();
        removeFromCRL = RevocationIdentifiers.removeFromCrl.getId();
        privilegeWithdrawn = RevocationIdentifiers.privilegeWithdrawn.getId();
        RevocationIdentifiers.reservedSecond.getId();
        aACompromise = RevocationIdentifiers.aaCompromise.getId();
        RevocationIdentifiers.reservedLast.getId();
        String[] reasons = { "unspecified", "keyCompromise", "cACompromise", "affiliationChanged", "superseded", "cessationOfOperation", "certificateHold", "unknown", "removeFromCRL", "privilegeWithdrawn", "aACompromise" };
    }

    /**
     * Package-private, so instances can be created only from package o.
     */
    CrlReasons() {
    }
}
