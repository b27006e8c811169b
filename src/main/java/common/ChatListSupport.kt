package common

import android.util.Log
import com.facebook.react.bridge.Promise

/** A performance stage a screen's presenter reports to its view (api_initiated, view_render, ...). */
data class PerformanceEvent(val stage: String)

/** One row of a popup menu: its id, title, icon and who hears the tap (the row's binding, app.MenuItemBindingImpl, reads them). */
data class PopupMenuItem(
    val id: Int,
    val title: String,
    val iconRes: Int,
    val contentVisible: Boolean?,
    val clickListener: PopupItemClickListener?,
)

interface PopupItemClickListener {
    fun onPopupItemClick(popupMenu: PopupMenuItem)
}

/** The contact-sync state the social screens read. */
interface ContactSyncFeature {
    fun isContactsSynced(): Boolean
}

/** The name of an event the React Native side sends back to native code. */
data class ReactEventName(val name: String)

/**
 * Native listeners waiting on React Native events: a flow started on the React Native side
 * registers a promise under the event's name, and the event's arrival resolves it once.
 */
object ReactEvents {
    private val pending = HashMap<String, Promise>()

    @Synchronized
    fun register(name: ReactEventName, promise: Promise) {
        pending[name.name] = promise
    }

    @Synchronized
    fun onEvent(name: String, value: Any?) {
        pending.remove(name)?.resolve(value)
    }
}

/** Logs an error a screen recovers from. */
object ErrorLogger {
    @JvmStatic
    fun log(error: Throwable) {
        Log.e("ErrorLogger", error.message, error)
    }
}

/** Runs analytics work so that a failure in it never reaches the screen. */
object TrackingRunner {
    fun execute(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}

object StringHelper {
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
