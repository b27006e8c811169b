/*
 * Consumes a value by removing its own stored string from Constraints, ignoring the argument.
 */
package o;

public final class StringConsumer implements ValueConsumer {
    public final String value;

    public StringConsumer(String str) {
        this.value = str;
    }

    @Override
    public final void accept(Object value) {
        Constraints.remove(this.value);
    }
}
