package shared

import com.app.dream11.model.NewEvents
import events.Event
import events.EventsMediator

/** The in-house backend: each event goes to the events pipeline, which batches and sends it. */
class InHouseTracker(private val eventsMediator: EventsMediator) : TrackerManager.Tracker {

    override fun track(event: NewEvents) {
        eventsMediator.sendEvent(Event(event.eventName, HashMap(event.propertiesMap)))
    }
}
