/*
 * Records the given time as the dialog start on the detector, handing that work to the detector's
 * executor; invoking the task is the same as calling execute.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

internal class SetTimeTask(
    private val detector: RatingDialogDetector,
    private val time: Long
) : () -> Unit {
    override fun invoke() {
        execute()
    }

    fun execute() {
        detector.getExecutor().execute {
            recordTime(detector, time)
        }
    }

    private fun recordTime(detector: RatingDialogDetector, time: Long) {
        detector.setDialogStart(time)
    }
}
