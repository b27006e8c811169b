/*
 * Connects app-update prompt outcomes to the React bridge: accepting starts the update with the
 * stored map, and cancelling or failing reports an error.
 */
package com.app.dream11.react

import common.AppUpdateListener
import java.io.Serializable

class AppUpdateCallback(
    private val map: HashMap<String, Serializable>,
    private val updateBridge: D11ReactJSIModuleImpl,
    private val errorBridge: D11ReactJSIModuleImpl
) : AppUpdateListener {
    override fun onUpdate() {
        updateBridge.startAppUpdate(map)
    }

    /**
     * Cancelling is reported the same way as an error.
     */
    override fun onCancel() {
        errorBridge.appUpdateError()
    }

    override fun onError() {
        errorBridge.appUpdateError()
    }
}
