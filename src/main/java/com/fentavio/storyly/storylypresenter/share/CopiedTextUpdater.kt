/*
 * Puts a TextView into a copied state: sets the copied string and a fixed color, then calls
 * ShareSheetAnimator.runAfterDelay.
 */
package com.fentavio.storyly.storylypresenter.share

import android.graphics.Color
import android.widget.TextView
import common.R
import common.ShareSheetAnimator

class CopiedTextUpdater(
    private val textView: TextView,
    private val animator: ShareSheetAnimator,
    private val durationMillis: Long,
    private val onFinished: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        textView.text = textView.context.getString(R.string.st_share_sheet_copied_text)
        textView.setTextColor(Color.parseColor("#01EA85"))
        // Wrapping onFinished yields a non-null callback even when onFinished is null.
        ShareSheetAnimator.runAfterDelay(
            textView,
            durationMillis,
            ShareCopiedCallback(onFinished)
        )
    }
}
