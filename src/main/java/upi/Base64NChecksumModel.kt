package upi

/** A request the payment server signed for a UPI app: its Base64 body and checksum. */
data class Base64NChecksumModel(val base64String: String, val checksumString: String)
