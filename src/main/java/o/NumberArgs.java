package o;

/**
 * A flow state's numeric argument as its map holds it: a number's int value, a numeric string
 * parsed, anything else the default (as FlowState.getInt reads it back).
 */
public final class NumberArgs {
    private NumberArgs() {
    }

    public static int intOrDefault(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }
}
