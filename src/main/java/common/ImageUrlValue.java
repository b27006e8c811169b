/*
 * Immutable wrapper that gives an image URL string its own type, so it cannot be mixed up with
 * other plain strings, and compares by the wrapped text.
 */
package common;

public final class ImageUrlValue {
    private final String value;

    public ImageUrlValue(String value) {
        ParamChecks.checkNotNull((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageUrlValue)) {
            return false;
        }
        // Only the wrapped strings are compared, and hashCode uses that same string's hash, so
        // equal wrappers hash alike in maps and sets.
        if (!ParamChecks.areEqual((Object) this.value, (Object) ((ImageUrlValue) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Image_Url_String_(value=" + this.value + ')';
    }
}
