/*
 * Creates an ImageView at alpha 0, with the same body as FadingImageViewFactory, so it starts
 * invisible.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.ImageView

class OverlayImageFactory(private val context: Context) : (() -> ImageView) {
    override fun invoke(): ImageView {
        return ImageView(context).apply {
            alpha = 0f
        }
    }
}
