package o;

/** The card number field's character limit for a number of digits: the digits plus a separator after each group of four. */
public final class CardLengthLimits {
    private CardLengthLimits() {
    }

    public static int clamp(int maxDigits) {
        return maxDigits + (maxDigits - 1) / 4;
    }
}
