/*
 * All the map and array builders route their values through one type dispatch, in
 * writableNativeMapOf for maps and push for arrays. createMap and writableMapOf are the same call.
 * readableArrayToList and toArrayList both return ReadableArray.toArrayList.
 */
package o

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap

/**
 * Builds the maps and arrays handed to JavaScript from Kotlin values: booleans, numbers and
 * strings as they are, maps and arrays nested, null as null and anything else as its text.
 */
object ReactMaps {

    @JvmStatic
    fun createArray(): WritableNativeArray = WritableNativeArray()

    @JvmStatic
    fun createMap(vararg entries: Pair<String, Any?>): WritableNativeMap = writableNativeMapOf(*entries)

    @JvmStatic
    fun writableMapOf(vararg entries: Pair<String, Any?>): WritableNativeMap = writableNativeMapOf(*entries)

    /**
     * The maps are pushed as they are, with no conversion of their entries.
     */
    @JvmStatic
    fun createMapArray(maps: Array<out ReadableMap>): WritableNativeArray =
        WritableNativeArray().apply { maps.forEach { pushMap(it) } }

    @JvmStatic
    fun writableNativeArrayOf(vararg values: Any?): WritableNativeArray =
        WritableNativeArray().apply { values.forEach { push(this, it) } }

    @JvmStatic
    fun writableNativeMapOf(vararg entries: Pair<String, Any?>): WritableNativeMap {
        val map = WritableNativeMap()
        for ((key, value) in entries) {
            // Boolean is tested before the number cases, and Int before Number, so only an Int
            // stays an integer. A Long of 3 arrives as 3.0, and a Long beyond 2^53 loses
            // precision. Unmatched values, such as a List, are stored as their toString text.
            when (value) {
                null -> map.putNull(key)
                is Boolean -> map.putBoolean(key, value)
                is Int -> map.putInt(key, value)
                is Number -> map.putDouble(key, value.toDouble())
                is String -> map.putString(key, value)
                is ReadableMap -> map.putMap(key, value)
                is ReadableArray -> map.putArray(key, value)
                else -> map.putString(key, value.toString())
            }
        }
        return map
    }

    /** The array's items as Kotlin values: maps as HashMaps, arrays as ArrayLists. */
    @JvmStatic
    fun readableArrayToList(array: ReadableArray): ArrayList<Any?> = array.toArrayList()

    @JvmStatic
    fun toArrayList(array: ReadableArray): ArrayList<Any?> = array.toArrayList()

    private fun push(array: WritableNativeArray, value: Any?) {
        // This branch order mirrors writableNativeMapOf, so a change to one needs the same change
        // to the other.
        when (value) {
            null -> array.pushNull()
            is Boolean -> array.pushBoolean(value)
            is Int -> array.pushInt(value)
            is Number -> array.pushDouble(value.toDouble())
            is String -> array.pushString(value)
            is ReadableMap -> array.pushMap(value)
            is ReadableArray -> array.pushArray(value)
            else -> array.pushString(value.toString())
        }
    }
}
