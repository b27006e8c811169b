/*
 * Abstract base for Jackson parsers. It adds a shared zero-length byte array and two constructors,
 * one of which passes a feature bitmask straight to JsonParser.
 */
package o;

import com.fasterxml.jackson.core.JsonParser;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class BaseJsonParser extends JsonParser {

    /**
     * A shared empty array that subclasses can return instead of allocating a new one each time.
     */
    protected static final byte[] NO_BYTES = new byte[0];

    static {
        final BigInteger _minInt = BigInteger.valueOf(-2147483648L);
        final BigInteger _maxInt = BigInteger.valueOf(2147483647L);
        final BigInteger _minLong = BigInteger.valueOf(Long.MIN_VALUE);
        final BigInteger _maxLong = BigInteger.valueOf(Long.MAX_VALUE);
        new BigDecimal(_minLong);
        new BigDecimal(_maxLong);
        new BigDecimal(_minInt);
        new BigDecimal(_maxInt);
    }

    protected BaseJsonParser() {
    }

    protected BaseJsonParser(int features) {
        super(features);
    }
}
