package com.alralin.nonui

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UpiCollectAvailability
import zalrelio.UpiManager

/**
 * Entry point for UPI payments: Google Pay, PhonePe, any installed UPI app (intent) and UPI ID
 * (collect). The screens answer in onActivityResult under the request code given.
 */
object UpiOps {

    fun init(application: Application) = UpiManager.init(application)

    /** Whether the UPI route can be offered on this device. */
    fun shouldShowUpiSDK(
        upi: UPI,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<UpiAvailability>
    ) = UpiManager.launch(upi, listener, base64Request, checksum)

    fun payWithGPay(activity: Activity, base64Request: String, checksum: String, upis: List<String>?, requestCode: Int) =
        UpiManager.launchGpay(activity, base64Request, checksum, upis.orEmpty(), requestCode)

    fun payWithPhonePe(activity: Activity, base64Request: String, checksum: String, upis: List<String>?, requestCode: Int) =
        UpiManager.launchPhonePe(activity, base64Request, checksum, upis.orEmpty(), requestCode)

    /** Pays by UPI ID: a collect request the user approves in their UPI app. */
    fun payWithVPA(activity: Activity, base64Request: String, checksum: String, vpa: String, requestCode: Int) =
        UpiManager.launchWebView(activity, base64Request, checksum, vpa, requestCode)

    /** Pays in the installed UPI app whose label is upiAppName; FE007 when it is not installed. */
    fun payWithUpiIntentAppName(activity: Activity, base64Request: String, checksum: String, upiAppName: String, requestCode: Int) =
        UpiManager.launchAvailableUpiApp(activity, base64Request, checksum, upiAppName, requestCode)

    fun payWithUpiApp(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) =
        UpiManager.launchUpiApp(activity, base64Request, checksum, upiApp, requestCode)

    /** The installed UPI apps, without asking the server. */
    fun getDeviceUpiApps(context: Context, listener: ResponseListener<UpiAppsResponse>) =
        UpiManager.listUpiAppsFor(context, listener)

    /** The installed UPI apps the server allows, with their health. */
    fun getUpiAppsList(context: Context, base64Request: String, checksum: String, listener: ResponseListener<UpiAppsResponse>) =
        UpiManager.listUpiApps(context, base64Request, checksum, listener)

    fun getUpiCollectAvailability(base64Request: String, checksum: String, listener: ResponseListener<UpiCollectAvailability>) =
        UpiManager.checkCollectAvailability(base64Request, checksum, listener)
}
