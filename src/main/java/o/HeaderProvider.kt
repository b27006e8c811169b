package o

import common.Device

/** The headers each API call carries: the device's stored experiment token and session token. */
class HeaderProvider(private val device: Device) {

    fun getHeaders(): Map<String, String?> = mapOf(
        "experiment-token" to device.database.storage.getExperimentToken(),
        "Accept" to "application/json",
    )

    fun getAuthHeader(): Pair<String, String> {
        val token = device.database.storage.getAuthToken()
        return Pair("Authorization", if (token.isNullOrEmpty()) "" else "Bearer $token")
    }
}
