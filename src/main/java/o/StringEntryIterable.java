package o;

import java.util.Map;

/** Iterates string key/value entries; o.StringMapIterable implements it over a map. */
public interface StringEntryIterable extends Iterable<Map.Entry<String, String>> {
}
