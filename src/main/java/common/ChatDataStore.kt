package common

import org.json.JSONArray
import org.json.JSONObject

/**
 * The chat data a test-automation build serves instead of the network: the stored user, channels,
 * chat list and messages as JSON, kept by key.
 */
open class ChatDataStore {

    class Value(private val raw: Any?) {
        fun asObject(): Value = Value(raw as JSONObject)

        fun asString(): String = raw as String

        fun get(name: String): Value = Value((raw as JSONObject).opt(name))

        override fun toString(): String = raw.toString()
    }

    class Array(private val raw: JSONArray) {
        fun size(): Int = raw.length()

        fun get(index: Int): Value = Value(raw.get(index))
    }

    companion object {
        private var data = JSONObject()

        @JvmStatic
        fun load(json: JSONObject) {
            data = json
        }

        fun getObjectOrNull(key: String): Value? = data.optJSONObject(key)?.let { Value(it) }

        fun getObject(key: String): Value = Value(data.getJSONObject(key))

        fun getArray(key: String): Array = Array(data.optJSONArray(key) ?: JSONArray())
    }
}

/** The automation build's data store. */
object MobitoConfig {
    @JvmField
    val DEFAULT = ChatDataStore()
}
