/*
 * Wraps an AlgorithmIdentifier so that an object identifier and an ASN.1 value are read back as
 * handle and listener. Encoding comes straight from the wrapped identifier, so the wire form is
 * exactly an AlgorithmIdentifier sequence.
 */
package o;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class SessionHandle extends ASN1Object {

    private AlgorithmIdentifier delegate;

    public SessionHandle(ASN1ObjectIdentifier handle, ASN1Encodable listener) {
        delegate = new AlgorithmIdentifier(handle, listener);
    }

    private SessionHandle(ASN1Sequence pdo) {
        // Parsing is left entirely to AlgorithmIdentifier, so its rules on sequence length and
        // element types apply.
        delegate = AlgorithmIdentifier.getInstance(pdo);
    }

    /**
     * Returns the same instance, or null for null; otherwise parses the encoded sequence into a
     * AlgorithmIdentifier.
     */
    public static SessionHandle from(Object o) {
        if (o instanceof SessionHandle) {
            return (SessionHandle) o;
        }
        return o == null ? null : new SessionHandle(ASN1Sequence.getInstance(o));
    }

    public ASN1Encodable getListener() {
        // Returns the identifier's parameters, which are null when none were given or encoded.
        return delegate.getParameters();
    }

    public ASN1ObjectIdentifier getHandle() {
        return delegate.getAlgorithm();
    }

    /**
     * Forwards to the AlgorithmIdentifier, as both getters do.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        return delegate.toASN1Primitive();
    }
}
