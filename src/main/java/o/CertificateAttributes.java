/*
 * Pairs a required CertificateData with a Hashtable of attributes.
 */
package o;

import java.util.Hashtable;

public class CertificateAttributes {
    protected final CertificateData certificate;
    protected final Hashtable attributes;

    public CertificateAttributes(CertificateData certificate, Hashtable attributes) {
        // Only the certificate is checked; the attributes may be null, and the getter returns the
        // stored reference.
        if (certificate == null) {
            throw new NullPointerException("'certificate' cannot be null");
        }
        this.certificate = certificate;
        this.attributes = attributes;
    }

    public CertificateData getCertificate() {
        return this.certificate;
    }

    public Hashtable getAttributes() {
        return this.attributes;
    }
}
