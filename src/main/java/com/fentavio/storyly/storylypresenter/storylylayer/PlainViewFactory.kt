/*
 * Returns a new bare View for the given context each time it is invoked.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.View

class PlainViewFactory(private val context: Context) : (() -> View) {
    override fun invoke(): View {
        return View(context)
    }
}
