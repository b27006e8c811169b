/*
 * Resolves a React Native promise with whether a named UPI app appears in the list that a
 * UpiAppsResponse delivers to this listener. Both completion and error resolve with the same three
 * keys, with isSdkFlow false, so JS never sees a rejection from this listener.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import com.facebook.react.bridge.Promise

class UpiAppsResponseListener(
    private val promise: Promise,
    private val appName: String
) : ResponseListener<UpiAppsResponse> {

    override fun onEvent(response: Response<UpiAppsResponse>) {
            when (response) {
                is Response.Complete<*> -> {
                    val upiApps = (response.data as UpiAppsResponse).upiApps
                    // The match uses exact, case-sensitive displayName equality, so an appName of
                    // "AppX" would not match an entry named "appx".
                    val isAvailable = upiApps.find { it.displayName == appName } != null
                    promise.resolve(
                        D11PaymentManager.toWritableMap(
                            mapOf(
                                "appName" to appName,
                                "isSdkFlow" to false,
                                "isAvailable" to (isAvailable)
                            )
                        )
                    )
                }
                // Loading leaves the promise pending, so a later Complete or Error event can
                // settle it.
                Response.Loading -> {
                    // Do nothing
                }
                is Response.Error -> {
                    promise.resolve(
                        D11PaymentManager.toWritableMap(
                            mapOf(
                                "appName" to appName,
                                "isSdkFlow" to false,
                                "isAvailable" to (false)
                            )
                        )
                    )
                }
                else -> {}
            }
    }
}
