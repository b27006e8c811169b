/*
 * Turns the extras of the Intent that started the React Native activity into the launch options
 * handed to the root component. getLaunchOptions drops every extra whose key contains
 * "android.support". It then converts the remaining Bundle with toWritableMap and back with
 * Arguments.toBundle, so only values that toWritableMap understands reach JavaScript. With no
 * extras, or on any error, it returns an empty Bundle, never null.
 */
package app

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class IntentLaunchOptionsDelegate(reactActivity: ReactActivity, mainComponentName: String?) :
    ReactActivityDelegate(reactActivity, mainComponentName) {
    public override fun getLaunchOptions(): Bundle? {
        val activity = getPlainActivity()
        val intent = activity.getIntent()
        val intentExtras = intent.extras
        if (intentExtras != null) {
            try {
                val keySet: MutableSet<String> =
                    intentExtras.keySet()
                // Keys are gathered first and removed afterwards, so the Bundle is not changed
                // while its key set is being iterated.
                val keysToRemove: MutableSet<String> =
                    mutableSetOf<String>()
                for (key in keySet) {
                    if (key.contains("android.support")) {
                        keysToRemove.add(key)
                    }
                }
                for (s in keysToRemove) {
                    intentExtras.remove(s)
                }
                return Arguments.toBundle(toWritableMap(intentExtras))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return Bundle()
    }

    /**
     * Recurses into nested Bundles; a value of any type not matched below is skipped and gets no
     * entry.
     */
    fun toWritableMap(bundle: Bundle): WritableMap {
        val map: WritableMap = Arguments.createMap()
        // 遍历 Bundle 的所有键
        val keySet: MutableSet<String> = bundle.keySet();
        for (key in keySet) {
            val value = bundle.get(key)
            if (value == null) {
                map.putNull(key)
                continue
            }

            when {
                value.javaClass.isArray -> map.putArray(
                    key,
                    Arguments.fromArray(value)
                )

                value is String -> map.putString(key, value)
                // Only Int stays an integer, so a Long 5L is stored as the double 5.0 and a Float
                // 1.5f as 1.5.
                value is Number ->
                    if (value is Int)
                        map.putInt(key, value)
                    else
                        map.putDouble(key, value.toDouble())

                value is Boolean -> map.putBoolean(key, value)
                value is Bundle -> map.putMap(key, toWritableMap(value))
                value is List<*> -> map.putArray(
                    key,
                    Arguments.fromList(value)
                )
            }
        }

        return map
    }
}
