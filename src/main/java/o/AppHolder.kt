package o

import android.app.Application

/**
 * The application the payment SDK was started with (set by internal.Bootstrap.load). Until it is
 * set, the SDK's HTTP client sends requests with their own headers.
 */
object AppHolder {
    @JvmStatic
    var application: Application? = null
}
