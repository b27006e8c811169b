/*
 * Three analytics events for the request centre. Each one turns its wrapped values into a flat
 * property map, and the eventName entry tells them apart.
 */
package o

import app.RequestCount

/** The request indicator was shown. */
class RequestIndicatorViewedEvent(private val count: RequestCount, private val title: RequestTitle) : AnalyticsEvent {
    /**
     * Uses the same keys as RequestCenterViewedEvent, so only eventName separates the two events
     * in the data.
     */
    override fun toProperties(): Map<String, Any> =
        mapOf("eventName" to "RequestIndicatorViewed", "requestCount" to count.value, "requestTitle" to title.value)
}

/** The request centre was opened. */
class RequestCenterViewedEvent(private val count: RequestCount, private val title: RequestTitle) : AnalyticsEvent {
    override fun toProperties(): Map<String, Any> =
        mapOf("eventName" to "RequestCenterViewed", "requestCount" to count.value, "requestTitle" to title.value)
}

/** The pending request count arrived. */
class RequestCountEvent(private val count: RequestCount) : AnalyticsEvent {
    /**
     * Carries no title, unlike the other two events.
     */
    override fun toProperties(): Map<String, Any> =
        mapOf("eventName" to "RequestCount", "requestCount" to count.value)
}
