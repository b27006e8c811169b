package zalrelio

import o.PaymentTracker

/**
 * UpiManager's events for the SDK's analytics, as the first commit's events of o.PaymentTracker:
 * the UPI app list asked of the server (UpiFetchBlacklistAppsInit), its answer
 * (UpiFetchBlacklistAppsInitStatus) and the UPI apps found on the device (UpiAppsAvailable).
 */
object UpiEventOperations {
    fun pushUpiAppsRequestEvent(base64Request: String) = PaymentTracker.upiFetchBlacklistAppsInit(base64Request)
    fun pushUpiAppsResponseEvent(base64Request: String, isSuccess: Boolean) =
        PaymentTracker.upiFetchBlacklistAppsInitStatus(base64Request, isSuccess)
    fun pushUpiAppsAvailableEvent(base64Request: String, upiApps: List<String>) =
        PaymentTracker.upiAppsAvailable(base64Request, upiApps)
}
