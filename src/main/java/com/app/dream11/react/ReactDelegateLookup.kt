/*
 * Gets the React delegate from the application context, which must implement ReactDelegateProvider
 * or the cast throws ClassCastException on invocation.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext

import common.AppReactDelegate
import common.ReactDelegateProvider

internal class ReactDelegateLookup(private val reactApplicationContext: ReactApplicationContext) : () -> AppReactDelegate {
    override fun invoke(): AppReactDelegate {
        return (reactApplicationContext.applicationContext as ReactDelegateProvider).reactDelegate()
    }
}
