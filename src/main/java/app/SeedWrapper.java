/*
 * ASN.1 object that pairs a seed bit string with an integer counter, encoded as a two-element DER
 * sequence with the seed first. Instances come from the public constructor or from from(), and
 * seedBytes and counterValue read the two values back.
 */
package app;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;

public class SeedWrapper
        extends ASN1Object {
    private ASN1BitString seed;
    private ASN1Integer counter;

    /**
     * Null input returns null, and an existing wrapper is returned as is. Anything else goes
     * through ASN1Sequence.getInstance and must yield a sequence.
     */
    public static SeedWrapper from(Object val) {
        if (val != null) {
            if (val instanceof SeedWrapper) {
                return (SeedWrapper) val;
            } else {
                return new SeedWrapper(ASN1Sequence.getInstance(val));
            }
        }

        return null;
    }

    public SeedWrapper(byte[] seed, int counter) {
        if (seed == null) {
            throw new IllegalArgumentException("'seed' cannot be null");
        }

        this.seed = new DERBitString(seed);
        this.counter = new ASN1Integer(counter);
    }

    private SeedWrapper(ASN1Sequence seq) {
        // Exactly two elements are required, read in the same seed-then-counter order that
        // toASN1Primitive writes.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        this.seed = ASN1BitString.getInstance(seq.getObjectAt(0));
        this.counter = ASN1Integer.getInstance(seq.getObjectAt(1));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(seed);
        v.add(counter);

        return new DERSequence(v);
    }

    public byte[] seedBytes() {
        return seed.getBytes();
    }

    public BigInteger counterValue() {
        // The counter's bytes are read as unsigned, so a counter of -1, encoded as the single byte
        // 0xFF, reads back as 255.
        return counter.getPositiveValue();
    }
}
