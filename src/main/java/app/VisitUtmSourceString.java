/*
 * Wraps one string as a typed value after a not-null check, with equality, hash and text form
 * derived from that string.
 */
package app;

public final class VisitUtmSourceString {
    private final String value;

    public VisitUtmSourceString(String value) {
        RuntimeChecks.checkNotNullParameter((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Equal only to another wrapper holding an equal string; a bare String with the same text is
     * not equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisitUtmSourceString)) {
            return false;
        }
        if (!RuntimeChecks.areEqual((Object) this.value, (Object) ((VisitUtmSourceString) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Visit_utm_source_String(value=" + this.value + ')';
    }
}
