/*
 * Spreads hash bits and sizes power-of-two hash tables under a load factor.
 */
package o;

public final class Hashing {
    public static int smear(int hash) {
        return Integer.rotateLeft((-862048943 * hash), 15) * 461845907;
    }

    public static int smearedHash(Object value) {
        return smear(value == null ? 0 : value.hashCode());
    }

    public static int closedTableSize(int expectedSize, double loadFactor) {
        int max = Math.max(expectedSize, 2);
        int highestOneBit = Integer.highestOneBit(max);
        // Expected size 6 at load 0.75 gives highestOneBit 4 and limit 3, so the size doubles to
        // 8.
        if (max <= ((int) (loadFactor * ((double) highestOneBit)))) {
            return highestOneBit;
        }
        highestOneBit <<= 1;
        // If doubling overflows, the result is capped at 1 << 30.
        return highestOneBit <= 0 ? 1 << 30 : highestOneBit;
    }

    public static boolean valueOf(int size, int tableSize, double loadFactor) {
        // True when size exceeds the load limit and the table is still below 1 << 30.
        return ((double) size) > loadFactor * ((double) tableSize) && tableSize < 1 << 30;
    }
}
