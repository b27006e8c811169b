package o

import com.app.dream11.model.ErrorModel

/**
 * Which failed calls count as auth failures (the auth interceptor refreshes the token for them): a
 * 401 or 403 status. None counts as a merely expired token: a refused refresh after any of them, a
 * GraphQL error naming its operation included, tells the error handler (the GraphQL client's own
 * error path never shows session expiry).
 */
class ErrorPolicy private constructor() {

    fun shouldHandle(error: ErrorModel.Error, isGraphqlError: Boolean): Boolean =
        error.httpCode == 401 || error.httpCode == 403

    @Suppress("UNUSED_PARAMETER")
    fun shouldRetry(isGraphqlError: Boolean, apiEndPoint: String?): Boolean = false

    companion object {
        private val instance = ErrorPolicy()

        @JvmStatic
        fun getInstance(): ErrorPolicy = instance
    }
}
