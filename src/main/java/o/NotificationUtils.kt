/*
 * Context extensions that check the device and target SDK levels and whether app notifications are
 * enabled, including a specific channel on Android O and above.
 */
package o

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import common.ErrorReporter

fun Context.supportsApiLevel(version: Int): Boolean {
    // Both comparisons are strict: for version 26, a device SDK of 26 or a target of 26 gives
    // false.
    return Build.VERSION.SDK_INT > version && targetSdkVersion() > version
}

fun Context.targetSdkVersion(): Int {
    val applicationInfo = applicationContext.applicationInfo
    return applicationInfo.targetSdkVersion
}

fun Context.isChannelEnabled(channelId: String): Boolean {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            areNotificationsEnabled() && try {
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = notificationManager.getNotificationChannel(channelId)
                // A null channel throws here; the catch reports it and treats the channel as
                // disabled.
                channel.importance != NotificationManager.IMPORTANCE_NONE
            } catch (e: Exception) {
                ErrorReporter.Companion.log(e)
                false
            }
        }
        else -> areNotificationsEnabled()
    }
}

fun Context.areNotificationsEnabled(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()
