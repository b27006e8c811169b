package events

/** An event handed to EventsMediator: its name, properties and, once queued, its id. */
data class Event(
    val eventName: String,
    var params: HashMap<String, Any> = hashMapOf(),
    var eventId: String = "",
    val isFlush: Boolean = false
) {
    /** The client config's filters are keyed by event name. */
    val routingKey: String
        get() = eventName
}
