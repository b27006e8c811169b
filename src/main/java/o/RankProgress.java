package o;

/** The RankProgress property of an analytics event, as a typed value. */
public final class RankProgress {
    private final Object value;

    public RankProgress(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
