package o

import com.app.dream11.model.ErrorModel

/** What the pending-requests carousel asks of its screen. */
interface PendingRequestCallback {
    fun showHideProgressBar(showProgressBar: Boolean)
    fun showErrorMessage(message: ErrorModel)
}
