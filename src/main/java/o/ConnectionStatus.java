/*
 * Immutable wrapper around one string; the constructor passes it to
 * ExpressionChecks.InstrumentAction under the label "value" before storing it, and equals and
 * hashCode work on that string so two instances holding the same text behave as one key.
 */
package o;

public final class ConnectionStatus {
    private final String value;

    public ConnectionStatus(String value) {
        ExpressionChecks.InstrumentAction((Object) value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionStatus)) {
            return false;
        }
        ConnectionStatus connectionStatus = (ConnectionStatus) obj;
        // Equality follows ExpressionChecks.InstrumentAction on both values. hashCode reads
        // value directly, so a null value would throw there.
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) connectionStatus.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // Example: a value of online prints as _Connection_Status_String_(value=online).
        return "_Connection_Status_String_(value=" + this.value + ')';
    }
}
