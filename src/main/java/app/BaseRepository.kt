/*
 * Base for repositories: it holds their data and service providers and sends analytics events to
 * the in-house tracker.
 */
package app

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import common.AnalyticsTracker

/** A repository's data provider and services, and the analytics it sends. */
open class BaseRepository(
    protected val dataProvider: IAppDataProvider,
    protected val serviceProvider: ServiceProvider
) {
    /**
     * Builds a new tracker on each call and sends the event only to EventTracker.IN_HOUSE.
     */
    fun logAnalyticsEvent(event: NewEvents) {
        AnalyticsTracker().track(event, EventTracker.IN_HOUSE)
    }

    /**
     * Delegates unchanged to logAnalyticsEvent.
     */
    fun trackEvent(event: NewEvents) {
        logAnalyticsEvent(event)
    }

    companion object {
        const val PREF_IS_SYNCED = "pref_is_synced"
    }
}
