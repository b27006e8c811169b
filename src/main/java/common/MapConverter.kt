package common

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import java.io.Serializable

/** Turns the values JS handed over through the JSI module back into a bridge map. */
object MapConverter {
  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun toReadableMap(map: HashMap<String, Serializable>): ReadableMap = Arguments.makeNativeMap(map as Map<String, Any?>)
}
