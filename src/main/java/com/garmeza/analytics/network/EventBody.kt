package com.garmeza.analytics.network

import o.getPivotY
import java.io.Serializable

/**
 * Java serialization succeeds only if every params value is itself Serializable.
 */
data class EventBody(
        @field:getPivotY(Instrument = "eventName")
        val eventName: String = "",
        @field:getPivotY(Instrument = "props")
        var params: Map<String, Any?> = HashMap()
) : Serializable
