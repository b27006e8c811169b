/*
 * Describes the curve y^2 = x^3 + 5 over the field of Secp224k1Element, with cofactor 1 and only
 * coordinate system 2. Points are created as Secp224k1Point objects, and infinity is one shared
 * point with null coordinates. Precomputed tables store raw point coordinates as packed words,
 * which are read back by scanning every row.
 */
package common;

import java.math.BigInteger;
import java.security.SecureRandom;

public class Secp224k1EllipticCurve extends EllipticCurve.PrimeCurve {
    /**
     * Holds the field modulus from Secp224k1Element, which is passed to the superclass and used
     * for the field size.
     */
    public static final BigInteger ORDER = Secp224k1Element.PRIME;
    /**
     * One-element z array holding one, shared by every point built from a lookup table.
     */
    private static final FieldElement[] AFFINE_ZS = {new Secp224k1Element(CurveConstants.ONE)};
    /**
     * Created once per curve with null coordinates and returned as the point at infinity.
     */
    protected Secp224k1Point pointSource = new Secp224k1Point(this, null, null);

    @Override
    public boolean supportsCoordinateSystem(int coordinateSystem) {
        // Only 2 is accepted, the same system the constructor sets.
        return coordinateSystem == 2;
    }

    @Override
    public int getFieldSize() {
        return ORDER.bitLength();
    }

    public Secp224k1EllipticCurve() {
        super(ORDER);
        this.coefficientA = fromBigInteger(CurveConstants.ZERO);
        this.coefficientB = fromBigInteger(BigInteger.valueOf(5L));
        this.groupOrder = new BigInteger(1, HexDecoder.decode("010000000000000000000000000001DCE8D2EC6184CAF0A971769FB1F7"));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    static FieldElement[] affineZs() {
        return AFFINE_ZS;
    }

    @Override
    protected CurvePoint createRawPoint(FieldElement x, FieldElement y) {
        return new Secp224k1Point(this, x, y);
    }

    @Override
    protected CurvePoint createRawPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new Secp224k1Point(this, x, y, zs);
    }

    @Override
    public FieldElement fromBigInteger(BigInteger value) {
        return new Secp224k1Element(value);
    }

    @Override
    public CurvePoint getInfinity() {
        return this.pointSource;
    }

    @Override
    protected EllipticCurve cloneCurve() {
        return new Secp224k1EllipticCurve();
    }

    @Override
    public FieldElement randomFieldElement(SecureRandom secureRandom) {
        // Fills seven words from the given random source and wraps them without a range check.
        int[] limbs = Words224.create();
        Secp224k1Arithmetic.random(secureRandom, limbs);
        return new Secp224k1Element(limbs);
    }

    @Override
    public PointLookupTable createLookupTable(final CurvePoint[] points, final int offset, final int length) {
        // each entry stores the raw x and y limbs, 7 words each
        final int[] table = new int[length * 7 * 2];
        int position = 0;
        for (int i = 0; i < length; i++) {
            CurvePoint point = points[offset + i];
            // The cast requires points whose raw coordinates are Secp224k1Element; raw x and y are
            // copied as stored.
            Words224.copy(((Secp224k1Element) point.getRawX()).limbs, 0, table, position);
            int next = position + 7;
            Words224.copy(((Secp224k1Element) point.getRawY()).limbs, 0, table, next);
            position = next + 7;
        }
        return new AbstractPointLookupTable() {
            private CurvePoint combine(int[] x, int[] y) {
                Secp224k1EllipticCurve curve = Secp224k1EllipticCurve.this;
                // Points come back with a z of one from the shared affine array.
                return curve.createRawPointWithZs(new Secp224k1Element(x), new Secp224k1Element(y), Secp224k1EllipticCurve.affineZs());
            }

            @Override
            public int getSize() {
                return length;
            }

            @Override
            public CurvePoint lookup(int index) {
                int[] x = Words224.create();
                int[] y = Words224.create();
                int rowOffset = 0;
                for (int row = 0; row < length; row++) {
                    // all ones for the requested row, zero otherwise, so every row is read
                    int mask = (row ^ index) - 1 >> 31;
                    // Example: index 2 gives mask -1 at row 2, where (0 - 1) >> 31 is -1, and 0 at
                    // every other row; a nonnegative index at or beyond length leaves both
                    // coordinates zero.
                    for (int k = 0; k < 7; k++) {
                        x[k] ^= table[rowOffset + k] & mask;
                        y[k] ^= table[rowOffset + 7 + k] & mask;
                    }
                    rowOffset += 14;
                }
                return combine(x, y);
            }

            @Override
            public CurvePoint lookupVar(int index) {
                int[] x = Words224.create();
                int[] y = Words224.create();
                int rowOffset = 0;
                for (int row = 0; row < length; row++) {
                    int mask = (row ^ index) - 1 >> 31;
                    for (int k = 0; k < 7; k++) {
                        x[k] ^= table[rowOffset + k] & mask;
                        y[k] ^= table[rowOffset + 7 + k] & mask;
                    }
                    rowOffset += 14;
                }
                return combine(x, y);
            }
        };
    }
}
