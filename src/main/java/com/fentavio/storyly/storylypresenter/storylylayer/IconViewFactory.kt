/*
 * Builds a non-clickable AppCompatImageView for the given context; the body is the same as
 * ClickableIconFactory.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

class IconViewFactory(private val context: Context) : (() -> AppCompatImageView) {
    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            isClickable = false
        }
    }
}
