package events

/** Where the events module takes the app's events. */
interface IEventsHandler {
    fun sendEvent(event: Event)
}

/** Hands each event to the events module's mediator. */
class EventsHandlerImpl(private val mediator: EventsMediator) : IEventsHandler {
    override fun sendEvent(event: Event) = mediator.sendEvent(event)
}
