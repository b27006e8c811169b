/*
 * Creates an EmojiTextView with white, vertically centred text that starts fully transparent
 * (alpha 0), so it takes space but stays unseen until its alpha is raised.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.view.Gravity

import androidx.emoji.widget.EmojiTextView

class EmojiLabelFactory(private val context: Context) : (() -> EmojiTextView) {
    override fun invoke(): EmojiTextView {
        return EmojiTextView(context).apply {
            alpha = 0f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER_VERTICAL
        }
    }
}
