/*
 * Lazily makes the process's single AnalyticsComponent.
 */
package shared

/** Holds the one AnalyticsClient of the process. */
class AnalyticsComponent private constructor() {
    val analytics = AnalyticsClient()

    companion object {
        @Volatile
        private var instance: AnalyticsComponent? = null

        // The second check under the lock stops two racing threads from each making one.
        fun getInstance(): AnalyticsComponent =
            instance ?: synchronized(this) { instance ?: AnalyticsComponent().also { instance = it } }
    }
}
