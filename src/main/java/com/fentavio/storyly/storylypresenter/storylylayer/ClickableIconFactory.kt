/*
 * Builds a new AppCompatImageView for the given context with isClickable off, so the view does not
 * take clicks on its own.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

class ClickableIconFactory(private val context: Context) : (() -> AppCompatImageView) {
    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            isClickable = false
        }
    }
}
