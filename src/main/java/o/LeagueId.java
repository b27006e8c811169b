package o;

/** The LeagueId property of an analytics event, as a typed value. */
public final class LeagueId {
    private final Object value;

    public LeagueId(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
