package o

/**
 * The auth settings the network layer reads: the header the session token goes in and how long
 * to wait between two token requests.
 */
class FeatureFactory private constructor() {

    val tokenReqCoolOffPeriodInMillis: Int = 30_000

    fun getTokenKey(): String = "Authorization"

    companion object {
        private val instance = FeatureFactory()

        @JvmStatic
        fun getInstance(): FeatureFactory = instance
    }
}
