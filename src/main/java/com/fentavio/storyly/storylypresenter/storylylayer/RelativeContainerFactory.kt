/*
 * Creates a RelativeLayout and gives it an id from View.generateViewId, so the container can be
 * found or referenced by id.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

class RelativeContainerFactory(private val context: Context) : (() -> RelativeLayout) {
    override fun invoke(): RelativeLayout {
        return RelativeLayout(context).apply {
            id = View.generateViewId()
        }
    }
}
