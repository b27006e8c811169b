package common

import android.os.Bundle

/** A flow state's extras as the params map a React route is opened with. */
object ExtrasConverter {
    @JvmStatic
    fun convert(extras: Bundle): Map<String, Any?> {
        val params = LinkedHashMap<String, Any?>()
        for (key in extras.keySet()) {
            params[key] = extras.get(key)
        }
        return params
    }
}

fun Bundle.convert(): Map<String, Any?> = ExtrasConverter.convert(this)

/** A flow state's extras as the params of the React route it opens. */
fun toComponentParams(extras: Bundle): Map<String, Any?> = ExtrasConverter.convert(extras)
