/*
 * Defines a Koblitz binary curve over GF(2^233) with a = 0 and b = 1, built on the SecT233 field
 * arithmetic and used only in lambda-projective coordinates. Points are created through
 * createRawPoint as CurvePoint instances, and scalar multiplication defaults to the width-τ NAF
 * multiplier. createCacheSafeLookupTable packs each point's raw X and Y limbs into one long array,
 * which can be read back either by a constant-time scan or by direct index. Every point rebuilt
 * from that table shares the static basePoints array as its Z coordinates.
 */
package o;

import java.math.BigInteger;
import org.bouncycastle.math.ec.AbstractECLookupTable;
import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.WTauNafMultiplier;
import org.bouncycastle.math.ec.custom.sec.SecT233Field;
import org.bouncycastle.math.ec.custom.sec.SecT233FieldElement;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.encoders.Hex;

public class BinaryCurve233 extends ECCurve.AbstractF2m
{
    /**
     * A one-element Z coordinate array holding the field value 1, handed to every point the lookup
     * table rebuilds.
     */
    private static final ECFieldElement[] basePoints;
    /**
     * One point at infinity is shared by all getInfinity calls. It is built with null coordinates
     * before a and b are assigned.
     */
    protected CurvePoint identityPoint;

    static {
        basePoints = new ECFieldElement[] { new SecT233FieldElement(ECConstants.ONE) };
    }

    public BinaryCurve233() {
        // Degree 233 with the middle term at 74 and the other two set to 0 describes the trinomial
        // x^233 + x^74 + 1.
        super(233, 74, 0, 0);
        this.identityPoint = new CurvePoint(this, null, null);
        this.a = this.fromBigInteger(BigInteger.valueOf(0L));
        this.b = this.fromBigInteger(BigInteger.valueOf(1L));
        // The order is parsed as an unsigned big-endian value, and decodeStrict throws on
        // malformed hex.
        this.order = new BigInteger(1, Hex.decodeStrict("8000000000000000000000000000069D5BB915BCD46EFB1AD5F173ABDF"));
        // With a cofactor of 4, the curve has four times the subgroup order in points.
        this.cofactor = BigInteger.valueOf(4L);
        // Lambda-projective coordinates.
        this.coord = 6;
    }

    /**
     * Accepts explicit Z coordinates; the lookup table passes basePoints here.
     */
    @Override
    protected ECPoint createRawPoint(final ECFieldElement x, final ECFieldElement y, final ECFieldElement[] zs) {
        return new CurvePoint(this, x, y, zs);
    }

    @Override
    protected ECCurve cloneCurve() {
        // Returns a fresh curve rather than a copy of this one; every parameter is fixed by the
        // constructor, so the two are equivalent.
        return new BinaryCurve233();
    }

    @Override
    public boolean supportsCoordinateSystem(final int n) {
        // Only system 6 is accepted, so any request to convert this curve to another coordinate
        // system is refused.
        return n == 6;
    }

    @Override
    public int getFieldSize() {
        return 233;
    }

    @Override
    public ECPoint getInfinity() {
        return this.identityPoint;
    }

    @Override
    public boolean isKoblitz() {
        return true;
    }

    @Override
    protected ECPoint createRawPoint(final ECFieldElement x, final ECFieldElement y) {
        return new CurvePoint(this, x, y);
    }

    @Override
    protected ECMultiplier createDefaultMultiplier() {
        // Width-τ NAF multiplication depends on the Koblitz property that isKoblitz reports.
        return new WTauNafMultiplier();
    }

    @Override
    public ECFieldElement fromBigInteger(final BigInteger bigInteger) {
        return new SecT233FieldElement(bigInteger);
    }

    @Override
    public ECLookupTable createCacheSafeLookupTable(final ECPoint[] points, final int offset, final int count) {
        // Each point takes 8 longs: 4 for X, then 4 for Y, since a 233-bit element fits in 256
        // bits. For count = 3 the table holds 24 longs, and point 2 starts at offset 16.
        final long[] table = new long[count * 4 * 2];
        int position = 0;
        for (int i = 0; i < count; ++i) {
            final ECPoint point = points[offset + i];
            // The element's limbs are protected in bcprov, so they are read through its value.
            Nat256.copy64(SecT233Field.fromBigInteger(point.getRawXCoord().toBigInteger()), 0, table, position);
            position += 4;
            Nat256.copy64(SecT233Field.fromBigInteger(point.getRawYCoord().toBigInteger()), 0, table, position);
            position += 4;
        }
        return new AbstractECLookupTable() {
            // Constant-time scan: every entry is read and masked in only when it matches the index
            @Override
            public ECPoint lookup(final int index) {
                final long[] x = Nat256.create64();
                final long[] y = Nat256.create64();
                int pos = 0;
                for (int i = 0; i < count; ++i) {
                    // i ^ index is 0 only when i equals index, so subtracting 1 gives -1 and the
                    // arithmetic shift yields all ones; any other i gives a value of at least 0
                    // and a zero mask. For example, i = 2 with index = 2 gives -1, and i = 3 with
                    // index = 2 gives 0. An index outside 0..count-1 matches nothing and leaves X
                    // and Y zero.
                    final long mask = (i ^ index) - 1 >> 31;
                    for (int j = 0; j < 4; ++j) {
                        x[j] ^= table[pos + j] & mask;
                        y[j] ^= table[pos + 4 + j] & mask;
                    }
                    pos += 8;
                }
                return this.toPoint(x, y);
            }

            @Override
            public ECPoint lookupVar(final int index) {
                final long[] x = Nat256.create64();
                final long[] y = Nat256.create64();
                // The requested entry is read directly, so timing depends on index. An index
                // outside 0..count-1 throws ArrayIndexOutOfBoundsException.
                int pos = index * 4 * 2;
                for (int i = 0; i < 4; ++i) {
                    x[i] = table[pos + i];
                    y[i] = table[pos + 4 + i];
                }
                return this.toPoint(x, y);
            }

            private ECPoint toPoint(final long[] x, final long[] y) {
                // Limbs go back to field elements through BigInteger, and Z comes from basePoints,
                // which is 1. The rebuilt point therefore equals the stored one only if that point
                // was normalized.
                return BinaryCurve233.this.createRawPoint(new SecT233FieldElement(Nat256.toBigInteger64(x)), new SecT233FieldElement(Nat256.toBigInteger64(y)), BinaryCurve233.basePoints);
            }

            @Override
            public int getSize() {
                return count;
            }
        };
    }
}
