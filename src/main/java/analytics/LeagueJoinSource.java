package analytics;

/** The LeagueJoinSource property of an analytics event, as a typed value. */
public final class LeagueJoinSource {
    private final Object value;

    public LeagueJoinSource(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
