package shared;

/** Parses numbers sent as text, giving the fallback for null or unparsable text. */
public final class SafeParse {
    private SafeParse() {}

    public static long toLong(String value, long fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
