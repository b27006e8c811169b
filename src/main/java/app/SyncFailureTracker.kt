package app

import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

// Reports a failed phonebook sync to analytics when the error came from the backend.
internal class SyncFailureTracker(private val t: Throwable?, private val repository: ContactSyncRepository) : () -> Unit {

    /**
     * Only backend ErrorModel failures are reported. Network or parsing throwables produce no
     * event.
     */
    override fun invoke() {
        if (t is ErrorModel) {
            val event = NewEvents("PhonebookSyncFailed", EventCategory.`$UNKNOWN`)
            event.addProperty("error_message", t.error.msgText)
            event.addProperty("errorCode", t.error.httpCode)
            event.addProperty("errorMessage", t.error.message)
            repository.trackEvent(event)
        }
    }
}
