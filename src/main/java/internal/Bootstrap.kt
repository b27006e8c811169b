package internal

import android.app.Application
import o.AlraLinAnalytics

/**
 * The SDK's start-up work that needs the application: its analytics client, which drops every
 * event sent before it is set up.
 */
class Bootstrap private constructor() {

    companion object {
        fun load(application: Application) {
            AlraLinAnalytics.Companion.init(application.applicationContext)
        }
    }
}
