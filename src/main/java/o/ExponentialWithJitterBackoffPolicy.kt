package o

import kotlin.random.Random

/**
 * Doubles the wait with each attempt from [baseMillis] up to [maxMillis], then takes a random
 * point in the upper half of that wait so clients that failed together do not retry together.
 */
class ExponentialWithJitterBackoffPolicy(
    private val baseMillis: Long = 1_000L,
    private val maxMillis: Long = 60_000L,
    private val random: Random = Random.Default,
) : BackoffPolicy {
    override fun delayMillis(attempt: Int): Long {
        val shift = (attempt - 1).coerceIn(0, 30)
        val wait = (baseMillis shl shift).coerceAtMost(maxMillis)
        return wait / 2 + random.nextLong(wait / 2 + 1)
    }
}
