/*
 * Registers a second view manager under the JS name NewNativeShimmerView that builds the same
 * NativeShimmerView type. Only animating, direction and tilt are applied, each by updating the
 * shimmer and then calling updateBackground. The colour and corner-radius props are declared but
 * their setters do nothing, so the view keeps whatever colours and shape NativeShimmerView starts
 * with.
 */
package com.garmeza.react.bridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class NewNativeShimmerViewManager internal constructor(val context: ReactApplicationContext) :
    ViewGroupManager<NativeShimmerView>() {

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

    /**
     * React supplies defaultFloat 0f when tilt is unset, so the Kotlin default parameter value is
     * not what sets it.
     */
    @ReactProp(defaultFloat = 0f, name = "tilt")
    fun setTilt(view: NativeShimmerView, tilt: Float = 0f) {
        view.shimmer.setTilt(tilt)
        view.updateBackground()
    }

    @ReactProp(name = "shimmerForegroundColor")
    fun setForegroundColor(
        view: NativeShimmerView,
        color: String?
    ) {
        // Ignored by this view
    }

    /**
     * Any value JS sends here is discarded, including null.
     */
    @ReactProp(name = "shimmerBackgroundColor")
    fun setBackgroundColor(
        view: NativeShimmerView,
        color: String?
    ) {
        // Ignored by this view
    }

    @ReactProp(name = "cornerRadius")
    fun setCornerRadius(view: NativeShimmerView, radius: Int) {
        // Ignored by this view
    }

    override fun getName(): String {
        // Must differ from "NativeShimmerView" because React Native looks view managers up by this
        // string.
        return "NewNativeShimmerView"
    }

    override fun createViewInstance(context: ThemedReactContext): NativeShimmerView {
        return NativeShimmerView(context)
    }
}
