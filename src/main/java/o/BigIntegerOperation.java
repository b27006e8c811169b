/*
 * Callback that computes an Operand from an operand and a BigInteger.
 */
package o;

import java.math.BigInteger;

public interface BigIntegerOperation {
    Operand compute(Operand operand, BigInteger bigInteger);
}
