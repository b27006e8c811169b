/*
 * Declares reading, writing and key enumeration of ASN.1 bag attributes, each keyed by an object
 * identifier.
 */
package app;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface BagAttributeHolder {
    ASN1Encodable getBagAttribute(ASN1ObjectIdentifier key);

    Enumeration getBagAttributeKeys();

    void setBagAttribute(ASN1ObjectIdentifier key, ASN1Encodable value);
}
