/*
 * Builds a mutated copy of a base GradientDrawable resource with a fill color, an optional stroke
 * and per-corner radii; roundedGradientDrawable applies one radius to all four corners.
 */
package o

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources

fun View.roundedGradientDrawable(@ColorInt color: Int = 0, radius: Float, @ColorInt strokeColor: Int? = null, strokeWidth: Int = 0): GradientDrawable {
    return gradientDrawable(color, radius, radius, radius, radius, strokeColor, strokeWidth)
}

fun View.gradientDrawable(@ColorInt color: Int = 0, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float, @ColorInt strokeColor: Int? = null, strokeWidth: Int = 0): GradientDrawable {
    val cornerDrawable: GradientDrawable = AppCompatResources.getDrawable(context,
            R.drawable.st_default_interactive_bg) as GradientDrawable
    // mutate() keeps these edits from changing other drawables that share the resource's state.
    val mutableDrawable = cornerDrawable.mutate() as GradientDrawable
    mutableDrawable.setColor(color)
    // A null strokeColor leaves the base drawable's stroke as loaded.
    if (strokeColor != null) {
        mutableDrawable.setStroke(strokeWidth, strokeColor)
    }
    // The radii take an x,y pair for each corner, clockwise from top-left.
    mutableDrawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    return mutableDrawable
}
