package o

import com.app.dream11.model.ErrorModel

/** What the recommended-profiles component reports to its screen. */
interface ProfileCallback : Callback {
    fun showWarningMessage(message: String)
    fun onError(message: ErrorModel)
    fun onSuccess(message: String)
}
