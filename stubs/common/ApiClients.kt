package common

import android.content.Context

/**
 * Stand-in for the partner SDK's client (not served): init records the partner id and endpoint it
 * is given; no partner server is called.
 */
class ApiClients private constructor() {
    var partnerId: String? = null
        private set
    var endpoint: String? = null
        private set

    fun init(context: Context, partnerId: String, debug: Boolean, staging: Boolean, endpoint: String) {
        this.partnerId = partnerId
        this.endpoint = endpoint
    }

    companion object {
        fun create(): ApiClients = ApiClients()
    }
}
