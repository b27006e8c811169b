package o;

import java.math.BigInteger;

/**
 * Holds a curve with its base point, the base point's order, and an optional cofactor and seed. It
 * encodes as a sequence of version 1, field id, curve, base point, order and, when present, the
 * cofactor.
 */
public class ECParameters extends EncodableObject implements EncodableParameters
{
    private static final BigInteger ONE = BigInteger.valueOf(1);

    private byte[]                  seed;
    private Curve                   curve;
    private FieldId                 basis;
    private EncodedPoint            basePoint;
    private BigInteger              order;
    private BigInteger              cofactor;

    private ECParameters(
        Sequence seq)
    {
        // The first element must be an integer equal to 1. Anything else is rejected before the
        // other fields are read.
        if (!(seq.getObjectAt(0) instanceof IntegerValue) || !((IntegerValue)seq.getObjectAt(0)).hasValue(1))
        {
            throw new IllegalArgumentException("bad version in X9ECParameters");
        }

        // The order is read before the curve is built because CurveEncoding takes it, along with
        // the cofactor.
        order = ((IntegerValue)seq.getObjectAt(4)).getValue();
        
        // The cofactor is optional and only a six-element sequence carries it. Otherwise it stays
        // null.
        if (seq.size() == 6)
        {
            cofactor = ((IntegerValue)seq.getObjectAt(5)).getValue();
        }

        CurveEncoding X9Curve = new CurveEncoding(FieldId.getInstance(seq.getObjectAt(1)), order, cofactor, Sequence.getInstance(seq.getObjectAt(2)));

        this.curve = X9Curve.getCurve();

        // The base point may already be an EncodedPoint, or an octet string decoded against the
        // curve built above, so the curve must be set first.
        Encodable p = seq.getObjectAt(3);

        if (p instanceof EncodedPoint)
        {
            this.basePoint = (EncodedPoint)p;
        }
        else
        {
            this.basePoint = new EncodedPoint(this.curve, (OctetString)p);
        }

        this.seed = X9Curve.getSeed();
    }

    /**
     * Base constructor.
     * @param curve the curve the point on, basis info and seed included.
     * @param g the generator, or base point, for operations on the curve.
     * @param n the order of the base point of the curve.
     * @param h the cofactor (optional).
     */
    public ECParameters(
        Curve          curve,
        EncodedPoint   g,
        BigInteger  n,
        BigInteger  h)
    {
        this(curve, g, n, h, null);
    }

    /**
     * Base constructor - with seed.
     * @param curve the curve the point on.
     * @param g the generator, or base point, for operations on the curve.
     * @param n the order of the base point of the curve.
     * @param h the cofactor (optional).
     * @param seed an optional seed value for the parameters, null if not present or it needs to be ignored.
     */
    public ECParameters(
        Curve          curve,
        EncodedPoint   g,
        BigInteger  n,
        BigInteger  h,
        byte[]      seed)
    {
        this.curve = curve;
        this.basePoint = g;
        this.order = n;
        this.cofactor = h;
        this.seed = ByteArrays.copy(seed);
        
        if (CurveChecks.isPrimeCurve(curve))
        {
            this.basis = new FieldId(curve.getField().getCharacteristic());
        }
        else if (CurveChecks.isBinaryCurve(curve))
        {
            // Three exponents mean a trinomial and five a pentanomial. The last entry is passed
            // first, then the middle ones, and k[0] is never passed.
            int[] k = ((ExtensionField)curve.getField()).getPolynomial().getExponents();

            if (k.length == 3)
            {
                this.basis = new FieldId(k[2], k[1]);
            }
            else if (k.length == 5)
            {
                this.basis = new FieldId(k[4], k[1], k[2], k[3]);
            }
            else
            {
                throw new IllegalArgumentException("Only trinomial and pentomial curves are supported");
            }
        }
        else
        {
            throw new IllegalArgumentException("'curve' is of an unsupported type");
        }
    }

    /**
     * Returns an existing instance as is and parses any other non-null object as a sequence. Null
     * gives null.
     */
    public static ECParameters getInstance(Object obj)
    {
        if (obj instanceof ECParameters)
        {
            return (ECParameters)obj;
        }
        else if (obj != null)
        {
            return new ECParameters(Sequence.getInstance(obj));
        }

        return null;
    }

    public Curve getCurve()
    {
        return curve;
    }

    public byte[] getSeed()
    {
        return ByteArrays.copy(seed);
    }

    public BigInteger getCofactor()
    {
        return cofactor;
    }

    @Override
    public Primitive toPrimitive()
    {
        // The cofactor is left out when null, which matches the parser's six-element check.
        EncodableVector v = new EncodableVector(6);

        v.add(new IntegerValue(ONE));

        v.add(basis);

        v.add(new CurveEncoding(curve, seed));

        v.add(basePoint);

        v.add(new IntegerValue(order));

        if (cofactor != null)
        {
            v.add(new IntegerValue(cofactor));
        }

        return new EncodedSequence(v);
    }

    public CurvePoint getBasePoint()
    {
        return basePoint.getPoint();
    }

    public BigInteger getOrder()
    {
        return order;
    }
}
