package events

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells the events module when the app goes to the foreground or the background. The counter is
 * kept by the implementer and counts the started activities: it starts at 1, the activity shown
 * when the module is made (from JS), and 0 means the app is in the background.
 */
interface ForegroundCallbacks : Application.ActivityLifecycleCallbacks {
    fun getBatchCounter(): Int
    fun setBatchCounter(value: Int)
    fun onForeground()
    fun onBackground()

    override fun onActivityStarted(activity: Activity) {
        setBatchCounter(getBatchCounter() + 1)
        if (getBatchCounter() == 1) onForeground()
    }

    override fun onActivityStopped(activity: Activity) {
        setBatchCounter(getBatchCounter() - 1)
        if (getBatchCounter() == 0) onBackground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
