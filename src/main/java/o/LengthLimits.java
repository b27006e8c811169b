package o;

/** The default card number length limits (digits) DPayEditText falls back to without BIN details. */
public final class LengthLimits {
    private LengthLimits() {
    }

    public static int maxLength() {
        return 19;
    }

    public static int minLength() {
        return 12;
    }
}
