/*
 * Immutable value pair of a message and a disablePayment text, both non-null strings, with value
 * equality, a hash built from both fields and a readable string form. The masked constructor lets
 * callers default either field to an empty string.
 */
package o;

public final class CardHealthInfo {
    private final String disablePayment;
    private final String message;

    public CardHealthInfo(String message, String disablePayment) {
        // Null arguments are rejected here, so every instance holds two non-null strings and
        // hashCode can call them directly.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(disablePayment, "disablePayment");
        this.message = message;
        this.disablePayment = disablePayment;
    }

    // Bit 0 of the mask defaults the message, bit 1 the disablePayment text, to "".
    public CardHealthInfo(String message, String disablePayment, int mask) {
        this((mask & 1) != 0 ? "" : message, (mask & 2) != 0 ? "" : disablePayment);
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getDisablePayment() {
        return this.disablePayment;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CardHealthInfo)) {
            return false;
        }
        CardHealthInfo direction = (CardHealthInfo) object;
        return Intrinsics.areEqual(this.message, direction.message) && Intrinsics.areEqual(this.disablePayment, direction.disablePayment);
    }

    public int hashCode() {
        return (this.message.hashCode() * 31) + this.disablePayment.hashCode();
    }

    public String toString() {
        String message = this.message;
        String disablePayment = this.disablePayment;
        return new StringBuilder().append("SavedCardHealth(message=").append(message).append(", disablePayment=").append(disablePayment).append(")").toString();
    }

    /**
     * Mask 3 sets both bits, so the no-argument form yields message "" and disablePayment "".
     */
    public CardHealthInfo() {
        this(null, null, 3);
    }
}
