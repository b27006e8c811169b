package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails

/**
 * A wallet's OTP check that also sends the user's KYC details, creating the wallet as it links it.
 * WalletRequests reaches it through the wallet's handler (the pieces also call it OtpVerifier).
 */
interface KycOtpEvent {
    fun submitOtp(
        otp: String,
        validateToken: String,
        dreamXWalletInfo: DreamXWalletInfo,
        verifyOtpListener: ResponseListener<WalletDetails>
    )

    fun cancel()
}
