/*
 * Gson-mapped template holding two maps read from the JSON keys defaultAction and event: string
 * keys to integers, and string keys to EventActions entries. Either map stays null when the JSON
 * lacks it.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class EventTemplate {
    @Expose
    @SerializedName("defaultAction")
    private HashMap<String, Integer> defaultActions;

    @Expose
    @SerializedName("event")
    private HashMap<String, EventActions> events;

    public final HashMap<String, Integer> defaultActions() {
        return this.defaultActions;
    }

    public final HashMap<String, EventActions> events() {
        return this.events;
    }
}
