/*
 * Puts an ImageView into a copied state: tints it with a fixed color, swaps in the st_copied
 * drawable, then calls ShareSheetAnimator.runAfterDelay.
 */
package com.fentavio.storyly.storylypresenter.share

import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import common.R
import common.ShareSheetAnimator

class CopiedIconUpdater(
    private val iconView: ImageView,
    private val animator: ShareSheetAnimator,
    private val durationMillis: Long,
) : () -> Unit {
    override fun invoke() {
        iconView.setColorFilter(Color.parseColor("#01EA85"))
        iconView.setImageDrawable(AppCompatResources.getDrawable(
            /* context = */ iconView.context,
            /* resId = */ R.drawable.st_copied
        ))
        // The callback is null, so nothing runs after this delay.
        ShareSheetAnimator.runAfterDelay(iconView, durationMillis, null)
    }
}
