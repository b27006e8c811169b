/*
 * Creates a TextView with black text that accessibility services skip; StoryLayerView wraps this
 * factory in lazy, so only one is built per layer.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

class DarkTextFactory(private val context: Context) : (() -> TextView) {
    override fun invoke(): TextView {
        return TextView(context).apply {
            setTextColor(Color.BLACK)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}
