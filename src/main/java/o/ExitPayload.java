package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.Arrays;

public class ExitPayload extends ASN1Object {
    private final AlgorithmIdentifier exit;
    private final ASN1OctetString data;

    /**
     * Reads element 0 as the exit and element 1 as the data. toASN1Primitive writes them in the same order,
     * so the two must change together.
     */
    private ExitPayload(ASN1Sequence sequence) {
        this.exit = AlgorithmIdentifier.getInstance(sequence.getObjectAt(0));
        this.data = ASN1OctetString.getInstance(
                (Object) sequence.getObjectAt(1));
    }

    public ExitPayload(AlgorithmIdentifier exit, byte[] bytes) {
        this.exit = exit;
        // Input here and output in toBytes both pass through Arrays.clone, so callers do not
        // hold the stored array.
        this.data = new DEROctetString(Arrays.clone(bytes));
    }

    /**
     * Returns the same instance when already an ExitPayload, null for null, and otherwise parses
     * obj as a sequence.
     */
    public static ExitPayload from(Object obj) {
        if (obj instanceof ExitPayload) {
            return (ExitPayload) obj;
        }
        if (obj != null) {
            return new ExitPayload(ASN1Sequence.getInstance(
                    obj));
        }
        return null;
    }

    public byte[] toBytes() {
        return Arrays.clone(this.data.getOctets());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Capacity 2 matches the two elements added below.
        ASN1EncodableVector elements = new ASN1EncodableVector(
                2);
        elements.add(this.exit);
        elements.add(this.data);
        return new DERSequence(elements);
    }

    public AlgorithmIdentifier getExit() {
        return this.exit;
    }
}
