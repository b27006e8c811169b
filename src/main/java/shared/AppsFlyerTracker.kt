package shared

import com.app.dream11.model.NewEvents
import common.EventServicesManager

/** The AppsFlyer backend: the event pipeline's AppsFlyer tracker logs the events it knows. */
class AppsFlyerTracker(private val eventServicesManager: EventServicesManager) : TrackerManager.Tracker {

    override fun track(event: NewEvents) {
        eventServicesManager.appsFlyer.trackEvent(event)
    }

    override fun getUid(): String? = eventServicesManager.appsFlyer.appsFlyerId
}
