package events

import java.io.IOException

/** The outcome of a call to the events server. */
sealed class ApiResult {
    class Success(val data: Any?) : ApiResult()
    class NetworkError(val error: IOException) : ApiResult()
    class ApiError(val code: Int, val body: String?) : ApiResult() {
        override fun toString() = "ApiError(code=$code, body=$body)"
    }
}
