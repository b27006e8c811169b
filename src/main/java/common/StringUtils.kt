package common

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Number text for cards: grouped digits; whole rupees without decimals, paise with two (as asCurrency). */
object StringUtils {
    private fun formatter(value: Double) =
        DecimalFormat(if (Math.round(value * 100) % 100 == 0L) "#,##0" else "#,##0.00", DecimalFormatSymbols(Locale.US))

    /** A number given as text, formatted; text that is not a number comes back as it is. */
    @JvmStatic
    fun format(value: String): String = value.toDoubleOrNull()?.let { formatter(it).format(it) } ?: value

    /** An amount in rupees, e.g. 1500.0 gives "₹1,500" and 49.5 "₹49.50". */
    @JvmStatic
    fun formatAmount(amount: Double): String = "\u20b9" + formatter(amount).format(amount)
}
