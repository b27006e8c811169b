package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.garmeza.react.bridge.D11ReactNativeNavigationModule
import java.io.Serializable

/**
 * The app's navigation module: JS's startFlow and handleBackPress run as the JSI module's calls of
 * the same names do (the flow's screen, a React route or the share chooser; the next waiting flow
 * or ExitReactNative).
 */
class D11ReactNativeNavigationModuleImpl(context: ReactApplicationContext) : D11ReactNativeNavigationModule(context) {
    companion object {
        const val NAME = "D11ReactNativeNavigationModule"
    }

    private val navigation by lazy { D11ReactJSIModuleImpl(reactApplicationContext) }

    override fun getName() = NAME

    @ReactMethod
    override fun handleBackPress() = navigation.handleBackPress()

    /** The form JS calls: the bridge hands a JS object over as a ReadableMap. */
    @ReactMethod
    fun startFlow(flow: String, params: ReadableMap?) {
        @Suppress("UNCHECKED_CAST")
        navigation.startFlow(flow, params?.toHashMap() as HashMap<String, Serializable>?)
    }

    override fun startFlow(flow: String, params: Map<String, out Serializable>?) = navigation.startFlow(flow, params?.let { HashMap(it) })
}
