package shared;

import java.util.List;

/** One converted bridge-map entry: its key and its text value or list of text values. */
public final class KeyValue {
    public final String key;
    public final Object value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue(String key, List<String> values) {
        this.key = key;
        this.value = values;
    }
}
