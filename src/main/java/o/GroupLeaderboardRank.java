package o;

/** The GroupLeaderboardRank property of an analytics event, as a typed value. */
public final class GroupLeaderboardRank {
    private final Object value;

    public GroupLeaderboardRank(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
