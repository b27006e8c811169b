package app

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import o.FragmentTabHost

internal class RetryHandler(
    private val maxRetries: Int,
    private val delayMillis: Long,
    private val retryStrategy: NetworkRetrialPolicy,
    private val retry: suspend RetryHandler.() -> Unit
) {
    var attempts = 0

    /**
     * Counts an attempt; while attempts remain, waits the policy's delay, runs [retry]
     * and returns true, otherwise returns false.
     */
    suspend fun attemptRetry(): Boolean {
        // Counted before the check: with maxRetries 3, calls 1 and 2 retry and call 3 returns
        // false; maxRetries 1 never retries.
        attempts++
        if (attempts < maxRetries) {
            FragmentTabHost.values(RetryDelayCalculator.delayFor(attempts, delayMillis, retryStrategy))
            retry()
            return true
        }
        return false
    }
}
