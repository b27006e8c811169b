/*
 * DER IA5String whose content is copied from another ASN1IA5String's string; toString puts the
 * class label before that content.
 */
package o;

import org.bouncycastle.asn1.ASN1IA5String;
import org.bouncycastle.asn1.DERIA5String;

public class VerisignCzagExtension extends DERIA5String {
    public VerisignCzagExtension(ASN1IA5String mediaBrowserServiceCompat$MediaBrowserServiceImplApi21) {
        super(mediaBrowserServiceCompat$MediaBrowserServiceImplApi21.getString());
    }

    public String toString() {
        return "VerisignCzagExtension: " + getString();
    }
}
