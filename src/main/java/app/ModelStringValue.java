/*
 * Immutable wrapper around a string that is checked for null when constructed. Equality, hash and
 * text all come from that one value.
 */
package app;

public final class ModelStringValue {
    private final String value;

    public ModelStringValue(String str) {
        RuntimeChecks.checkNotNullParameter((Object) str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelStringValue)) {
            return false;
        }
        ModelStringValue modelStringValue = (ModelStringValue) obj;
        Object obj2 = this.value;
        Object obj3 = modelStringValue.value;
        // The identity test covers the same string instance; other values are compared through
        // RuntimeChecks.areEqual.
        return obj2 == obj3 || (obj2 != null && RuntimeChecks.areEqual(obj2, obj3));
    }

    @Override
    public final int hashCode() {
        // The hash depends only on value, the one field that equals compares.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // For value "a" this gives "_Soc_Model_String_(value=a)".
        return "_Soc_Model_String_(value=" + this.value + ')';
    }
}
