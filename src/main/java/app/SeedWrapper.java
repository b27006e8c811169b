package app;

import java.math.BigInteger;

public class SeedWrapper
        extends EncodableObject {
    private StreamHolder seed;
    private PathLengthConstraint counter;

    /**
     * Null gives null, an existing instance is returned as is, anything else is read as a
     * sequence.
     */
    public static SeedWrapper from(Object val) {
        if (val != null) {
            if (val instanceof SeedWrapper) {
                return (SeedWrapper) val;
            } else {
                return new SeedWrapper(EncodedSequence.from(val));
            }
        }

        return null;
    }

    public SeedWrapper(byte[] seed, int counter) {
        if (seed == null) {
            // Only the seed is checked for null; the counter is passed on as given.
            throw new IllegalArgumentException("'seed' cannot be null");
        }

        this.seed = new DerOctetData(seed);
        this.counter = new PathLengthConstraint(counter);
    }

    private SeedWrapper(EncodedSequence seq) {
        // Only a sequence of exactly two elements, seed then counter, is accepted.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        this.seed = StreamHolder.from(seq.elementAt(0));
        this.counter = PathLengthConstraint.from(seq.elementAt(1));
    }

    @Override
    public MessageResult invoke() {
        EncodableList v = new EncodableList(2);

        // Written seed first, then counter, the order the sequence constructor reads back.
        v.add(seed);
        v.add(counter);

        return new DerEncodedSequence(v);
    }

    public byte[] seedBytes() {
        return seed.bytes();
    }

    public BigInteger counterValue() {
        return counter.value();
    }
}
