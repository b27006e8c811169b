package o

import com.app.dream11.model.ErrorModel

/**
 * Which failed calls count as auth failures: a 401 or 403 status. A GraphQL auth error names the
 * operation it came from and is retried once, with the auth header read again.
 */
class ErrorPolicy private constructor() {

    fun shouldHandle(error: ErrorModel.Error, isGraphqlError: Boolean): Boolean =
        error.httpCode == 401 || error.httpCode == 403

    fun shouldRetry(isGraphqlError: Boolean, apiEndPoint: String?): Boolean =
        isGraphqlError && !apiEndPoint.isNullOrEmpty()

    companion object {
        private val instance = ErrorPolicy()

        @JvmStatic
        fun getInstance(): ErrorPolicy = instance
    }
}
