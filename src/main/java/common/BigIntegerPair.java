/*
 * Holds two BigInteger values in final fields, neither checked for null.
 */
package common;

import java.math.BigInteger;

class BigIntegerPair
{
    public final BigInteger first;
    public final BigInteger second;
    
    public BigIntegerPair(final BigInteger first, final BigInteger second) {
        this.first = first;
        this.second = second;
    }
}
