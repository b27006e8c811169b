/*
 * Adapts a permission result: a grant starts the activity with the stored map, while a denial or a
 * block only calls cancel.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap

import common.PermissionResultListener

class Dream11ReactBridgeCallback(
    private val onActivityStart: (ReadableMap) -> Unit,
    private val readableMap: ReadableMap,
    private val cancel: () -> Unit,
) : PermissionResultListener {
    override fun onGranted() {
        onActivityStart.invoke(readableMap)
    }

    override fun onDenied() {
        cancel.invoke()
    }

    override fun onBlocked() {
        cancel.invoke()
    }
}
