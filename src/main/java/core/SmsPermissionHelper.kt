package core

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the SMS permissions the OTP auto-read needs (reading the inbox and receiving new SMS)
 * and tells the callback whether they were granted. The activity hands its permission results on
 * through onRequestPermissionsResult.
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
