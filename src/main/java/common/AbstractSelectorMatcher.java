/*
 * Compares, hashes and parses X.500 names as part of an X500NameStyle. The hash XORs each
 * attribute's type hash with the hash of its canonical value string, so RDN order does not change
 * it. Equality pairs each RDN of one name with a not-yet-claimed RDN of the other, setting claimed
 * slots of the other name's RDN array to null as it goes. Subclasses can override createValue to
 * change how plain strings are encoded and matches to change how two RDNs compare.
 */
package common;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

public abstract class AbstractSelectorMatcher implements X500NameStyle {
    /**
     * Builds a new Hashtable holding the same key-value pairs; keys and values are shared with the
     * source, not cloned.
     */
    public static Hashtable copyHashtable(Hashtable hashtable) {
        Hashtable hashtable2 = new Hashtable();
        Enumeration keys = hashtable.keys();
        while (keys.hasMoreElements()) {
            Object nextElement = keys.nextElement();
            hashtable2.put(nextElement, hashtable.get(nextElement));
        }
        return hashtable2;
    }

    /**
     * Hashing the canonical string makes values that canonicalise to the same text hash alike.
     */
    private static int hashOf(ASN1Encodable value) {
        return IETFUtils.canonicalString(value).hashCode();
    }

    /**
     * Default encoding turns every string into a DERUTF8String whatever the OID.
     */
    protected ASN1Encodable createValue(ASN1ObjectIdentifier oid, String str) {
        return new DERUTF8String(str);
    }

    @Override
    public int calculateHashCode(X500Name name) {
        RDN[] rdns = name.getRDNs();
        int i = 0;
        // XOR does not depend on order, and an attribute that appears twice cancels itself: one
        // attribute with type hash t and value hash v gives t^v, and the same attribute twice
        // gives 0.
        for (int i2 = 0; i2 != rdns.length; i2++) {
            // A multi-valued RDN contributes every type-value pair; a single-valued one
            // contributes only its first.
            if (rdns[i2].isMultiValued()) {
                AttributeTypeAndValue[] typesAndValues = rdns[i2].getTypesAndValues();
                for (int i3 = 0; i3 != typesAndValues.length; i3++) {
                    i = i ^ typesAndValues[i3].getType().hashCode() ^ hashOf(typesAndValues[i3].getValue());
                }
            } else {
                i = i ^ rdns[i2].getFirst().getType().hashCode() ^ hashOf(rdns[i2].getFirst().getValue());
            }
        }
        return i;
    }

    @Override
    public boolean areEqual(X500Name name, X500Name other) {
        RDN[] rdns = name.getRDNs();
        RDN[] otherRdns = other.getRDNs();
        if (rdns.length != otherRdns.length) {
            return false;
        }
        // When the first RDN types differ, the other name is taken to be listed in reverse order,
        // so matching searches from its end. For example, for CN=a,O=b against O=b,CN=a, CN
        // differs from O, so CN=a is found at the last index first.
        boolean reverse = (rdns[0].getFirst() == null || otherRdns[0].getFirst() == null) ? false : !rdns[0].getFirst().getType().equals(otherRdns[0].getFirst().getType());
        // Both arrays have the same length and each RDN claims a distinct slot, so success means
        // every RDN is paired one to one.
        for (int i = 0; i != rdns.length; i++) {
            if (!matchAndRemove(reverse, rdns[i], otherRdns)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Claims the first match found by nulling its slot, so a duplicated RDN in one name needs an
     * equal duplicate in the other. This changes the candidates array passed in.
     */
    private boolean matchAndRemove(boolean reverse, RDN rdn, RDN[] candidates) {
        if (!reverse) {
            for (int i = 0; i != candidates.length; i++) {
                if (candidates[i] != null && matches(rdn, candidates[i])) {
                    candidates[i] = null;
                    return true;
                }
            }
            return false;
        }
        for (int length = candidates.length - 1; length >= 0; length--) {
            if (candidates[length] != null && matches(rdn, candidates[length])) {
                candidates[length] = null;
                return true;
            }
        }
        return false;
    }

    protected boolean matches(RDN rdn, RDN other) {
        return IETFUtils.rDNAreEqual(rdn, other);
    }

    @Override
    public ASN1Encodable stringToValue(ASN1ObjectIdentifier oid, String str) {
        // A leading '#' marks a hex-encoded value parsed from index 1; an IOException is rethrown
        // as ASN1ParsingException naming the OID.
        if (str.length() != 0 && str.charAt(0) == '#') {
            try {
                return IETFUtils.valueFromHexString(str, 1);
            } catch (IOException e) {
                throw new ASN1ParsingException("can't recode value for oid " + oid.getId());
            }
        } else if (str.length() == 0 || str.charAt(0) != '\\') {
            return createValue(oid, str);
        } else {
            return createValue(oid, str.substring(1));
        }
    }
}
