package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel

/**
 * The network layer's error sink: stamps each parsed error with the endpoint it came from and,
 * on an auth or token-refresh failure, shows the screen on top the session-expired dialog (whose
 * button logs out to login) and drops the stored session so the next start asks for login.
 */
class ErrorHandler private constructor() {

    fun handleError(url: String, errorModel: ErrorModel): ErrorModel {
        if (errorModel.error.apiEndPoint.isNullOrEmpty()) {
            errorModel.error.apiEndPoint = url
        }
        return errorModel
    }

    fun onAuthFailure() {
        common.ErrorHandler.getInstance().showSessionExpired()
        clearSession()
    }

    fun onRefreshFailure() {
        common.ErrorHandler.getInstance().showSessionExpired()
        clearSession()
    }

    private fun clearSession() {
        val app = DreamApplication.getInstance() ?: return
        DeviceProvider.getInstance(app).database.storage.setAuthToken(null)
    }

    companion object {
        private val instance = ErrorHandler()

        @JvmStatic
        fun getInstance(): ErrorHandler = instance
    }
}
