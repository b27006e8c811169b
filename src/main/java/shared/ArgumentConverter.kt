package shared

import android.os.Bundle
import com.facebook.react.bridge.Arguments

/** Converts native values into what the bridge hands to JS, and bundles into maps. */
object ArgumentConverter {
  /** Maps and lists become bridge maps and arrays; anything else is handed on as it is. */
  @Suppress("UNCHECKED_CAST")
  fun toWritableValue(value: Any?): Any? = when (value) {
    is Map<*, *> -> Arguments.makeNativeMap(value as Map<String, Any?>)
    is List<*> -> Arguments.makeNativeArray(value)
    else -> value
  }

  fun bundleToMap(bundle: Bundle?): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    bundle?.keySet()?.forEach { map[it] = bundle.get(it) }
    return map
  }
}
