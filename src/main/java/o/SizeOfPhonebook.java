package o;

/** The SizeOfPhonebook property of an analytics event, as a typed value. */
public final class SizeOfPhonebook {
    private final Object value;

    public SizeOfPhonebook(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
