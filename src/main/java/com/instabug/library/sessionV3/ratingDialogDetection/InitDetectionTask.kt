/*
 * Starts rating-dialog detection for one activity by attaching the detector's keyboard duration
 * listener to it, but only on Android R and newer; older systems just get a debug log. Unlike the
 * end and set-time tasks, it runs on the calling thread, not on the detector's executor. Errors
 * are reported and logged, not rethrown.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.instabug.library.core.InstabugCore
import com.instabug.library.util.DeviceStateProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage

internal class InitDetectionTask(
    private val detector: RatingDialogDetector,
    private val activity: Activity,
) : () -> Unit {

    fun initDetection() {
        runCatching {
            // Build.VERSION_CODES.R is API level 30, so a device reporting 29 takes the else
            // branch and no listener is attached.
            if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                detector.keyboardDurationDetector.attachListener(activity)
            } else {
                InstabugSDKLogger.d(
                    "IBG-Core",
                    "Skipping keyboard duration detection"
                )
            }

        }.getOrElse {
            val errorMsg = constructErrorMessage(
                "Error while initializing RatingDialogDetection ", it
            )
            InstabugCore.reportError(it, errorMsg)
            InstabugSDKLogger.e("IBG-Core", errorMsg, it)
        }
    }

    override fun invoke() {
        initDetection()
    }
}
