package app;

public abstract class PowerOfTwo {
    // Rounds up to a power of two
    public static int nextPowerOfTwo(int value) {
        // Example: 5 gives 8, 8 stays 8, and 1 gives 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
