/*
 * Converts React Native bridge maps into plain Java forms: string parameter entries, a nested Java
 * map, or an Android Location. The entry and string-list paths turn each value into text, while
 * toMap keeps booleans, doubles, nested maps and arrays as objects. A separate static cache hands
 * out one random 16-digit string per key and keeps it for the life of the class.
 */
package shared;

import android.location.Location;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

import common.ReadableArrayConverter;
import o.ParamEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ReadableMapConverter {

    private static final Map<String, String> cache = new HashMap<>();

    public static ParamEntry[] toKeyValues(final ReadableMap countlyProperties) {
        final List<ParamEntry> values = new ArrayList<>();
        ReadableMapKeySetIterator iter = countlyProperties.keySetIterator();
        while (iter.hasNextKey()) {
            String key = iter.nextKey();
            // Each top-level value becomes one entry. Null values produce no entry, numbers go
            // through Double.toString so 3 becomes "3.0", and any type not listed throws.
            switch (countlyProperties.getType(key)) {
                case Null:
                    // continue resumes the while loop, so the remaining cases are not reached.
                    continue;
                case Boolean: values.add(new ParamEntry(key, Boolean.toString(countlyProperties.getBoolean(key))));
                    continue;
                case Number: values.add(new ParamEntry(key, Double.toString(countlyProperties.getDouble(key))));
                    continue;
                case String: values.add(new ParamEntry(key, countlyProperties.getString(key)));
                    continue;
                // Nested maps and arrays become lists of their scalar values as strings, with keys
                // dropped and deeper nesting skipped.
                case Map: values.add(new ParamEntry(key, mapToStrings(countlyProperties.getMap(key))));
                    continue;
                case Array: values.add(new ParamEntry(key, arrayToStrings(countlyProperties.getArray(key))));
                    continue;
                default: throw new IllegalArgumentException("Could not convert object with key: " + key + ".");
            }
        }
        return values.toArray(new ParamEntry[values.size()]);
    }

    /**
     * Converts nested maps and arrays recursively, as ReadableArrayConverter does: every number
     * becomes a Double.
     */
    public static Map<String, Object> toMap(final ReadableMap readableMap) {
        final Map<String, Object> map = new HashMap<>();
        ReadableMapKeySetIterator iter = readableMap.keySetIterator();
        while (iter.hasNextKey()) {
            String key = iter.nextKey();
            switch (readableMap.getType(key)) {
                // Unlike toKeyValues, a null value keeps its key, mapped to null, and an unknown
                // type is ignored rather than thrown.
                case Null: map.put(key, null);
                    break;
                case Boolean: map.put(key, readableMap.getBoolean(key));
                    break;
                case Number: map.put(key, readableMap.getDouble(key));
                    break;
                case String: map.put(key, readableMap.getString(key));
                    break;
                case Map: map.put(key, toMap(readableMap.getMap(key)));
                    break;
                case Array: map.put(key, ReadableArrayConverter.toObjectArray(readableMap.getArray(key)));
                    break;
                default: break;
            }
        }
        return map;
    }

    public static Location toLocation(final ReadableMap location) {
        // All three keys must be present, otherwise null is returned; any extra keys are ignored.
        if (location.hasKey("latitude") && location.hasKey("longitude") && location.hasKey("accuracy")) {
            Location loc = new Location("");
            loc.setLatitude(location.getDouble("latitude"));
            loc.setLongitude(location.getDouble("longitude"));
            // The double accuracy is narrowed to the float that Location stores.
            loc.setAccuracy((float)location.getDouble("accuracy"));
            return loc;
        }
        return null;
    }

    // Only the map's values are kept; nested maps and arrays are skipped.
    private static List<String> mapToStrings(final ReadableMap countlyDictionary) {
        final List<String> collection = new ArrayList<>();
        ReadableMapKeySetIterator iter = countlyDictionary.keySetIterator();
        while (iter.hasNextKey()) {
            String key = iter.nextKey();
            switch (countlyDictionary.getType(key)) {
                // Null values are kept as null entries, so the returned list can hold nulls.
                case Null: collection.add(null);
                    continue;
                case Boolean: collection.add(Boolean.toString(countlyDictionary.getBoolean(key)));
                    continue;
                case Number: collection.add(Double.toString(countlyDictionary.getDouble(key)));
                    continue;
                case String: collection.add(countlyDictionary.getString(key));
                    continue;
                // break only leaves the switch, and the loop goes on with the next key.
                default: break;
            }
        }
        return collection;
    }

    private static List<String> arrayToStrings(final ReadableArray array) {
        // The list can come out shorter than the array because nested maps and arrays are dropped;
        // for [1, [2], null] it holds "1.0" and null.
        List<String> list = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            switch (array.getType(i)) {
                case Null: list.add(null);
                    break;
                case Boolean: list.add(Boolean.toString(array.getBoolean(i)));
                    break;
                case Number: list.add(Double.toString(array.getDouble(i)));
                    break;
                case String: list.add(array.getString(i));
                    break;
                default: break;
            }
        }
        return list;
    }

    // Returns a random 16-digit number, generated once per key and cached.
    public static Object getOrCreate(final String key) {
        // A key seen before gets its stored string back, so repeated calls with one key agree
        // until the process ends.
        if (!cache.containsKey(key)) {
            cache.put(key, randomDigits());
        }
        return cache.get(key);
    }

    private static String randomDigits() {
        final StringBuilder sb = new StringBuilder();
        final Random r = new Random();
        for (int i = 0; i < 16; i++) {
            // The first digit is drawn from 1 to 8, so the string never starts with zero and
            // always has 16 characters; nextInt(8) returning 0 gives 1.
            if (i == 0) {
                sb.append(r.nextInt(8) + 1);
            } else {
                sb.append(r.nextInt(10));
            }
        }
        return sb.toString();
    }
    
}
