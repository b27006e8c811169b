package common

import o.AnalyticsEvent

/** Sends the native screens' analytics events to the app's event log. */
class EventTracker {

    fun track(event: AnalyticsEvent) {
        Tracker.log(event.javaClass.simpleName, event.properties.toString())
    }
}
