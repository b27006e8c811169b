package o

import shared.AppFeature
import shared.trackAnalyticsEvent
import java.io.Serializable

/** The app's payment events, sent to the app's trackers. */
class PaymentAnalytics {
    fun trackEvent(name: String, properties: Map<String, Any>) {
        val values = HashMap<String, Serializable>()
        properties.forEach { (key, value) -> values[key] = value as? Serializable ?: value.toString() }
        AppFeature.trackAnalyticsEvent(name, values)
    }
}
