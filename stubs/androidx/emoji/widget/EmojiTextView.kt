// Stand-in for androidx.emoji's EmojiTextView (androidx.emoji is not served): a text view; emoji
// are drawn by the platform's own font here.
package androidx.emoji.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class EmojiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs)
