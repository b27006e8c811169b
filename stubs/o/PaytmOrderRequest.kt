// Stand-in for the Paytm payment SDK's order (the SDK is not served).
package o

class PaytmOrderRequest(
    val orderId: String,
    val merchantId: String,
    val txnToken: String,
    val amount: String,
    val callbackUrl: String
)
