package o;

/** The GroupLeaderboardStatus property of an analytics event, as a typed value. */
public final class GroupLeaderboardStatus {
    private final Object value;

    public GroupLeaderboardStatus(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
