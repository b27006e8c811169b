package shared

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import java.util.concurrent.ConcurrentHashMap

/**
 * Routes each event to the backend of the EventTracker it names (in-house pipeline, CleverTap,
 * AppsFlyer, ...). An event for a tracker no backend is registered under is dropped.
 */
class TrackerManager {

    /** One analytics backend. */
    interface Tracker {
        fun track(event: NewEvents)

        fun logScreen(screenName: String) {}

        fun setup() {}

        fun logout() {}

        fun getUid(): String? = null
    }

    private val trackers = ConcurrentHashMap<EventTracker, Tracker>()

    fun register(eventTracker: EventTracker, tracker: Tracker) {
        trackers[eventTracker] = tracker
    }

    fun track(eventTracker: EventTracker, event: NewEvents) {
        trackers[eventTracker]?.track(event)
    }

    /** Hands the event to every registered backend; each decides whether it logs it. */
    fun trackAll(event: NewEvents) {
        trackers.values.forEach { it.track(event) }
    }

    fun logScreen(eventTracker: EventTracker, screenName: String) {
        trackers[eventTracker]?.logScreen(screenName)
    }

    fun setup() {
        trackers.values.forEach { it.setup() }
    }

    fun logout() {
        trackers.values.forEach { it.logout() }
    }

    fun getAppsFlyerUid(): String? = trackers[EventTracker.APPSFLYER]?.getUid()
}
