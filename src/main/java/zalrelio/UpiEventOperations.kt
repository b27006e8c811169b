package zalrelio

import com.alralin.commons.asAuthModel
import o.AlraLinAnalytics

/**
 * UpiManager's events for the SDK's analytics: the UPI app list asked for, the server's answer,
 * and the UPI apps found on the device. Each carries the request's merchant parameters.
 */
object UpiEventOperations {

    private fun params(base64Request: String): MutableMap<String, Any?> {
        val authModel = base64Request.asAuthModel()
        return AlraLinAnalytics.Companion.buildMerchantParams(authModel.merchantKey, authModel.accountKey,
                authModel.customer.id, authModel.orderNumber, authModel.amount)
    }

    fun pushUpiAppsRequestEvent(base64Request: String) {
        AlraLinAnalytics.Companion.trackEvent("UpiAppsRequested", params(base64Request))
    }

    fun pushUpiAppsResponseEvent(base64Request: String, isSuccess: Boolean) {
        val params = params(base64Request)
        params["isSuccess"] = isSuccess
        AlraLinAnalytics.Companion.trackEvent("UpiAppsResponse", params)
    }

    fun pushUpiAppsAvailableEvent(base64Request: String, upiApps: List<String>) {
        val params = params(base64Request)
        params["upiApps"] = upiApps.joinToString(",")
        AlraLinAnalytics.Companion.trackEvent("UpiAppsAvailable", params)
    }
}
