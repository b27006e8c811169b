package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap
import common.AppUpdateListener

class AppUpdateCallback(
    private val map: ReadableMap,
    private val updateBridge: Dream11ReactBridge,
    private val errorBridge: Dream11ReactBridge
) : AppUpdateListener {
    override fun onUpdate() {
        updateBridge.startAppUpdate(map)
    }

    /**
     * Cancel and error both report through errorBridge, which may differ from updateBridge.
     */
    override fun onCancel() {
        errorBridge.appUpdateError()
    }

    override fun onError() {
        errorBridge.appUpdateError()
    }
}
