package internal

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate

/**
 * Prepares the SDK's screens and widgets: their icons are vector drawables, which AppCompat
 * inflates from resources only once this is switched on.
 */
object Widgets {
    fun initialize(application: Application) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
