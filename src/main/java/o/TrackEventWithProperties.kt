/*
 * Deferred tracking action: each invoke fills a fresh HashMap through the properties lambda,
 * copies its entries onto a NewEvents with the stored name and category, and passes that event to
 * the stored tracker's trackEvent.
 */
package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable
import java.util.HashMap

class TrackEventWithProperties internal constructor(
    private val tracker: BaseFeature,
    private val name: String,
    private val category: EventCategory,
    private val properties: MutableMap<String, Serializable>.() -> Unit
) : Function0<Unit> {

    override fun invoke() {
        tracker.trackEvent(NewEvents(name, category).apply {
            HashMap<String, Serializable>().apply(this@TrackEventWithProperties.properties)
                .forEach { (key, value) -> addProperty(key, value) }
        })
    }
}
