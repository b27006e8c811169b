/*
 * Immutable wrapper around a non-null String; equals and hashCode depend only on the wrapped
 * value, so instances holding equal strings work as the same map key.
 */
package common;

public final class JsonString {
    private final String value;

    public JsonString(String str) {
        // Null is rejected here, so hashCode can call value.hashCode without a check.
        Checks.checkNotNull((Object) str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonString)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.value, (Object) ((JsonString) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Json_String(value=" + this.value + ')';
    }
}
