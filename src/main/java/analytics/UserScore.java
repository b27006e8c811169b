package analytics;

/** The UserScore property of an analytics event, as a typed value. */
public final class UserScore {
    private final Object value;

    public UserScore(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
