/*
 * Creates a plain ImageView at alpha 0, so it shows nothing until its alpha is raised.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.ImageView

class FadingImageViewFactory(private val context: Context) : (() -> ImageView) {
    override fun invoke(): ImageView {
        return ImageView(context).apply {
            alpha = 0f
        }
    }
}
