package common

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import com.app.dream11.dream11.DreamApplication

/** Joins and styles the small rich texts of the chat window's bands. */
object SpanUtils {
    @JvmStatic
    fun concat(vararg parts: CharSequence): CharSequence = TextUtils.concat(*parts)

    /** The text in the given text appearance, kept on its line's centre like the band's icon. */
    @JvmStatic
    fun getCenterImageTextSpannable(text: String, style: Int): CharSequence {
        val spannable = SpannableString(text)
        spannable.setSpan(
            TextAppearanceSpan(DreamApplication.getInstanceAsContext(), style),
            0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
