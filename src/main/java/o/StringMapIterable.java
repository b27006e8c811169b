/*
 * Iterates a string map's entries straight from its entry set, so the iteration reflects the map
 * itself rather than a copy.
 */
package o;

import java.util.Iterator;
import java.util.Map;

public class StringMapIterable implements StringEntryIterable {
    protected final Map<String, String> map;

    public StringMapIterable(Map<String, String> map) {
        this.map = map;
    }

    @Override // o.StringEntryIterable
    public Iterator<Map.Entry<String, String>> iterator() {
        return this.map.entrySet().iterator();
    }
}
