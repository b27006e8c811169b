package com.fentavio.storyly.util.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import common.Font
import o.TextViewStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [AppCompatTextView] that loads its typeface from a [Font].
 */
internal class FontTextView(
    context: Context,
    attributeSet: AttributeSet?,
) : AppCompatTextView(context, attributeSet) {
    private val style by lazy {
        TextViewStyle(context)
    }

    /**
     * Loads the typeface of [font] in the background and applies it on the main thread,
     * then calls [onComplete].
     * If no typeface can be loaded for [font], the default font is tried, and if that
     * also yields none, [Typeface.DEFAULT] is used.
     */
    fun loadFont(font: Font, onComplete: () -> Unit) {
        style.loadTypefaceAsync(font) { typeface ->
            setTypeface(typeface)
            // Runs on the main thread, after the typeface is set.
            onComplete()
        }
    }

    private fun TextViewStyle.loadTypefaceAsync(font: Font, onComplete: (Typeface) -> Unit) {
        // Loading runs on the IO dispatcher, and the result is switched to Main because views may
        // only be changed on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val typeface = font.getTypeface(this@loadTypefaceAsync)
            withContext(Dispatchers.Main) { onComplete(typeface) }
        }
    }

    /**
     * An already set typeface wins, then one loaded for this font, then for a default Font(), so
     * this never returns null.
     */
    private suspend fun Font.getTypeface(style: TextViewStyle): Typeface {
        return typeface
            ?: style.loadTypeface(this)
            ?: style.loadTypeface(Font())
            ?: Typeface.DEFAULT
    }
}
