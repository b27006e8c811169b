/*
 * Resolves the promise with "granted", "denied" or "blocked" to match the listener callback that
 * fired, so a permission outcome never rejects it.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

import common.PermissionResultListener

class PermissionResultCallback(
    private val promise: Promise,
) : PermissionResultListener {
    override fun onGranted() {
        promise.resolve("granted")
    }

    override fun onDenied() {
        promise.resolve("denied")
    }

    override fun onBlocked() {
        promise.resolve("blocked")
    }
}
