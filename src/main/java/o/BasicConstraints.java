package o;

import java.math.BigInteger;

public class BasicConstraints extends EncodableObject {
    /**
     * A bare instance counts as not a CA; the parsing constructor may leave this null.
     */
    CaConstraint caConstraint = CaConstraint.of(false);
    PathLengthConstraint pathLenConstraint = null;

    /**
     * An empty sequence leaves both fields null, so isCa() is false and there is no path length.
     */
    private BasicConstraints(EncodedSequence seq) {
        if (seq.size() == 0) {
            this.caConstraint = null;
            this.pathLenConstraint = null;
            return;
        }
        // A lone first element that is not a CaConstraint is taken as the path length.
        if (seq.elementAt(0) instanceof CaConstraint) {
            this.caConstraint = CaConstraint.from(seq.elementAt(0));
        } else {
            this.caConstraint = null;
            this.pathLenConstraint = PathLengthConstraint.from(seq.elementAt(0));
        }
        // A second element is only accepted after a CaConstraint; otherwise the sequence is
        // rejected.
        if (seq.size() > 1) {
            if (this.caConstraint != null) {
                this.pathLenConstraint = PathLengthConstraint.from(seq.elementAt(1));
                return;
            }
            throw new IllegalArgumentException("wrong sequence in constructor");
        }
    }

    /**
     * Null input gives null; wrapped extensions are unwrapped and parsed again.
     */
    public static BasicConstraints getInstance(Object obj) {
        if (obj instanceof BasicConstraints) {
            return (BasicConstraints) obj;
        }
        if (obj instanceof WrappedExtension) {
            return getInstance(WrappedExtension.unwrap((WrappedExtension) obj));
        }
        if (obj != null) {
            return new BasicConstraints(EncodedSequence.valueOf(obj));
        }
        return null;
    }

    @Override
    public MessageResult invoke() {
        // Only fields that are set are encoded, so the sequence may have zero, one or two
        // elements.
        EncodableVector vector = new EncodableVector(2);
        if (this.caConstraint != null) {
            vector.add(this.caConstraint);
        }
        if (this.pathLenConstraint != null) {
            vector.add(this.pathLenConstraint);
        }
        return new VectorSequence(vector);
    }

    @Override
    public String toString() {
        if (this.pathLenConstraint == null) {
            return "BasicConstraints: isCa(" + isCa() + ")";
        }
        return "BasicConstraints: isCa(" + isCa() + "), pathLenConstraint = " + this.pathLenConstraint.getValue();
    }

    public BigInteger getPathLenConstraint() {
        return this.pathLenConstraint != null ? this.pathLenConstraint.getValue() : null;
    }

    public boolean isCa() {
        return this.caConstraint != null && this.caConstraint.isTrue();
    }
}
