/*
 * Builds a non-clickable AppCompatImageView that starts at alpha 0, so it is unseen until its
 * alpha is raised.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

class FadingClickableIconFactory(private val context: Context) : (() -> AppCompatImageView) {
    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            isClickable = false
            alpha = 0f
        }
    }
}
