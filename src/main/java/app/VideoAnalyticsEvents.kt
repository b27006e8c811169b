package app

/** A video analytics event: its name and properties, as VideoSessionAnalytics posts it. */
class AnalyticsEvent(val name: String, val properties: Map<String, Any?>)

/** Whoever a VideoSessionAnalytics reports for; while none is set, the session posts nothing. */
interface SessionEventListener

/** The video analytics events' bus: each posted event goes to every subscriber. */
class AnalyticsEventBus private constructor() {
    private val subscribers = java.util.concurrent.CopyOnWriteArrayList<(AnalyticsEvent) -> Unit>()

    fun subscribe(subscriber: (AnalyticsEvent) -> Unit) {
        subscribers.add(subscriber)
    }

    fun unsubscribe(subscriber: (AnalyticsEvent) -> Unit) {
        subscribers.remove(subscriber)
    }

    fun post(event: AnalyticsEvent) {
        subscribers.forEach { it(event) }
    }

    companion object {
        private val INSTANCE = AnalyticsEventBus()

        @JvmStatic
        fun getInstance(): AnalyticsEventBus = INSTANCE
    }
}
