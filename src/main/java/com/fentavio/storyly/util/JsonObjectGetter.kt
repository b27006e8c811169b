/*
 * Returns the JSONObject at an index of the wrapped array, or null for other value types;
 * array.get throws when the index is out of range.
 */
package com.fentavio.storyly.util

import org.json.JSONArray
import org.json.JSONObject

class JsonObjectGetter(private val array: JSONArray) : (Int) -> JSONObject? {
    override fun invoke(index: Int): JSONObject? {
        return when (val value = array.get(index)) {
            is JSONObject -> value
            else -> null
        }
    }
}
