/*
 * Resolves a React Native promise with whether the SDK flow for a named UPI app should be shown,
 * taken from the shouldShow value of the UpiAvailability this listener receives. Loading and any
 * other event are ignored and leave the promise pending.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAvailability
import com.facebook.react.bridge.Promise

class UpiAvailabilityListener(private val promise: Promise, private val appName: String) : ResponseListener<UpiAvailability> {

    override fun onEvent(response: Response<UpiAvailability>) {
            when (response) {
                is Response.Complete<*> -> {
                    promise.resolve(D11PaymentManager.toWritableMap(
                        mapOf(
                            "appName" to appName,
                            "isSdkFlow" to true,
                            "isAvailable" to (response.data as UpiAvailability).shouldShow
                        )
                    ))
                }
                is Response.Error -> {
                    // Errors still resolve rather than reject, but with a single "app" key holding
                    // a UPIApp instead of the flat appName, isSdkFlow and isAvailable keys.
                    promise.resolve(
                        D11PaymentManager.toWritableMap(
                            mapOf(
                                "app" to D11PaymentManager.UPIApp(appName, true, false)
                            )
                        )
                    )
                }
                else -> {}
            }
    }
}
