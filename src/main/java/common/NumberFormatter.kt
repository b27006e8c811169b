package common

import java.text.NumberFormat
import java.util.Locale

/** Numbers as the app shows them: digits grouped by thousands ("123,456"). */
object NumberFormatter {
    @JvmStatic
    fun formatNumber(number: Int): String = NumberFormat.getIntegerInstance(Locale.ENGLISH).format(number)
}
