package internal

import android.app.Application
import o.AlraLinAnalytics
import o.AppHolder

/**
 * The SDK's start-up work that needs the application: the holder its HTTP client reads the
 * device headers from, and its analytics client, which drops every
 * event sent before it is set up.
 */
class Bootstrap private constructor() {

    companion object {
        fun load(application: Application) {
            AppHolder.application = application
            AlraLinAnalytics.Companion.init(application.applicationContext)
        }
    }
}
