package o;

public class LongAccumulator implements Exponentiator {
    private long[] state;

    /**
     * init must run first. An exponent of 0 or less gives one. Exponent 5 (binary 101) multiplies
     * in state^1 and state^4.
     */
    @Override
    public void exponentiate(long exponent, byte[] output) {
        long[] result = LongArrayMath.one();
        if (exponent > 0) {
            long[] power = new long[2];
            LongArrayMath.copy(this.state, power);
            // Square-and-multiply over the bits of the exponent.
            do {
                if ((exponent & 1) != 0) {
                    LongArrayMath.multiply(result, power);
                }
                LongArrayMath.square(power, power);
                exponent >>>= 1;
            } while (exponent > 0);
        }
        LongArrayMath.toBytes(result, output);
    }

    @Override
    public void init(byte[] input) {
        this.state = LongArrayMath.toLongs(input);
    }
}
