package o;

/** The card number field's character limit for a number of digits: the digits plus a separator between each group of four and the next (16 digits: 19). */
public final class CardLengthLimits {
    private CardLengthLimits() {
    }

    public static int clamp(int maxDigits) {
        return maxDigits + (maxDigits - 1) / 4;
    }
}
