package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.WalletDetails

/**
 * A wallet's link by OTP: the number the user types gets an OTP, and the OTP with the token the
 * send answered links the wallet. WalletRequests reaches it through the wallet's handler; each
 * wallet's OTP client implements it (the clients also call it WalletOtpApi, WalletOtpService and
 * WalletLinker).
 */
interface OtpEvent {
    fun sendOtp(mobileNumber: String, isResend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>)

    fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>)

    fun dispose()
}
