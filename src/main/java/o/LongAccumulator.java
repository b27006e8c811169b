/*
 * Raises the field element given to init to a non-negative power in GCM's GF(2^128), writing the
 * result as bytes. init must run first, because exponentiateX copies state.
 */
package o;

import org.bouncycastle.crypto.modes.gcm.GCMExponentiator;
import org.bouncycastle.crypto.modes.gcm.GCMUtil;

public class LongAccumulator implements GCMExponentiator {
    private long[] state;

    @Override
    public void exponentiateX(long exponent, byte[] output) {
        long[] result = GCMUtil.oneAsLongs();
        // An exponent of zero or below leaves result at one. Example: exponent 5 (binary 101)
        // multiplies in state and state^4.
        if (exponent > 0) {
            long[] power = new long[2];
            GCMUtil.copy(this.state, power);
            // Square-and-multiply over the bits of the exponent.
            do {
                if ((exponent & 1) != 0) {
                    GCMUtil.multiply(result, power);
                }
                GCMUtil.square(power, power);
                exponent >>>= 1;
            } while (exponent > 0);
        }
        GCMUtil.asBytes(result, output);
    }

    @Override
    public void init(byte[] input) {
        this.state = GCMUtil.asLongs(input);
    }
}
