/*
 * Immutable value wrapper around a string checked at construction. Equality, hash code and text
 * form come only from that string, so two instances holding equal strings are interchangeable as
 * map or set keys.
 */
package o;

public final class MiniTabString {
    private final String value;

    public MiniTabString(String str) {
        NullChecks.checkParameterNotNull((Object) str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiniTabString)) {
            return false;
        }
        return NullChecks.areEqual((Object) this.value, (Object) ((MiniTabString) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Mini_Tab_String_(value=" + this.value + ')';
    }
}
