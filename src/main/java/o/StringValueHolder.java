package o;

/**
 * T is not used by the members here. The value is kept exactly as passed, null included.
 */
public abstract class StringValueHolder<T> {
    protected final String value;

    public StringValueHolder(String str) {
        this.value = str;
    }

    public String getValue() {
        return this.value;
    }
}
