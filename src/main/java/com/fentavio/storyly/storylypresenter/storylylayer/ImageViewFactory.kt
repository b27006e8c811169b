/*
 * Returns a new, unstyled ImageView each time it is invoked, with no settings applied.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.ImageView

class ImageViewFactory(private val context: Context) : (() -> ImageView) {
    override fun invoke(): ImageView {
        return ImageView(context)
    }
}
