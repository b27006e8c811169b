package o;

import java.math.BigInteger;

/**
 * Binary-field curve of field size 233.
 */
public class BinaryCurve233 extends CurveBase.Binary
{
    private static final FieldElement[] basePoints;
    protected Binary233Point identityPoint;

    static {
        basePoints = new FieldElement[] { new Field233Element(CurveConstants.BASE_VALUE) };
    }

    public BinaryCurve233() {
        // The first argument matches getFieldSize().
        super(233, 74, 0, 0);
        this.identityPoint = new Binary233Point(this, null, null);
        this.coefficientA = this.fromBigInteger(BigInteger.valueOf(0L));
        this.coefficientB = this.fromBigInteger(BigInteger.valueOf(1L));
        this.order = new BigInteger(1, HexCodec.decode("8000000000000000000000000000069D5BB915BCD46EFB1AD5F173ABDF"));
        this.cofactor = BigInteger.valueOf(4L);
        // Window width used by point multiplication.
        this.windowSize = 6;
    }

    @Override
    protected CurvePoint createPoint(final FieldElement x, final FieldElement y, final FieldElement[] zs) {
        return new Binary233Point(this, x, y, zs);
    }

    @Override
    protected CurveBase cloneCurve() {
        return new BinaryCurve233();
    }

    @Override
    public boolean supportsCoordinateSystem(final int n) {
        // Coordinate system 6 is the only one accepted.
        return n == 6;
    }

    @Override
    public int getFieldSize() {
        return 233;
    }

    @Override
    public CurvePoint getIdentity() {
        return this.identityPoint;
    }

    @Override
    public boolean hasSpecialForm() {
        return true;
    }

    @Override
    protected CurvePoint createPoint(final FieldElement x, final FieldElement y) {
        return new Binary233Point(this, x, y);
    }

    @Override
    protected PointMultiplier createMultiplier() {
        return new DefaultPointMultiplier();
    }

    @Override
    public FieldElement fromBigInteger(final BigInteger bigInteger) {
        return new Field233Element(bigInteger);
    }

    @Override
    public LookupTable createLookupTable(final CurvePoint[] points, final int offset, final int count) {
        // Each entry is 8 longs: 4 words of x, then 4 of y. For example, count 16 needs 128 longs.
        final long[] table = new long[count * 4 * 2];
        int position = 0;
        for (int i = 0; i < count; ++i) {
            final CurvePoint point = points[offset + i];
            Field233Math.copy(((Field233Element) point.getX()).words, 0, table, position);
            position += 4;
            Field233Math.copy(((Field233Element) point.getY()).words, 0, table, position);
            position += 4;
        }
        return new AbstractLookupTable() {
            // Constant-time scan: every entry is read and masked in only when it matches the index
            @Override
            public CurvePoint lookup(final int index) {
                final long[] x = Field233Math.create();
                final long[] y = Field233Math.create();
                int pos = 0;
                for (int i = 0; i < count; ++i) {
                    // When i equals index, (0 - 1) >> 31 is -1 and every bit is kept. Otherwise
                    // the difference is non-negative and the mask is 0. Only an index in [0,
                    // count) selects exactly one entry; any other index can give an all-zero or
                    // merged point.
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
            public CurvePoint lookupVar(final int index) {
                final long[] x = Field233Math.create();
                final long[] y = Field233Math.create();
                int pos = index * 4 * 2;
                for (int i = 0; i < 4; ++i) {
                    x[i] = table[pos + i];
                    y[i] = table[pos + 4 + i];
                }
                return this.toPoint(x, y);
            }

            private CurvePoint toPoint(final long[] x, final long[] y) {
                // Every point from the table gets the same shared basePoints array as its z
                // coordinates.
                return BinaryCurve233.this.createPoint(new Field233Element(x), new Field233Element(y), BinaryCurve233.basePoints);
            }

            @Override
            public int getSize() {
                return count;
            }
        };
    }
}
