package o;

import java.math.BigInteger;

/**
 * Field element stored as int limbs. Every value built from a BigInteger is at least zero and
 * below MODULUS.
 */
public class FieldElement128 extends tryCommit.Instrument {
    public static final BigInteger MODULUS = new BigInteger(1, log.valueOf("FFFFFFFDFFFFFFFFFFFFFFFFFFFFFFFF"));
    protected int[] limbs;

    public FieldElement128() {
        this.limbs = onExpandButtonClick.valueOf();
    }

    public FieldElement128(BigInteger bigInteger) {
        // Rejects null, negative values and values at or above MODULUS, so the stored limbs always
        // hold a reduced value.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP128R1FieldElement");
        }
        this.limbs = notifyDependencyChange.values(bigInteger);
    }

    /**
     * Stores the given array itself, not a copy. FieldPoint relies on this when it fills x3.limbs
     * and y3.limbs after wrapping them.
     */
    protected FieldElement128(int[] iArr) {
        this.limbs = iArr;
    }

    @Override
    public tryCommit ah$a() {
        int[] result = onExpandButtonClick.valueOf();
        notifyDependencyChange.valueOf(this.limbs, result);
        return new FieldElement128(result);
    }

    // Square root of this element, or null when there is none
    @Override
    public tryCommit ah$b() {
        int[] x = this.limbs;
        // Elements that ag$a or HaptikSDK$a accept are their own root and are returned unchanged.
        if (onExpandButtonClick.InstrumentAction(x) || onExpandButtonClick.values(x)) {
            return this;
        }
        int[] t1 = onExpandButtonClick.valueOf();
        // Fixed step sequence whose counts are tied to MODULUS. A different modulus needs a
        // different chain.
        notifyDependencyChange.$values(x, t1);
        notifyDependencyChange.Instrument(t1, x, t1);
        int[] t2 = onExpandButtonClick.valueOf();
        notifyDependencyChange.$values(t1, 2, t2);
        notifyDependencyChange.Instrument(t2, t1, t2);
        int[] t3 = onExpandButtonClick.valueOf();
        notifyDependencyChange.$values(t2, 4, t3);
        notifyDependencyChange.Instrument(t3, t2, t3);
        notifyDependencyChange.$values(t3, 2, t2);
        notifyDependencyChange.Instrument(t2, t1, t2);
        notifyDependencyChange.$values(t2, 10, t1);
        notifyDependencyChange.Instrument(t1, t2, t1);
        notifyDependencyChange.$values(t1, 10, t3);
        notifyDependencyChange.Instrument(t3, t2, t3);
        notifyDependencyChange.$values(t3, t2);
        notifyDependencyChange.Instrument(t2, x, t2);
        notifyDependencyChange.$values(t2, 95, t2);
        notifyDependencyChange.$values(t2, t3);
        // The candidate is checked by squaring it into t3 and comparing with x. When they differ
        // the result is null, so callers must check for null.
        return onExpandButtonClick.values(x, t3) ? new FieldElement128(t2) : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FieldElement128)) {
            return false;
        }
        return onExpandButtonClick.values(this.limbs, ((FieldElement128) obj).limbs);
    }

    @Override
    public int $values() {
        // The bit length comes from MODULUS, not from the stored value.
        return MODULUS.bitLength();
    }

    @Override
    public tryCommit $values(tryCommit other) {
        int[] result = onExpandButtonClick.valueOf();
        // Each operation writes into a fresh array and returns a new element, so this element's
        // limbs are never the output target.
        notifyDependencyChange.Instrument(this.limbs, ((FieldElement128) other).limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public boolean HaptikSDK$a() {
        return onExpandButtonClick.values(this.limbs);
    }

    @Override
    public BigInteger HaptikSDK$d() {
        return onExpandButtonClick.valueOf(this.limbs);
    }

    @Override
    public boolean HaptikSDK$e() {
        return onExpandButtonClick.Instrument(this.limbs, 0) == 1;
    }

    @Override
    public tryCommit Instrument(tryCommit other) {
        int[] result = onExpandButtonClick.valueOf();
        notifyDependencyChange.valueOf(this.limbs, ((FieldElement128) other).limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public tryCommit InstrumentAction(tryCommit other) {
        int[] result = onExpandButtonClick.valueOf();
        notifyDependencyChange.$values(this.limbs, ((FieldElement128) other).limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public boolean ag$a() {
        return onExpandButtonClick.InstrumentAction(this.limbs);
    }

    @Override
    public int hashCode() {
        // Hashes the same four limbs that equals compares, so equal elements get equal hashes.
        return MODULUS.hashCode() ^ setMainThreadExecutor.$values(this.limbs, 0, 4);
    }

    @Override
    public tryCommit invoke() {
        int[] result = onExpandButtonClick.valueOf();
        notifyDependencyChange.$values(this.limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public tryCommit valueOf() {
        int[] result = onExpandButtonClick.valueOf();
        notifyDependencyChange.Instrument(this.limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public tryCommit values() {
        int[] result = onExpandButtonClick.valueOf();
        notifyDependencyChange.InstrumentAction(this.limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public tryCommit valueOf(tryCommit other) {
        int[] result = onExpandButtonClick.valueOf();
        notifyDependencyChange.InstrumentAction(((FieldElement128) other).limbs, result);
        notifyDependencyChange.Instrument(result, this.limbs, result);
        return new FieldElement128(result);
    }
}
