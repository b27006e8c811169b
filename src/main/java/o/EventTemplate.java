package o;

import java.util.HashMap;

/**
 * Neither map is assigned here, so either may be null. The accessors return the stored maps
 * themselves.
 */
public final class EventTemplate {
    @getOverScrollMode
    @getPivotY(Instrument = "defaultAction")
    private HashMap<String, Integer> defaultActions;

    @getOverScrollMode
    @getPivotY(Instrument = "event")
    private HashMap<String, EventActions> events;

    public final HashMap<String, Integer> defaultActions() {
        return this.defaultActions;
    }

    public final HashMap<String, EventActions> events() {
        return this.events;
    }
}
