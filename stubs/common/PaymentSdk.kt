package common

import android.app.Application

/**
 * Stand-in for the payment SDK the pass listing sets up (billing is not served here): it keeps
 * the application and mode it was set up with; nothing is ever paid through it.
 */
class PaymentSdk private constructor() {
    var application: Application? = null
        private set
    var devMode: Boolean = false
        private set

    fun setup(application: Application, devMode: Boolean) {
        this.application = application
        this.devMode = devMode
    }

    companion object {
        private val INSTANCE = PaymentSdk()

        @JvmStatic
        fun getInstance(): PaymentSdk = INSTANCE
    }
}
