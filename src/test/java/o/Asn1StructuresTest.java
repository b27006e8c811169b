package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ocsp.CertID;
import org.bouncycastle.asn1.ocsp.Request;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ASN.1 structures encode as the bcprov layouts they follow and read back what they wrote. */
@RunWith(RobolectricTestRunner.class)
public class Asn1StructuresTest {
    private static final AlgorithmIdentifier SHA1 = new AlgorithmIdentifier(X509ObjectIdentifiers.id_SHA1);

    @Test
    public void messageRequestEncodesAsDigestInfoOfACopiedPayload() throws Exception {
        byte[] payload = {1, 2, 3};
        MessageRequest request = new MessageRequest(SHA1, payload);
        payload[0] = 9;

        assertArrayEquals(new DigestInfo(SHA1, new byte[] {1, 2, 3}).getEncoded(), request.getEncoded());
    }

    @Test
    public void mediaRootProviderReadsTheOptionalTaggedExtensions() throws Exception {
        CertID id = new CertID(SHA1, new DEROctetString(new byte[] {1}), new DEROctetString(new byte[] {2}),
                new ASN1Integer(BigInteger.TEN));
        Extensions extensions = new Extensions(new Extension(Extension.reasonCode, false, new byte[] {5}));

        assertArrayEquals(new Request(id, null).getEncoded(), MediaRootProvider.wrap(new Request(id, null).getEncoded()).getEncoded());
        byte[] withExtensions = new Request(id, extensions).getEncoded();
        assertArrayEquals(withExtensions, MediaRootProvider.wrap(withExtensions).getEncoded());
    }

    @Test
    public void parcelPayloadWithoutOptionsReadsBackItsTypeAndStream() throws Exception {
        ParcelPayload plain = ParcelPayload.from(new ParcelPayload(SHA1, new byte[] {7, 8}).getEncoded());

        assertNull(plain.getOptions());
        assertEquals(SHA1, plain.getType());
        assertArrayEquals(new byte[] {7, 8}, plain.getStream().getOctets());
    }
}
