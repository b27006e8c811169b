/*
 * Builds React Native bridge maps that describe an error. Each map always has a message and, when
 * one is given, the key it concerns; the three helpers fix the message text.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class ErrorMapFactory {
    public static WritableMap createErrorMap(String key, String errorMessage) {
        WritableMap map = Arguments.createMap();
        map.putString("message", errorMessage);
        // A null key leaves the key entry out entirely.
        if (key != null) {
            map.putString("key", key);
        }
        return map;
    }

    public static WritableMap invalidKeyMap(String key) {
        return createErrorMap(key, "Invalid key");
    }

    public static WritableMap invalidValueMap(String key) {
        return createErrorMap(key, "Invalid Value");
    }

    public static WritableMap databaseErrorMap(String key) {
        return createErrorMap(key, "Database Error");
    }
}
