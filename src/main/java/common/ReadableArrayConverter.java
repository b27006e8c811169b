/*
 * Converts a React Native ReadableArray into a plain Object array of the same length, element by
 * element. Nested arrays are converted by recursion, and maps are handed to ReadableMapConverter.
 */
package common;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableType;

import shared.ReadableMapConverter;

public class ReadableArrayConverter {
    public static Object[] toObjectArray(ReadableArray readableArray) {
        Object[] result = new Object[readableArray.size()];
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    result[i] = null;
                    break;
                case Boolean:
                    result[i] = Boolean.valueOf(readableArray.getBoolean(i));
                    break;
                // Every number becomes a Double, so an integer 3 arrives as 3.0.
                case Number:
                    result[i] = Double.valueOf(readableArray.getDouble(i));
                    break;
                case String:
                    result[i] = readableArray.getString(i);
                    break;
                case Map:
                    result[i] = ReadableMapConverter.toMap(readableArray.getMap(i));
                    break;
                case Array:
                    // Nested arrays become nested Object[] values, with depth bounded only by the
                    // input.
                    result[i] = toObjectArray(readableArray.getArray(i));
                    break;
                // Any other type leaves the slot null, the array's default.
                default:
                    break;
            }
        }
        return result;
    }
}
