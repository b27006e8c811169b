/*
 * Converts values between React Native bridge containers, Kotlin maps and lists of Serializable
 * values, and Android Bundles, and can also start Flipper by reflection. Reading goes through
 * toHashMap and toArrayList, which call each other for nested maps and arrays. Writing back goes
 * through toWritableMap and toReadableArray, which also call each other. A null receiver gives an
 * empty result, and the bridge writers skip values of types they do not match. mapToBundle and
 * convertHashMapsInList call each other to turn nested HashMaps into nested Bundles.
 */
package app

import android.content.Context
import android.os.Bundle
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Runs only when enabled, and calls the static initializeFlipper(Context, ReactInstanceManager)
 * with a null receiver. The four caught reflection failures are printed and then swallowed, so a
 * missing class does not stop start-up.
 */
fun initFlipperIfEnabled(initFlipper: ReactNativeHost, context: Context, enabled: Boolean) {
    if (enabled) {
        try {
            // Looked up by reflection because the class may be missing from the build
            val aClass = Class.forName("com.garmeza.react.ReactNativeFlipper")
            val method = aClass.getMethod("initializeFlipper", Context::class.java, ReactInstanceManager::class.java)
            method.invoke(null, context, initFlipper.reactInstanceManager)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }
}

/**
 * Values of types not listed, such as Long, Float or null, are skipped without error, so the map
 * can end up with fewer keys than pairs passed in.
 */
inline fun <reified V> pairsToWritableMap(vararg pairs : Pair<String, V>): WritableNativeMap {
    val map: WritableNativeMap = WritableNativeMap()
    pairs.forEach { when(val value = it.second){
            is Int -> map.putInt(it.first, value)
            is String -> map.putString(it.first, value)
            is Boolean -> map.putBoolean(it.first, value)
            is Double -> map.putDouble(it.first, value)
            is ReadableArray -> map.putArray(it.first, value)
            is ReadableMap -> map.putMap(it.first, value)
            else -> { }
    } }
    return map
}


/**
 * Uses the same dispatch as pairsToWritableMap. Each skipped value moves every later element down
 * one index.
 */
inline fun <reified T> toWritableArray(vararg values : T ): WritableNativeArray{
    val array: WritableNativeArray = WritableNativeArray()
    values.forEach { when(it){
        is Int -> array.pushInt(it)
        is Double -> array.pushDouble(it)
        is String -> array.pushString(it)
        is Boolean -> array.pushBoolean(it)
        is ReadableArray -> array.pushArray(it)
        is ReadableMap -> array.pushMap(it)
        else -> {}
    } }
    return array
}

/**
 * Built on toHashMap, so numbers keep its Int/Double split. Keys whose value is null are left out.
 */
fun ReadableMap?.toSerializableMap(): Map<String, Serializable> {
    val serializableMap = hashMapOf<String, Serializable>()
    for ((key, value) in toHashMap()) {
        value?.let { serializableMap[key] = it as Serializable }
    }
    return serializableMap
}


fun newNativeArray() : WritableNativeArray = WritableNativeArray()

/**
 * Reads each key by its bridge type and recurses into nested maps and arrays, producing the form
 * that the HashMap toWritableMap turns back. Keys of ReadableType.Null are kept with a null value.
 */
fun ReadableMap?.toHashMap(): HashMap<String, Serializable?> {
    this ?: return HashMap<String, Serializable?>()
    val hMap = hashMapOf<String, Serializable?>()
    val iterator = this.entryIterator
    while (iterator.hasNext()) {
        val value = iterator.next()
        val key = value.key
        val type = getType(key)
        when (type) {
            ReadableType.Boolean -> hMap[key] = if (getBoolean(key)) {
                true
            } else {
                false
            }
            ReadableType.Number -> {
                // Numbers arrive as Double; whole values are stored as Int
                var isDouble: Boolean
                try {
                    // If the entry value is not a Double, the cast fails and the number is read as
                    // an Int. Example: 3.0 gives ceil 3 and floor 3, so getInt stores 3; 2.5 gives
                    // ceil 3 and floor 2, so getDouble stores 2.5.
                    val value = value.value as Double
                    isDouble = ceil(value) != floor(value)
                } catch (e: ClassCastException) {
                    isDouble = false
                }
                hMap[key] = if (isDouble) {
                    getDouble(key)
                } else {
                    getInt(key)
                }
            }
            ReadableType.String -> hMap[key] = getString(key)
            ReadableType.Map -> hMap[key] = getMap(key).toHashMap()
            ReadableType.Array -> hMap[key] = getArray(key).toArrayList()
            ReadableType.Null -> hMap[key] = null
            else -> {}
        }
    }
    return hMap
}

/**
 * The element type is taken from index 0 only, and every element is then read with that getter, so
 * the array is treated as holding one type. A null first element gives an empty list.
 */
fun ReadableArray?.toArrayList(): ArrayList<out Serializable> {
    this ?: return arrayListOf<Serializable>()
    return if (this.size() == 0) {
        arrayListOf()
    } else {
        var mList: ArrayList<Serializable> = arrayListOf()
        when (getType(0)) {
            ReadableType.Array -> {
                for (i in 0 until this.size()) {
                    // A null nested array is skipped, so later entries move down one index.
                    val x = getArray(i) ?: continue
                    // The nullable type selects this extension instead of the member toArrayList()
                    val list: ArrayList<out Serializable> = (x as ReadableArray?).toArrayList()
                    mList.add(list)
                }
            }
            ReadableType.Boolean -> {
                for (i in 0 until this.size()) {
                    val x = getBoolean(i)
                    mList.add(x)
                }
            }
            ReadableType.Null -> {}
            // Unlike toHashMap, numbers here are always read with getInt, with no whole-number
            // check.
            ReadableType.Number -> {
                for (i in 0 until this.size()) {
                    val x = getInt(i)
                    mList.add(x)
                }
            }
            ReadableType.String -> {
                for (i in 0 until this.size()) {
                    // A null string becomes "", and below a null map becomes an empty map, so
                    // indexes stay aligned with the source.
                    val x = getString(i) ?: ""
                    mList.add(x)
                }
            }
            ReadableType.Map -> {
                for (i in 0 until this.size()) {
                    val x = getMap(i)?.toHashMap() ?: hashMapOf()
                    mList.add(x)
                }
            }
            else -> {}
        }
        mList
    }
}

/**
 * Reverses toHashMap. Long is narrowed with toInt, so 3000000000L wraps to -1294967296, and Float
 * is widened to Double. Null values and unmatched types are not written. A nested map is matched
 * only if it is a HashMap.
 */
fun HashMap<String, Serializable?>?.toWritableMap(): WritableNativeMap {
    this ?: return WritableNativeMap()
    val map: WritableNativeMap = WritableNativeMap()
    for (mutableEntry in this) {
        when (val mValue = mutableEntry.value) {
            is String -> map.putString(mutableEntry.key, mValue)
            is Int -> map.putInt(mutableEntry.key, mValue as Int)
            is Long -> map.putInt(mutableEntry.key, (mValue as Long).toInt())
            is Float -> map.putDouble(mutableEntry.key, (mValue as Float).toDouble())
            is Boolean -> map.putBoolean(mutableEntry.key, mValue)
            is Double -> map.putDouble(mutableEntry.key, mValue as Double)
            is ArrayList<*> -> map.putArray(mutableEntry.key, (mValue as ArrayList<Serializable?>).toReadableArray())

            is HashMap<*, *> -> map.putMap(mutableEntry.key, (mValue as java.util.HashMap<String, Serializable?>).toWritableMap())
        }

    }
    return map
}

/**
 * Uses the same element dispatch as the HashMap toWritableMap. Null elements and unmatched types
 * are skipped, so the result can be shorter than the list.
 */
fun ArrayList<Serializable?>?.toReadableArray(): ReadableArray {
    this ?: return WritableNativeArray()
    val array: WritableNativeArray = WritableNativeArray()
    for (mutableEntry in this) {
        when (val mValue = mutableEntry) {
            is String -> array.pushString(mValue)
            is Int -> array.pushInt(mValue as Int)
            is Long -> array.pushInt((mValue as Long).toInt())
            is Float -> array.pushDouble((mValue as Float).toDouble())
            is Boolean -> array.pushBoolean(mValue)
            is Double -> array.pushDouble(mValue as Double)
            is ArrayList<*> -> array.pushArray((mValue as ArrayList<Serializable?>).toReadableArray())

            is HashMap<*, *> -> array.pushMap((mValue as java.util.HashMap<String, Serializable?>).toWritableMap())
        }
    }
    return array
}

/**
 * Copies each non-null entry into a new HashMap, narrowing the value type to V.
 */
fun <K, V : Any> Map<K, V?>?.nonNullValues(): HashMap<K, V> {
    this ?: return HashMap<K, V>()
    val map = HashMap<K, V>()
    forEach { k, v ->
        if (v != null) {
            map[k] = v
        }
    }
    return map
}

/**
 * Differs from the HashMap overload only in matching any Map for nested objects; a HashMap<String,
 * Serializable?> receiver picks the more specific overload. Lists still go through
 * toReadableArray, which matches only HashMap for nested maps.
 */
fun Map<String, Any?>?.toWritableMap(): WritableNativeMap {
    this ?: return WritableNativeMap()
    val map: WritableNativeMap = WritableNativeMap()
    for (mutableEntry in this) {
        when (val mValue = mutableEntry.value) {
            is String -> map.putString(mutableEntry.key, mValue)
            is Int -> map.putInt(mutableEntry.key, mValue as Int)
            is Long -> map.putInt(mutableEntry.key, (mValue as Long).toInt())
            is Float -> map.putDouble(mutableEntry.key, (mValue as Float).toDouble())
            is Boolean -> map.putBoolean(mutableEntry.key, mValue)
            is Double -> map.putDouble(mutableEntry.key, mValue as Double)
            is ArrayList<*> -> map.putArray(mutableEntry.key, (mValue as ArrayList<Serializable?>).toReadableArray())

            is Map<*, *> -> map.putMap(mutableEntry.key, (mValue as Map<String, Any?>).toWritableMap())
        }

    }
    return map
}

/**
 * Nested HashMaps become nested Bundles, and a list is converted element by element only when its
 * first element is a HashMap. Any other value, null included, goes to putSerializable. A non-null
 * value that is not Serializable makes the cast throw ClassCastException.
 */
fun Map<String, Any?>?.mapToBundle(): Bundle {
    this ?: return Bundle()
    val bundle = Bundle()

    forEach { (key, value) ->
        if (value is HashMap<*, *>) {
            bundle.putBundle(key, (value as Map<String, Any?>?).mapToBundle())
        } else if (value is ArrayList<*>) {
            if (!value.isEmpty() && value[0] is HashMap<*, *>) {
                bundle.putSerializable(key, convertHashMapsInList(value) as Serializable)
            } else {
                bundle.putSerializable(key, value as Serializable?)
            }

        } else {
            bundle.putSerializable(key, value as Serializable?)
        }
    }
    return bundle
}

/**
 * Each top-level HashMap becomes a Bundle. A nested list is recursed into only when its first
 * element is a HashMap; other elements are copied as they are.
 */
private fun convertHashMapsInList(list: ArrayList<*>): ArrayList<Any?> {
    val convertedList = arrayListOf<Any?>()
    list.forEach {
        if (it is HashMap<*, *>) {
            convertedList.add((it as Map<String, Any?>?).mapToBundle())
        } else if (it is ArrayList<*>) {
            if (!it.isEmpty() && it[0] is HashMap<*, *>)
                convertedList.add(convertHashMapsInList(it))
            else
                convertedList.add(it)
        } else {
            convertedList.add(it)
        }
    }
    return convertedList
}
