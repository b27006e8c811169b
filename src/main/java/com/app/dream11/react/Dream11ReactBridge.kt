package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import java.lang.ref.WeakReference

/**
 * The app's main React Native module. Each instance, built by the React host for its context,
 * becomes the current bridge, so native code outside React reaches that context through it.
 */
class Dream11ReactBridge(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    init {
        reactContextReference = WeakReference(reactContext)
    }

    override fun getName(): String = "Dream11ReactBridge"

    companion object {
        private var reactContextReference: WeakReference<ReactContext?> = WeakReference(null)

        /** The context of the bridge built last; empty before the host builds one. */
        @JvmStatic
        fun getReactContextReference(): WeakReference<ReactContext?> = reactContextReference
    }
}
