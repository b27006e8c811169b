package sdk

import com.dream.sports.pluggermodule.config.RetryPolicy

/**
 * How a plugin talks to its server: the base URL and headers of every request, the status that
 * counts as success, the call timeout and the retries.
 */
data class HttpConfig(
    val headers: HashMap<String, String>?,
    val apiBaseUrl: String,
    val shouldRetry: Boolean,
    val successCode: Long,
    val timeoutConfig: TimeoutConfig,
    val retrialConfig: RetrialConfig
)

/** The whole call's timeout in milliseconds, applied while [enabled]. */
data class TimeoutConfig(val callTimeout: Long, val enabled: Boolean)

/** Up to [attempts] retries after a failed call, except for the listed status codes. */
data class RetrialConfig(
    val attempts: Int,
    val delay: RetryDelay,
    val omittedRetrialCodes: HashSet<Int>
)

/** The base wait between retries and how it grows. */
data class RetryDelay(val time: Long, val policy: RetryPolicy)
