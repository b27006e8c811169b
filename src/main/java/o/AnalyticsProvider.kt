/*
 * Callers reach the one shared provider through getInstance(), take its single Tracker with
 * getTracker(), and pass each event together with the EventTracker it is routed to.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import shared.AnalyticsComponent

/** Hands typed analytics events to the process's tracker routing as named events with their properties. */
class AnalyticsProvider private constructor() {

    class Tracker {
        fun trackEvent(event: AnalyticsEvent, tracker: EventTracker) {
            val properties = event.toProperties()
            // The eventName property names the event; without one, the model's simple class name
            // is used, so a LoginEvent class with no eventName becomes an event named LoginEvent.
            val newEvent = NewEvents(properties["eventName"]?.toString() ?: event.javaClass.simpleName)
            // eventName is skipped here so it is not sent again as an ordinary property.
            properties.forEach { (key, value) -> if (key != "eventName") newEvent.addProperty(key, value) }
            AnalyticsComponent.getInstance().analytics.trackerManager.track(tracker, newEvent)
        }
    }

    private val tracker = Tracker()

    fun getTracker(): Tracker = tracker

    companion object {
        private val instance = AnalyticsProvider()

        @JvmStatic
        fun getInstance(): AnalyticsProvider = instance
    }
}
