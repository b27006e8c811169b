package events

import com.dream.sports.events.filters.EventDestinations

/** The destinations and filters from the client config, and the split of an event between them. */
object EventFilterConfig {
    @Volatile
    private var configLoaded = false
    @Volatile
    private var destinations: List<EventDestinations> = emptyList()
    @Volatile
    private var filters: List<EventFilter> = emptyList()

    fun isConfigLoaded() = configLoaded

    fun setConfigLoaded(loaded: Boolean) {
        configLoaded = loaded
    }

    fun getDestinations(): List<EventDestinations> = destinations

    fun setDestinations(list: List<EventDestinations>) {
        destinations = list
    }

    fun setFilters(list: List<EventFilter>) {
        filters = list
    }

    fun getRequestParams(): Map<String, Any> = mapOf("platform" to "android")

    /** A destination without a filter takes every event; one with filters takes the events they name. */
    fun filter(routingKey: String, event: Event): Map<EventDestinations, DestinationEvent> {
        val result = LinkedHashMap<EventDestinations, DestinationEvent>()
        for (destination in destinations) {
            val own = filters.filter { it.destination == destination }
            if (own.isEmpty() || own.any { routingKey in it.events }) {
                result[destination] = DestinationEvent(event.copy(params = HashMap(event.params)))
            }
        }
        return result
    }
}
