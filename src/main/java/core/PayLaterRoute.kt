package core

/** The step the pay-later screen shows: the customer's number, then the OTP of the payment. */
sealed class PayLaterRoute {
    data class Credentials(val base64Request: String, val checksum: String) : PayLaterRoute()

    data class Otp(
        val base64Request: String,
        val checksum: String,
        val phone: String,
        val transactionRefNo: String,
        val dueDate: String
    ) : PayLaterRoute()
}
