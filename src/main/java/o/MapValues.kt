@file:JvmName("MapValues")

package o

import java.io.Serializable
import java.util.HashMap

// Each reader returns defValue when the map is null, lacks the key, or holds a value of another type.
fun getBoolean(map: HashMap<String, Serializable>?, key: String, defValue: Boolean): Boolean {
  return readBoolean(map, key, defValue)
}

private fun readString(map: HashMap<String, Serializable>?, key: String, defValue: String = ""): String {
  return try {
    // A stored null or a value of another type fails the cast, and the catch returns defValue.
    if (map == null || !map.containsKey(key)) defValue else map[key] as String
  } catch (ex: Exception) {
    defValue
  }
}

private fun readBoolean(map: HashMap<String, Serializable>?, key: String, defValue: Boolean): Boolean {
  return try {
    if (map == null || !map.containsKey(key)) {
      defValue
    } else {
      // A null or non-Boolean value fails here and yields defValue.
      map[key] as Boolean
    }
  }catch (ex: java.lang.Exception) {
    defValue
  }
}
