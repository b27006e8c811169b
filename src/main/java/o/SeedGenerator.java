/*
 * Builds and advances a four-slot long state. initState packs two ints into slot 0 and derives
 * slots 1 to 3 from it in order. mixState then rewrites one slot per step, using a separate
 * carries array alongside values.
 */
package o;

public class SeedGenerator {
    static long[] initState(int high, int low) {
        long[] state = new long[4];
        // Masking each int with 4294967295L stops sign extension, so low = -1 fills only the low
        // 32 bits rather than the whole long.
        state[0] = ((((long) high) & 4294967295L) << 32) | (((long) low) & 4294967295L);
        for (int index = 1; index < 4; index++) {
            // Each slot depends on the one before it, so the loop must run in ascending order. For
            // slot 1 this computes 1 + 1812433253 * (s0 ^ (s0 >> 30)).
            state[index] = nextValue(state[index - 1], index);
        }
        return state;
    }

    private static long nextValue(long previous, int index) {
        return scramble(previous, 1812433253L, 30, index);
    }

    // Advances one slot of the state, storing the quotient in carries and the remainder in values.
    static void mixState(long[] values, long[] carries, int step) {
        long sum = (values[step % 4] * 2147483085) + carries[(step + 2) % 4];
        int target = (step + 3) % 4;
        // The new carry comes from the target slot's old value, so it must be computed before that
        // slot is overwritten. For step 0, values[0] and carries[2] are read and slot 3 is
        // written.
        carries[target] = ((values[target] * 2147483085) + carries[(step + 2) % 4]) / 2147483647L;
        values[target] = sum % 2147483647L;
    }

    private static long scramble(long value, long multiplier, int shift, int offset) {
        // The arithmetic shift copies the sign bit, so negative inputs fold their high ones into
        // the low bits before the multiply.
        return ((long) offset) + (multiplier * (value ^ (value >> shift)));
    }
}
