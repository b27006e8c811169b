/*
 * Creates a title TextView with white text that is centred and bottom-aligned. It is capped at two
 * lines, with an ellipsis at the end of the second line when the text is longer, and it is hidden
 * from accessibility services.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

class TitleTextFactory(private val context: Context) : (() -> TextView) {
    override fun invoke(): TextView {
        return TextView(context).apply {
            maxLines = 2
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(Color.WHITE)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.BOTTOM
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}
