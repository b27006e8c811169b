/*
 * Holds a BigInteger field and returns it from a getter.
 */
package o;

import java.math.BigInteger;

public class BigIntegerFrameLayout extends BaseElement {
    private BigInteger value;

    public BigInteger getValue() {
        return this.value;
    }
}
