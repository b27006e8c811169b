/*
 * A preference entry carrying an id, a sort order and a SwitchPreference, and passing false and
 * its texts to PreferenceBase.
 */
package o;

public class PreferenceItem extends PreferenceBase {
    private int id;
    private int order;
    private SwitchPreference preference;

    public int getId() {
        return this.id;
    }

    public PreferenceItem(int id, int order, SwitchPreference preference, String texts) {
        super(false, texts);
        this.id = id;
        this.order = order;
        // Stores the caller's SwitchPreference instance;
        // getPreferenceState reads from it.
        this.preference = preference;
    }

    public SwitchPreference getPreference() {
        return this.preference;
    }

    public int getOrder() {
        return this.order;
    }

    /**
     * Asks the stored preference on every call, so the result follows that object's current state.
     * A null preference throws here.
     */
    public int getPreferenceState() {
        return this.preference.getState();
    }
}
