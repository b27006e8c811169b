/*
 * Holds one event: a name and a property map that Gson serializes under the keys eventName and
 * props, plus an id and a transient timestamp. Two instances are equal only when both their id and
 * their name match.
 */
package com.dream.sports.events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventBody(
    @Expose
    @SerializedName("eventName")
    val eventName: String = "",
    @Expose
    @SerializedName("props")
    var params: Map<String, Any> = hashMapOf(),
    @Transient
    val timeStampToAdd: Long = 0L,
    val eventId : String
) : Serializable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return other?.runCatching {
            (other as EventBody).eventId == this@EventBody.eventId && other.eventName == this@EventBody.eventName
        }?.getOrElse {
            return@getOrElse false
        } ?: return false
    }


    /**
     * Hashing only eventId agrees with equals, since equal instances share eventId; events that
     * differ only by name land in the same bucket but still compare unequal.
     */
    override fun hashCode(): Int {
        return eventId.hashCode()
    }

}
