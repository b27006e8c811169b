package com.app.dream11.react

/** The payment action types JS hands to the JSI module's performAction. */
object ReactBridgeConstants {
  const val POST_PAYMENT_ACTION = "postPaymentAction"
  const val POST_PAYMENT_RETRY_ACTION = "postPaymentRetryAction"
  const val UPI_APP_INSTALLED = "upiAppInstalled"
  const val GET_AUTH_TOKEN = "getAuthToken"
}
