package app;

/** Another name of o.NullChecks, the null and equality checks of the compiled Kotlin code. */
public final class Preconditions extends o.NullChecks {
    public static void requireNonNullValue(Object value, String expression) {
        checkValueNotNull(value, expression);
    }
}
