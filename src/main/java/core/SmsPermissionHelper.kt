package core

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the SMS permissions the OTP auto-read needs (reading the inbox and receiving new SMS)
 * and tells the callback whether they were granted. The answer comes back through the activity's
 * result registry, so a screen that keeps no helper (the OTP fragments) hears it too; another
 * activity hands its permission results on through onRequestPermissionsResult.
 */
class SmsPermissionHelper(
    private val activity: Activity,
    private val requestCode: Int,
    private val callback: Callback,
) {
    interface Callback {
        fun onSmsPermissionGranted()

        fun onSmsPermissionDenied()
    }

    fun hasSmsPermission(): Boolean = PERMISSIONS.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestSmsPermission() {
        if (hasSmsPermission()) {
            callback.onSmsPermissionGranted()
        } else if (activity is ComponentActivity) {
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register("sms_permission_$requestCode", ActivityResultContracts.RequestMultiplePermissions()) {
                launcher.unregister()
                if (it.isNotEmpty() && it.values.all { granted -> granted }) callback.onSmsPermissionGranted() else callback.onSmsPermissionDenied()
            }
            launcher.launch(PERMISSIONS)
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback.onSmsPermissionGranted()
        } else {
            callback.onSmsPermissionDenied()
        }
    }

    private companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS)
    }
}
