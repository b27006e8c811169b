/*
 * Value type around a single string. Equality and hash follow the wrapped string, and toString
 * labels it with the _Media_type_String prefix.
 */
package o;

public final class Suggested {
    private final String value;

    public Suggested(String value) {
        // The value goes through ExpressionChecks.InstrumentAction with its parameter name before
        // it is stored.
        ExpressionChecks.InstrumentAction((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Suggested)) {
            return false;
        }
        Suggested mediaType = (Suggested) other;
        if (!ExpressionChecks.InstrumentAction((Object) value, (Object) mediaType.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Closes with the char ')' rather than a string, which gives the same output.
        String description = "_Media_type_String(value=" + value + ')';
        return description;
    }
}
