package shared;

/** Reads a number out of a value handed over in a map (from a deep link or JavaScript). */
public final class ValueParser {
    private ValueParser() {
    }

    /** A number's int value, or a text's when it is a whole number; otherwise the fallback. */
    public static int toInt(Object value, int fallback) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }
}
