/*
 * Holds CleverTap display units in memory, keyed by each unit's Instrument() value. parse replaces
 * the whole contents from a JSON array, while get and getAll read from them. Every method locks on
 * the instance, so a parse and a read never interleave.
 */
package o;

import android.text.TextUtils;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DisplayUnitCache {

    final HashMap<String, CleverTapDisplayUnit> units = new HashMap<>();

    public ArrayList<CleverTapDisplayUnit> getAll() {
        synchronized (this) {
            // An empty cache yields null, not an empty list; otherwise callers get a new list
            // copied from the values.
            if (units.isEmpty()) {
                DebugLog.Instrument();
                return null;
            }
            return new ArrayList<>(units.values());
        }
    }

    public CleverTapDisplayUnit get(String key) {
        synchronized (this) {
            if (TextUtils.isEmpty(key)) {
                DebugLog.Instrument();
                return null;
            }

            return units.get(key);
        }
    }

    public void clear() {
        synchronized (this) {
            units.clear();
            DebugLog.Instrument();
        }
    }

    public ArrayList<CleverTapDisplayUnit> parse(JSONArray data) {
        synchronized (this) {
            // clear runs first, so a null or empty array also leaves the cache empty; the nested
            // lock on this is reentrant.
            clear();
            if (data == null || data.length() <= 0) {
                DebugLog.Instrument();
                return null;
            }

            ArrayList<CleverTapDisplayUnit> displayUnitsList = new ArrayList<>();

            try {
                for (int n = 0; n < data.length(); n++) {
                    CleverTapDisplayUnit displayUnit = CleverTapDisplayUnit.$values((JSONObject) data.get(n));
                    // Only units whose values() is empty are kept. If two kept units share an
                    // Instrument() key, the later one replaces the earlier in the map, but both
                    // stay in the returned list.
                    if (TextUtils.isEmpty(displayUnit.values())) {
                        units.put(displayUnit.Instrument(), displayUnit);
                        displayUnitsList.add(displayUnit);
                    } else {
                        DebugLog.Instrument();
                    }
                }
            } catch (Exception e) {
                // A failure partway through the array returns null, yet units stored before it
                // stay in the cache.
                e.getLocalizedMessage();
                DebugLog.Instrument();
                return null;
            }

            if (!displayUnitsList.isEmpty()) {
                return displayUnitsList;
            }
            return null;
        }
    }
}
