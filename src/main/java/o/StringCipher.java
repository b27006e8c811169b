package o;

public class StringCipher {
    /**
     * Process-wide mutable counters that sit beside a final lock object.
     */
    public static final Object lock = new Object();
    public static int counterA = 0;
    public static int counterB = 0;

    // Moves up to four chars whose mask bit equals the given bit to the front; the rest follow in order.
    public static char[] permute(long mask, char[] chars, int bit) {
        char[] result = new char[chars.length];
        // Slots 0-3 are reserved for matches. With fewer than five chars, everything is filled
        // from head in input order. Only the low 64 bits of the mask apply.
        int tail = 4;
        int head = 0;
        for (int index = 0; index < chars.length; index++) {
            if (((mask >>> index) & 1) == ((long) bit) && head < 4) {
                result[head] = chars[index];
                head++;
            } else if (tail < result.length) {
                result[tail] = chars[index];
                tail++;
            } else {
                result[head] = chars[index];
                head++;
            }
        }
        return result;
    }
}
