package o;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

/**
 * Checks on the maps React Native passes to the chart views.
 */
public final class ReadableMapUtils {
   private ReadableMapUtils() {
   }

   /**
    * True when the map holds the key with a value of that type (a null value is of type Null).
    */
   public static boolean hasKeyOfType(ReadableMap map, ReadableType type, String key) {
      return map.hasKey(key) && map.getType(key) == type;
   }
}
