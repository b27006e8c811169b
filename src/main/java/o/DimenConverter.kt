package o

import android.content.Context
import android.util.TypedValue

/**
 * Converts a size in dp to pixels with the context's display density.
 */
object DimenConverter {
    @JvmStatic
    fun toPixels(dp: Int, context: Context): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
}
