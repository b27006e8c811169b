package com.app.dream11.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.garmeza.react.bridge.D11ReactNativeEventModule
import common.ReactEvents
import java.io.Serializable

/**
 * The app's event module: JS reports an event to native code through onEvent, which resolves the
 * native listener waiting on it (common.ReactEvents); sendEvent and sendCodegenEvent hand an event
 * to JS through the device event emitter.
 */
class D11ReactNativeEventModuleImpl(context: ReactApplicationContext) : D11ReactNativeEventModule(context) {
    companion object {
        const val NAME = "D11ReactNativeEventModule"
    }

    override fun getName() = NAME

    /** The form JS calls: the bridge hands a JS object over as a ReadableMap. */
    @ReactMethod
    fun onEvent(eventName: String, extraData: ReadableMap?) {
        ReactEvents.onEvent(eventName, extraData?.let { WritableNativeMap().apply { merge(it) } })
    }

    override fun onEvent(eventName: String, extraData: Map<String, out Serializable>?): String? {
        ReactEvents.onEvent(eventName, extraData?.let { Arguments.makeNativeMap(it) })
        return null
    }

    override fun sendEvent(eventName: String, extraData: Map<String, out Serializable>?) = emit(eventName, extraData)

    override fun sendCodegenEvent(eventName: String, extraData: Map<String, out Serializable>?) = emit(eventName, extraData)

    private fun emit(eventName: String, extraData: Map<String, out Serializable>?) {
        reactApplicationContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, extraData?.let { Arguments.makeNativeMap(it) })
    }
}
