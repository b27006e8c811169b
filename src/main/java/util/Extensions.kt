package util

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import com.alralin.R
import com.app.dream11.topsnackbar.TSnackbar
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

/** Shows a top snackbar, green on success and in the error colour otherwise. */
fun View.showSnackbar(title: String, message: String, isSuccess: Boolean) {
    try {
        var color = context.resources.getColor(R.color.dpay_snackBar_error)
        if (isSuccess)
            color = context.resources.getColor(R.color.dpay_green)
        TSnackbar.make(this, title, message, 0).setBackgroundColor(color).placeAtTop().values(0)
            .values()
    } catch (e: Exception) {
        // Any failure is only logged, and no snackbar is shown.
        e.printStackTrace()
    }
}

/** Returns the first run of exactly [length] digits, or null if there is none. */
fun String.findDigits(length: Int): String? {
    val pattern = "(?<!\\d)(\\d{$length})(?!\\d)"
    val p = Pattern.compile(pattern)
    val m = p.matcher(this)
    if (m.find()) {
        return m.group(1)
    }

    return null
}

/** Formats as Indian currency; fraction digits are only shown for non-whole amounts. */
fun Double.asCurrency(withRupeeSymbol: Boolean = false, decimalPlaces: Int = 0): String {
    var fractionDigitsCount = 0
    // Whole amounts never show fractions: 12.0 with decimalPlaces 2 prints no fraction digits.
    if (decimalPlaces > 0 && Math.ceil(this) != Math.floor(this)) {
        fractionDigitsCount = decimalPlaces
    }
    val nf: NumberFormat = DecimalFormat.getCurrencyInstance(Locale("en", "IN"))
    val decimalFormat = nf as DecimalFormat
    if (!withRupeeSymbol) {
        // The getter returns a copy, so the edited symbols must be set back.
        decimalFormat.decimalFormatSymbols = decimalFormat.decimalFormatSymbols.apply {
            currencySymbol = ""
        }
    } else {
        decimalFormat.decimalFormatSymbols = decimalFormat.decimalFormatSymbols.apply {
            // Adds a space between the symbol and the amount.
            currencySymbol += " "
        }
    }
    decimalFormat.maximumFractionDigits = fractionDigitsCount
    return nf.format(this)
}

fun Float.dpToPx(context: Context): Float {
    // Scales by densityDpi / 160, so 10dp at 480 dpi gives 30px.
    return this * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}
