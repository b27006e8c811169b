/*
 * Registers a React Native view manager under the JS name NativeShimmerView that creates
 * NativeShimmerView instances. It maps the animating, direction, tilt, two colour and
 * corner-radius props onto the view's shimmer settings or shape.
 */
package com.garmeza.react.bridge

import android.graphics.Color
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * Maps JS props onto NativeShimmerView; each setter changes one field, then calls updateBackground so
 * the change takes effect.
 */
class NativeShimmerViewManager internal constructor(val context: ReactApplicationContext) :
    ViewGroupManager<NativeShimmerView>() {

    /**
     * When JS omits the prop, React passes the default true, so the shimmer starts automatically
     * unless it is turned off.
     */
    @ReactProp(defaultBoolean = true, name = "animating")
    fun setAnimating(view: NativeShimmerView, animating: Boolean) {
        view.shimmer.setAutoStart(animating)
        view.updateBackground()
    }

    @ReactProp(defaultInt = 0, name = "direction")
    fun setDirection(view: NativeShimmerView, direction: Int) {
        view.shimmer.setDirection(direction)
        view.updateBackground()
    }

    @ReactProp(defaultFloat = 0f, name = "tilt")
    fun setTilt(view: NativeShimmerView, tilt: Float = 0f) {
        view.shimmer.setTilt(tilt)
        view.updateBackground()
    }

    @ReactProp(name = "shimmerForegroundColor")
    fun setForegroundColor(
        view: NativeShimmerView,
        color: String?,
    ) {
        // A null colour, or one that Color.parseColor rejects such as "#12", returns early: the
        // previous highlight colour stays and updateBackground is skipped.
        val parsed = try { Color.parseColor(color ?: return) } catch (e: IllegalArgumentException) { return }
        view.shimmer.setHighlightColor(parsed)
        view.updateBackground()
    }

    @ReactProp(name = "shimmerBackgroundColor")
    fun setBackgroundColor(
        view: NativeShimmerView,
        color: String?,
    ) {
        // Follows the same rule as the highlight colour: null or unparsable input leaves the base
        // colour untouched.
        val parsed = try { Color.parseColor(color ?: return) } catch (e: IllegalArgumentException) { return }
        view.shimmer.setBaseColor(parsed)
        view.updateBackground()
    }

    @ReactProp(name = "cornerRadius")
    fun setCornerRadius(view: NativeShimmerView, radius: Int) {
        // Applies one radius to every corner, so 8 becomes 8f on all four.
        view.shape.setAllCorners(0, radius.toFloat())
        view.updateBackground()
    }

    override fun getName(): String {
        return "NativeShimmerView"
    }

    override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
        return NativeShimmerView(context)
    }
}
