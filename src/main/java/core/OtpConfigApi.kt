package core

import o.GraphQlInterface
import o.NetworkClient

/** The payment GraphQL client the OTP pages read their auto-read config from. */
object OtpConfigApi {
    fun get(): GraphQlInterface = NetworkClient.graphQlInterface
}
