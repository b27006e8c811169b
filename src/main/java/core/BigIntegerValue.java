package core;

import java.math.BigInteger;

import o.NavDeepLinkDsl;

public class BigIntegerValue
extends NavDeepLinkDsl {
    private BigInteger value;

    /**
     * The value is stored as given; null is not rejected.
     */
    public BigIntegerValue(BigInteger value, ValueContext context) {
        super(true, context);
        this.value = value;
    }

    public BigInteger getValue() {
        return this.value;
    }
}
