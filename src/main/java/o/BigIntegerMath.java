/*
 * Divides one BigInteger by another through BigDecimal and rounds the quotient to a whole number.
 */
package o;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class BigIntegerMath {
    static {
        new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
    }

    public static BigInteger $values(BigInteger dividend, BigInteger divisor, RoundingMode roundingMode) {
        // Scale zero leaves no fraction for toBigIntegerExact, so 7 divided by 2 with HALF_UP
        // gives 4.
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), 0, roundingMode).toBigIntegerExact();
    }
}
