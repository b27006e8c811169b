/*
 * Runs a two-step OTP flow that links a wallet: sendOtp asks for a code for a mobile number and
 * yields a validate token, and verifyOtp submits the code with that token to get wallet details.
 * Both requests run on the IO scheduler and deliver on the Android main thread, and the listener
 * gets Loading, then Complete or Error, while private companion helpers log analytics. Every
 * subscription joins one CompositeDisposable, so dispose cancels in-flight requests, and requests
 * added after it are disposed at once.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import core.WalletRequests as AuthRequests
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sdk.WalletAnalytics

class PhonePeOtpApi(
    val base64Request: String,
    private val checksum: String
) : OtpEvent {

    private val disposables = CompositeDisposable()
    /**
     * Parsed from base64Request only on first access, by an analytics helper or by verifyOtp
     * reading the amount.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun sendOtp(mobileNumber: String, tncAgreed: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        // The device id doubles as the request nonce.
        val nonce = DeviceInfo.deviceId()
        disposables.add(
                AuthRequests.sendWalletOtp(base64Request, checksum, mobileNumber, nonce, Wallet.PHONEPE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // doOnSubscribe fires on the calling thread before the IO work is
                            // scheduled, so Loading always reaches the listener ahead of a result.
                            sendOtpStarted(sendOtpListener, tncAgreed)
                        }
                        .subscribe(
                                { sendOtpSucceeded(sendOtpListener, mobileNumber, it!!) },
                                { sendOtpFailed(sendOtpListener, it) }
                        )
        )
    }

    /**
     * Sends the code, the token from a successful sendOtp, the device id, the amount from the
     * parsed auth model and the app version code.
     */
    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        disposables.add(
                AuthRequests.validateWalletOtp(
                    base64Request,
                    checksum,
                    otp,
                    validateToken,
                    DeviceInfo.deviceId(),
                    Wallet.PHONEPE,
                    authModel.amount,
                    BuildInfo.versionCode()
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Like sendOtp, Loading is reported at subscription time before the
                            // request runs.
                            verifyOtpStarted(verifyOtpListener)
                        }
                        .subscribe(
                                { verifyOtpSucceeded(verifyOtpListener, it!!) },
                                { verifyOtpFailed(verifyOtpListener, it) }
                        )
        )
    }

    override fun dispose() {
        disposables.dispose()
    }

    /**
     * As extensions declared inside the class, these helpers can read the private authModel.
     */
    companion object {

        private fun PhonePeOtpApi.sendOtpStarted(
            sendOtpListener: ResponseListener<SendOtpResult>,
            tncAgreed: Boolean
        ) {
            sendOtpListener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.trackWalletNumberSubmitted(authModel, Wallet.PHONEPE.name, tncAgreed)
        }

        private fun PhonePeOtpApi.sendOtpSucceeded(
            sendOtpListener: ResponseListener<SendOtpResult>,
            mobileNumber: String,
            result: WalletSendOtpMutation.WalletOtpSend
        ) {
            // Success is logged with the server status; the returned token is paired with the
            // number for the later verifyOtp call.
            WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.PHONEPE.name, true, result.status)
            sendOtpListener.onEvent(Response.Complete(SendOtpResult(mobileNumber, result.validateToken)))
        }

        private fun PhonePeOtpApi.sendOtpFailed(
            sendOtpListener: ResponseListener<SendOtpResult>,
            error: Throwable
        ) {
            // Failure is logged with no status, then the error goes to the listener unchanged.
            WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.PHONEPE.name, false, null)
            sendOtpListener.onEvent(Response.Error(error))
        }

        private fun PhonePeOtpApi.verifyOtpStarted(verifyOtpListener: ResponseListener<WalletDetails>) {
            verifyOtpListener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.trackWalletEvent(authModel, "WalletOTPSubmitted", Wallet.PHONEPE.name, null)
        }

        private fun PhonePeOtpApi.verifyOtpSucceeded(
            verifyOtpListener: ResponseListener<WalletDetails>,
            result: WalletOtpValidateMutation.WalletOtpValidate
        ) {
            WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.PHONEPE.name, result)

            // Meta is present only when the partner meta is the wallet-specific variant; otherwise
            // the message is null and both flags fall back to false.
            val phonePeMeta = result.paymentPartnerMeta?.asPhonePeMeta
            // A missing isLinked counts as not linked, and transaction possibility is decided from
            // the debit and top-up flags.
            val phoneperDetails = WalletDetails(
                Wallet.PHONEPE,
                result.isLinked ?: false,
                result.balance,
                phonePeMeta?.displayMessage,
                Wallet.PHONEPE.isTransactionPossible(phonePeMeta?.debitPossible ?: false, phonePeMeta?.topupPossible ?: false)
            )
            verifyOtpListener.onEvent(Response.Complete(phoneperDetails))
        }

        private fun PhonePeOtpApi.verifyOtpFailed(
            verifyOtpListener: ResponseListener<WalletDetails>,
            error: Throwable
        ) {
            // A failed link is logged with a null result so the same tracking call covers both
            // outcomes.
            WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.PHONEPE.name, null as WalletOtpValidateMutation.WalletOtpValidate?)
            verifyOtpListener.onEvent(Response.Error(error))
        }
    }
}
