package shared

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import common.EventServices

/** The app's in-house backend: each event goes, with the app's event context, to the in-house queue. */
class InHouseQueueTracker(private val eventServices: EventServices) : TrackerManager.Tracker {

    override fun track(event: NewEvents) {
        eventServices.eventSender.send(event, eventServices.eventContextProvider.get(), EventTracker.IN_HOUSE)
    }
}
