package common

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Number text for cards: grouped digits, at most two decimals, no trailing ".0". */
object StringUtils {
    private fun formatter() = DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US))

    /** A number given as text, formatted; text that is not a number comes back as it is. */
    @JvmStatic
    fun format(value: String): String = value.toDoubleOrNull()?.let { formatter().format(it) } ?: value

    /** An amount in rupees, e.g. 1500.0 gives "₹1,500". */
    @JvmStatic
    fun formatAmount(amount: Double): String = "\u20b9" + formatter().format(amount)
}
