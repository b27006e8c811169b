/*
 * Builds screen-sized rectangles and scaled sizes from the system display metrics, which are
 * cached in metricsLazy on first use. Sizes scale by a fraction of a base width or height, or by
 * density.
 */
package o

import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import kotlin.math.roundToInt

val metricsLazy = lazy { Resources.getSystem().displayMetrics }

fun screenRect(): Rect = Rect(0, 0, displayMetrics().widthPixels, displayMetrics().heightPixels)
fun displayMetrics(): DisplayMetrics = metricsLazy.value

// Largest 16:9 rect that fits the screen.
fun fittedRect(): Rect {
    // Example: 1080x2400 (ratio 2.22) keeps width 1080 with height 1920; 1080x1800 (1.67) keeps
    // height 1800 with width 1012.
    return if (screenRect().height().toFloat() / screenRect().width() >= 16f / 9) {
        Rect(
            0,
            0,
            screenRect().width(),
            (screenRect().width() * (16f / 9)).toInt()
        )
    } else {
        Rect(
            0,
            0,
            (screenRect().height() / (16f / 9)).toInt(),
            screenRect().height()
        )
    }
}

/**
 * Example: widthFraction(36.1f) on a 1080px-wide screen gives 108.
 */
fun widthFraction(fraction: Float, defaultFraction: Float = 361f): Int =
    (displayMetrics().widthPixels * fraction / defaultFraction).toInt()

fun heightFraction(fraction: Float, defaultFraction: Float = 592f): Int =
    (displayMetrics().heightPixels * fraction / defaultFraction).toInt()

fun scaleByDensity(pixel: Int): Float {
    val scaleFactor = Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    return pixel * scaleFactor
}

fun Number.toPixels(): Int {
    return (toFloat() * displayMetrics().density).roundToInt()
}
