package common

import android.content.Context
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext

/** Finds the app's running React context, if React Native has been started. */
object ReactContextHolder {

    @JvmStatic
    fun reactContext(context: Context): ReactContext? {
        val host = (context.applicationContext as? ReactApplication)?.reactNativeHost ?: return null
        // Asking a host without an instance would start React Native here.
        if (!host.hasInstance()) return null
        return host.reactInstanceManager.currentReactContext
    }
}
