/*
 * Exposes a private BigInteger value through a read-only getter.
 */
package o;

import java.math.BigInteger;

public class BigIntegerHolder extends shouldHandleMeasuredWidthTooSmall {
    private BigInteger value;

    public BigInteger getValue() {
        return this.value;
    }
}
