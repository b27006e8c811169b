/*
 * Deferred tracking action: each invoke runs the properties lambda on a fresh HashMap, copies
 * every entry onto a NewEvents with the stored name and category, and sends it through a new
 * CodegenEventTracker.
 */
package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable
import java.util.HashMap

class CodegenEventWithProperties internal constructor(
    private val name: String,
    private val category: EventCategory,
    private val properties: MutableMap<String, Serializable>.() -> Unit
) : Function0<Unit> {

    override fun invoke() {
        val codegenEventTracker = CodegenEventTracker()
        codegenEventTracker.track(NewEvents(name, category).apply {
            HashMap<String, Serializable>().apply(properties)
                .forEach { (key, value) -> addProperty(key, value) }
        })
    }
}
