/*
 * Parses and re-encodes an X.509 basic constraints value, an ASN.1 sequence holding an optional CA
 * boolean followed by an optional path length integer. getInstance returns an existing instance as
 * is, converts an X509Extension's value and parses that, hands any other non-null object to
 * ASN1Sequence.getInstance, and returns null for null. toASN1Primitive writes back only the parts
 * that are present, so a parsed empty sequence encodes as an empty sequence again.
 */
package o;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.X509Extension;

public class BasicConstraints extends ASN1Object {
    ASN1Boolean caConstraint = ASN1Boolean.getInstance(false);
    ASN1Integer pathLenConstraint = null;

    private BasicConstraints(ASN1Sequence seq) {
        if (seq.size() == 0) {
            // With both parts absent, isCa reports false and getPathLenConstraint returns null.
            this.caConstraint = null;
            this.pathLenConstraint = null;
            return;
        }
        // A lone first element that is not a boolean is taken as the path length.
        if (seq.getObjectAt(0) instanceof ASN1Boolean) {
            this.caConstraint = ASN1Boolean.getInstance(seq.getObjectAt(0));
        } else {
            this.caConstraint = null;
            this.pathLenConstraint = ASN1Integer.getInstance(seq.getObjectAt(0));
        }
        // A second element is only accepted after the boolean; otherwise the sequence is
        // rejected.
        if (seq.size() > 1) {
            if (this.caConstraint != null) {
                this.pathLenConstraint = ASN1Integer.getInstance(seq.getObjectAt(1));
                return;
            }
            throw new IllegalArgumentException("wrong sequence in constructor");
        }
    }

    public static BasicConstraints getInstance(Object obj) {
        if (obj instanceof BasicConstraints) {
            return (BasicConstraints) obj;
        }
        if (obj instanceof X509Extension) {
            // The extension's value is turned into an ASN.1 object and passed back through
            // getInstance, so it ends up in the sequence branch.
            return getInstance(X509Extension.convertValueToObject((X509Extension) obj));
        }
        if (obj != null) {
            return new BasicConstraints(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        if (this.caConstraint != null) {
            vector.add(this.caConstraint);
        }
        if (this.pathLenConstraint != null) {
            vector.add(this.pathLenConstraint);
        }
        return new DERSequence(vector);
    }

    @Override
    public String toString() {
        if (this.pathLenConstraint == null) {
            return "BasicConstraints: isCa(" + isCa() + ")";
        }
        return "BasicConstraints: isCa(" + isCa() + "), pathLenConstraint = " + this.pathLenConstraint.getValue();
    }

    public BigInteger getPathLenConstraint() {
        // Null means no path length was encoded, which is different from a length of zero.
        return this.pathLenConstraint != null ? this.pathLenConstraint.getValue() : null;
    }

    public boolean isCa() {
        // A missing CA flag counts the same as an explicit false.
        return this.caConstraint != null && this.caConstraint.isTrue();
    }
}
