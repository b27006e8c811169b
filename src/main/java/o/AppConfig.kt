package o

import android.content.Context
import android.util.DisplayMetrics

/** The app's configuration as features read it: the device's display. */
class AppConfig(context: Context) {
    val device = Device(context.resources.displayMetrics)

    class Device(metrics: DisplayMetrics) {
        val screenWidth: Int = metrics.widthPixels
    }
}
