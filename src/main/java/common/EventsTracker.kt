/*
 * Merges a pager's tracking data with the screen name and page title, then sends the result as one
 * event through the analytics manager's tracker.
 */
package common

import o.AnalyticsEvent

/** Sends a tracked pager's page selections to the native screens' analytics. */
class EventsTracker {

    private class PageSelected(private val properties: Map<String, Any>) : AnalyticsEvent {
        override fun getProperties(): Map<String, Any> = properties
    }

    companion object {
        fun trackPageSelected(screenName: String, pageTitle: String, trackingData: Map<String, Any>?) {
            val properties = LinkedHashMap<String, Any>()
            trackingData?.let { properties.putAll(it) }
            // Set after the tracking data, so these two keys override any same-named entries in
            // it.
            properties["screenName"] = screenName
            properties["pageTitle"] = pageTitle
            AnalyticsManager.getInstance().tracker.track(PageSelected(properties))
        }
    }
}
