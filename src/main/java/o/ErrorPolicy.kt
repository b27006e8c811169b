package o

import com.app.dream11.model.ErrorModel

/**
 * Which failed calls count as auth failures (the auth interceptor refreshes the token for them): a
 * 401 or 403 status. A GraphQL error that names its operation counts as an expired access token, of
 * which a failed refresh does not tell the error handler.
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
