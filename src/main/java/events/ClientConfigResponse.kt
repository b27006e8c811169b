package events

import com.dream.sports.events.filters.EventDestinations

/** The client config the events server hands out: where events go and which go where. */
class ClientConfigResponse(val data: Data?) {
    class Data(val eventsConfig: EventsConfig?)
    class EventsConfig(val destinations: List<EventDestinations>?, val filters: List<EventFilter>?)
}

/** Sends only the named events to the destination. */
class EventFilter(val destination: EventDestinations, val events: List<String>)
