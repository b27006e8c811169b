package o;

/** The UseThisTeamButtonStates property of an analytics event, as a typed value. */
public final class UseThisTeamButtonStates {
    private final Object value;

    public UseThisTeamButtonStates(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
