/*
 * Builds component-load analytics events and sends them through AnalyticsTracker to the in-house
 * tracker. trackOnce is one-shot: it needs a TrackingGate set with setGate that reports true, and
 * after a send with a non-empty component name it turns itself off for the life of the instance.
 * The trackComponent overloads send on every call with no gate check. Every path skips null or
 * empty component names.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import common.AnalyticsTracker
import common.runTracking

class InterpolatorRes {

    private var gate: TrackingGate? = null
    /**
     * Cleared only by trackOnce after a send; nothing sets it back to true.
     */
    private var enabled = true

    interface TrackingGate {
        fun isTracking(): Boolean
    }

    fun setGate(shouldTrackEventListener: TrackingGate) {
        this.gate = shouldTrackEventListener
    }

    private val sender = AnalyticsTracker()

    // Sends the event only once, and only while the gate allows tracking
    fun trackOnce(componentName: String?, loadInstanceId: String?, prevScreenName: String?, eventName: String) {
        if (!enabled) return

        // With no gate set, trackOnce does nothing, so setGate must come first; calls refused here
        // or by the gate do not use up the single send.
        val g = gate ?: return
        if (!g.isTracking()) return

        if (!componentName.isNullOrEmpty()) {
            sendEvent(componentName, loadInstanceId, prevScreenName, eventName)
            enabled = false
        }
    }

    fun trackComponent(componentName: String?, loadInstanceId: String?, prevScreenName: String?) {
        if (!componentName.isNullOrEmpty()) {
            // The empty event name makes sendEvent use "ComponentLoaded".
            sendEvent(componentName, loadInstanceId, prevScreenName, "")
        }
    }

    fun trackComponent(componentName: String?, loadInstanceId: String?, prevScreenName: String?, eventName: String?) {
        if (!componentName.isNullOrEmpty()) {
            sendEvent(componentName, loadInstanceId, prevScreenName, eventName)
        }
    }

    private fun sendEvent(componentName: String, loadInstanceId: String?, source: String?, eventName: String?) {
        runTracking {
            // Only an empty string maps to "ComponentLoaded": trackComponent(name, id, prev) sends
            // "ComponentLoaded", while the four-argument overload with a null eventName hands null
            // to NewEvents unchanged.
            val event = if (eventName != null && eventName.isEmpty()) {
                NewEvents("ComponentLoaded", EventCategory.`$UNKNOWN`)
            } else {
                NewEvents(eventName, EventCategory.`$UNKNOWN`)
            }

            if (componentName.isNotEmpty()) {
                event.addProperty("componentName", componentName)
            }
            // Epoch milliseconds, stored as a string.
            event.addProperty("timeStamp", System.currentTimeMillis().toString())
            if (!loadInstanceId.isNullOrEmpty()) {
                event.addProperty("loadInstanceId", loadInstanceId)
            }
            if (!source.isNullOrEmpty()) {
                // The caller's prevScreenName arrives here as source and is stored under the key
                // previousScreenName.
                event.addProperty("previousScreenName", source)
            }
            sender.track(event, EventTracker.IN_HOUSE)
        }
    }
}
