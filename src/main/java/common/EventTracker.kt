package common

import com.app.dream11.model.NewEvents
import o.AnalyticsEvent
import o.AnalyticsProvider
import shared.AnalyticsComponent
import com.app.dream11.integration.EventTracker as Backend

/** Sends the native screens' analytics events to the app's event log and to the in-house tracker. */
class EventTracker {

    fun track(event: AnalyticsEvent) {
        Tracker.log(event.javaClass.simpleName, event.properties.toString())
        if (event is NewEvents) {
            AnalyticsComponent.getInstance().analytics.trackerManager.track(Backend.IN_HOUSE, event)
        } else {
            AnalyticsProvider.getInstance().getTracker().trackEvent(event, Backend.IN_HOUSE)
        }
    }
}
