/*
 * Serializable event payload, which Gson writes with params under the JSON key props.
 */
package com.garmeza.analytics.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With no arguments it holds an empty name and an empty map.
 */
data class EventBody(
        @field:SerializedName("eventName")
        val eventName: String = "",
        @field:SerializedName("props")
        var params: Map<String, Any?> = HashMap()
) : Serializable
