/*
 * Wraps an ASN.1 time that is either UTCTime or GeneralizedTime, acting as an ASN.1 CHOICE, and
 * exposes it as its time string or as a java.util.Date. The static of factory passes null and
 * existing wrappers through, wraps either of the two time types, and rejects anything else. The
 * constructor enforces the same two-type rule, and asString, toString and toDate branch on the
 * stored kind.
 */
package o;

import java.text.ParseException;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1UTCTime;

public class DateWrapper extends ASN1Object implements ASN1Choice {
    /**
     * The encoded time as given; toASN1Primitive returns it unchanged.
     */
    ASN1Primitive source;

    public static DateWrapper of(Object obj) {
        // null maps to null rather than an exception, and an existing wrapper is returned as is
        // rather than rebuilt.
        if (obj == null || (obj instanceof DateWrapper)) {
            return (DateWrapper) obj;
        }
        if (obj instanceof ASN1UTCTime) {
            return new DateWrapper((ASN1UTCTime) obj);
        }
        if (obj instanceof ASN1GeneralizedTime) {
            return new DateWrapper((ASN1GeneralizedTime) obj);
        }
        // Any other object, e.g. a String, raises IllegalArgumentException naming its class.
        StringBuilder sb = new StringBuilder();
        sb.append("unknown object in factory: ");
        sb.append(obj.getClass().getName());
        throw new IllegalArgumentException(sb.toString());
    }

    public DateWrapper(ASN1Primitive primitive) {
        // Only these two kinds are accepted. That lets asString and toDate treat any source that
        // is not ASN1UTCTime as the other kind.
        if ((primitive instanceof ASN1UTCTime) || (primitive instanceof ASN1GeneralizedTime)) {
            this.source = primitive;
            return;
        }
        throw new IllegalArgumentException("unknown object passed to Time");
    }

    public String asString() {
        ASN1Primitive primitive = this.source;
        if (primitive instanceof ASN1UTCTime) {
            return ((ASN1UTCTime) primitive).getTime();
        }
        return ((ASN1GeneralizedTime) primitive).getTime();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.source;
    }

    @Override
    public String toString() {
        return asString();
    }

    /**
     * A time string the library cannot parse surfaces as a checked ParseException, which is
     * rethrown as an unchecked IllegalStateException carrying the parse message.
     */
    public Date toDate() {
        try {
            ASN1Primitive primitive = this.source;
            if (primitive instanceof ASN1UTCTime) {
                return ((ASN1UTCTime) primitive).getDate();
            }
            return ((ASN1GeneralizedTime) primitive).getDate();
        } catch (ParseException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("invalid date string: ");
            sb.append(e.getMessage());
            throw new IllegalStateException(sb.toString());
        }
    }
}
