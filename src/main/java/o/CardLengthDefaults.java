package o;

/**
 * The lengths a card form falls back to when the server's BIN details name none: a three-digit
 * CVV and a card number of 12 to 19 digits.
 */
public final class CardLengthDefaults {
    private static final int CVV_LENGTH = 3;
    private static final int MIN_CARD_LENGTH = 12;
    private static final int MAX_CARD_LENGTH = 19;

    private CardLengthDefaults() {
    }

    public static int cvvLength() {
        return CVV_LENGTH;
    }

    public static int minCardLength() {
        return MIN_CARD_LENGTH;
    }

    public static int maxCardLength() {
        return MAX_CARD_LENGTH;
    }
}
