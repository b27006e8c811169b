/*
 * Wraps a BigInteger as a Bouncy Castle Diffie-Hellman key parameter bound to the given group
 * parameters, with super(true, ...) marking it private.
 */
package core;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHKeyParameters;
import org.bouncycastle.crypto.params.DHParameters;

public class BigIntegerValue
extends DHKeyParameters {
    private BigInteger value;

    public BigIntegerValue(BigInteger value, DHParameters context) {
        super(true, context);
        this.value = value;
    }

    public BigInteger getValue() {
        return this.value;
    }
}
