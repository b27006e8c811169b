package o

import android.view.View
import android.widget.RelativeLayout

object ViewSizeUtils {
    // Converts the given value to pixels and applies it as the view's height.
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        val height = DimenConverter.toPixels(height, view.context)
        // layoutParams is null until the view has a parent, so calling this before that throws.
        val params = view.layoutParams
        params.height = height
        // The params are reassigned so that the view requests a new layout with the changed
        // height.
        view.layoutParams = params
    }

    // Converts the given value to pixels and applies it as both top and bottom padding.
    @JvmStatic
    fun setPadding(layout: RelativeLayout, hPadding: Int) {
        val pad = DimenConverter.toPixels(hPadding, layout.context)
        // The existing left and right padding are kept, and only top and bottom change.
        layout.setPadding(layout.paddingLeft, pad, layout.paddingRight, pad)
    }
}
