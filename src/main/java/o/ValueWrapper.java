package o;

/**
 * Wraps one value (LocationRequestCompat hands out a new one around its delegate's value on each
 * get); no member is called yet.
 */
public class ValueWrapper {
    private final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
