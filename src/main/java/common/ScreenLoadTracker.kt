/*
 * Builds a "ScreenLoaded" analytics event with the screen name, the selected tab for tabs, and any
 * caller-supplied properties, then sends it to the in-house destination. Both entry points do this
 * work inside runTracking and share one tracker.
 */
package common

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable

class ScreenLoadTracker {
    companion object {
        /**
         * Created once with the companion object and used by both loadScreen and loadTab.
         */
        val tracker = AnalyticsTracker()

        @JvmStatic
        fun loadScreen(screenName: String, properties: Map<String, Any>?) {
            runTracking {
                val events = NewEvents(
                        "ScreenLoaded",
                        EventCategory.`$UNKNOWN`
                )
                        .addProperty("ScreenName", screenName)
                properties?.let { props ->
                    props.forEach {
                        // Each value is cast to Serializable, so a value that does not implement
                        // it throws ClassCastException here.
                        events.addProperty(it.key, it.value as Serializable)
                    }
                }
                tracker.track(events, EventTracker.IN_HOUSE)
            }
        }

        fun loadTab(screenName: String, selectedTab: String?, properties: Map<String, Any>?)
        {
            runTracking {
                // String interpolation turns a null selectedTab into the text "null".
                val events = NewEvents(
                        "ScreenLoaded",
                        EventCategory.`$UNKNOWN`
                )
                        .addProperty("TabSelected", "$selectedTab")
                        .addProperty("ScreenName", screenName)

                properties?.let { props ->
                    props.forEach {
                        events.addProperty(it.key, it.value as Serializable)
                    }
                }
                tracker.track(events, EventTracker.IN_HOUSE)
            }
        }
    }
}
