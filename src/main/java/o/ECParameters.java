package o;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x9.X9Curve;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.asn1.x9.X9FieldID;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.field.PolynomialExtensionField;
import org.bouncycastle.util.Arrays;

/**
 * Holds a curve with its base point, the base point's order, and an optional cofactor and seed. It
 * encodes as a sequence of version 1, field id, curve, base point, order and, when present, the
 * cofactor.
 */
public class ECParameters extends ASN1Object implements X9ObjectIdentifiers
{
    private static final BigInteger ONE = BigInteger.valueOf(1);

    private byte[]                  seed;
    private ECCurve                   curve;
    private X9FieldID                 basis;
    private X9ECPoint            basePoint;
    private BigInteger              order;
    private BigInteger              cofactor;

    private ECParameters(
        ASN1Sequence seq)
    {
        // The first element must be an integer equal to 1. Anything else is rejected before the
        // other fields are read.
        if (!(seq.getObjectAt(0) instanceof ASN1Integer) || !((ASN1Integer)seq.getObjectAt(0)).hasValue(1))
        {
            throw new IllegalArgumentException("bad version in X9ECParameters");
        }

        // The order is read before the curve is built because X9Curve takes it, along with
        // the cofactor.
        order = ((ASN1Integer)seq.getObjectAt(4)).getValue();
        
        // The cofactor is optional and only a six-element sequence carries it. Otherwise it stays
        // null.
        if (seq.size() == 6)
        {
            cofactor = ((ASN1Integer)seq.getObjectAt(5)).getValue();
        }

        this.basis = X9FieldID.getInstance(seq.getObjectAt(1));

        X9Curve X9Curve = new X9Curve(this.basis, order, cofactor, ASN1Sequence.getInstance(seq.getObjectAt(2)));

        this.curve = X9Curve.getCurve();

        // The base point may already be an X9ECPoint, or an octet string decoded against the
        // curve built above, so the curve must be set first.
        ASN1Encodable p = seq.getObjectAt(3);

        if (p instanceof X9ECPoint)
        {
            this.basePoint = (X9ECPoint)p;
        }
        else
        {
            this.basePoint = new X9ECPoint(this.curve, (ASN1OctetString)p);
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
        ECCurve          curve,
        X9ECPoint   g,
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
        ECCurve          curve,
        X9ECPoint   g,
        BigInteger  n,
        BigInteger  h,
        byte[]      seed)
    {
        this.curve = curve;
        this.basePoint = g;
        this.order = n;
        this.cofactor = h;
        this.seed = Arrays.clone(seed);
        
        if (ECAlgorithms.isFpCurve(curve))
        {
            this.basis = new X9FieldID(curve.getField().getCharacteristic());
        }
        else if (ECAlgorithms.isF2mCurve(curve))
        {
            // Three exponents mean a trinomial and five a pentanomial. The last entry is passed
            // first, then the middle ones, and k[0] is never passed.
            int[] k = ((PolynomialExtensionField)curve.getField()).getMinimalPolynomial().getExponentsPresent();

            if (k.length == 3)
            {
                this.basis = new X9FieldID(k[2], k[1]);
            }
            else if (k.length == 5)
            {
                this.basis = new X9FieldID(k[4], k[1], k[2], k[3]);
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
            return new ECParameters(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public ECCurve getCurve()
    {
        return curve;
    }

    public byte[] getSeed()
    {
        return Arrays.clone(seed);
    }

    public BigInteger getCofactor()
    {
        return cofactor;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // The cofactor is left out when null, which matches the parser's six-element check.
        ASN1EncodableVector v = new ASN1EncodableVector(6);

        v.add(new ASN1Integer(ONE));

        v.add(basis);

        v.add(new X9Curve(curve, seed));

        v.add(basePoint);

        v.add(new ASN1Integer(order));

        if (cofactor != null)
        {
            v.add(new ASN1Integer(cofactor));
        }

        return new DERSequence(v);
    }

    public ECPoint getBasePoint()
    {
        return basePoint.getPoint();
    }

    public BigInteger getOrder()
    {
        return order;
    }
}
