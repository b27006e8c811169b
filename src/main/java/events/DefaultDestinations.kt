package events

import com.dream.sports.events.filters.EventDestinations

/** Where events go when the client config names no destinations: the in-house server (DH). */
object DefaultDestinations {
    fun withDh(): List<EventDestinations> = listOf(EventDestinations.IN_HOUSE)
    fun fallback(): List<EventDestinations> = withDh()
}
