/*
 * Finishes a rating-dialog detection on the detector's executor. It passes startTime to
 * setDialogEnd and endTime to setEndTimestamp, submits the rating data, and then resets the
 * detector. Any exception is reported and logged rather than thrown.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.core.InstabugCore
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage

internal class EndDetectionTask(
    private val detector: RatingDialogDetector,
    private val startTime: Long,
    private val endTime: Long
) : () -> Unit {
    fun execute() {
        // The work is queued on the detector's executor, so execute and invoke return before the
        // detection ends.
        detector.getExecutor().execute {
            endDetection(detector, startTime, endTime)
        }
    }

    private fun endDetection(
        detector: RatingDialogDetector,
        startTime: Long,
        endTime: Long
    ) {
        runCatching {
            detector.setDialogEnd(startTime)
            detector.setEndTimestamp(endTime)
            detector.submitRatingData()
            // Reset runs last, so state is cleared only after submission; if any earlier step
            // throws, resetState is skipped.
            detector.resetState()
        }.getOrElse {
            val errorMsg = constructErrorMessage(
                "Error while ending RatingDialogDetection ", it
            )
            InstabugCore.reportError(it, errorMsg)
            InstabugSDKLogger.e("IBG-Core", errorMsg, it)
        }
    }

    override fun invoke() {
        execute()
    }
}
