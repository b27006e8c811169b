/*
 * Creates a new progress dialog controller on each call, bound to the current activity, which may
 * be null when none is in the foreground.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext

import common.ProgressDialogController as StandardIndefiniteProgressable

internal class StandardIndefiniteProgressableProvider(private val reactApplicationContext: ReactApplicationContext) :
    () -> StandardIndefiniteProgressable {
    override fun invoke(): StandardIndefiniteProgressable {
        return StandardIndefiniteProgressable(reactApplicationContext.currentActivity)
    }
}
