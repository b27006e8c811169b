package core

/** The step the wallet link screen shows: the phone number, then the OTP sent to it. */
sealed class WalletLinkStep {
    data class Step(val base64Request: String, val checksum: String, val credentialEditable: Boolean) : WalletLinkStep()

    data class OtpStep(
        val base64Request: String,
        val checksum: String,
        val mobileNumber: String,
        val validateToken: String
    ) : WalletLinkStep()
}
