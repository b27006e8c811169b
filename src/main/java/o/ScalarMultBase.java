/*
 * Computes an encoded result from a scalar by running a base-point scalar multiplication into two
 * working arrays, then inverting the first, multiplying it by the second, squaring, normalizing
 * and encoding it into output at outputOffset; applyRoundsAlt just delegates to applyRounds.
 */
package o;

public abstract class ScalarMultBase {
    public static void applyRounds(byte[] scalar, int scalarOffset, byte[] output, int outputOffset) {
        int[] workingKey = Tables.create();
        int[] factor = Tables.create();
        BasePointOps.scalarMultBase(Holder.INSTANCE, scalar, scalarOffset, workingKey, factor);
        Tables.invert(workingKey, workingKey);
        Tables.multiply(workingKey, factor, workingKey);
        Tables.square(workingKey, workingKey);
        Tables.normalize(workingKey);
        Tables.encode(workingKey, output, outputOffset);
    }

    public static void applyRoundsAlt(byte[] scalar, int scalarOffset, byte[] output, int outputOffset) {
        applyRounds(scalar, scalarOffset, output, outputOffset);
    }

    static class Tables extends FieldOps {
    }

    public static class Holder {
        private static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
