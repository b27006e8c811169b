package o;

/** The hex digit characters o.ByteUtils writes bytes and ints with. */
final class HexDigits {
    private static final char[] DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private HexDigits() {
    }

    static char[] getDigits() {
        return DIGITS;
    }
}
