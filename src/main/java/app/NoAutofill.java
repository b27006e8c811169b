/*
 * AutofillOption with no state, shared through INSTANCE.
 */
package app;

public final class NoAutofill extends AutofillOption {
    public static final NoAutofill INSTANCE = new NoAutofill();

    @Deprecated
    public NoAutofill() {
    }

    @Override
    public final int hashCode() {
        return NoAutofill.class.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type, not identity, so a separately constructed NoAutofill equals
        // INSTANCE.
        return this == obj || ((obj instanceof NoAutofill) && obj != null && (obj instanceof NoAutofill));
    }
}
