/*
 * Runs the two steps of linking a wallet by one-time password: sendOtp requests a code for a
 * mobile number, and verifyOtp submits the code together with the validateToken from the send
 * result. Each request runs on the io scheduler and reports to its listener on the main thread:
 * first Loading when subscribed, then either Complete or Error. Analytics events are sent at each
 * of these stages. All subscriptions collect in one CompositeDisposable until dispose is called.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import core.WalletRequests
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sdk.WalletAnalytics

class WalletOtpRepository(
    val base64Request: String,
    private val checksum: String
) : OtpEvent {

    private val disposables = CompositeDisposable()

    /**
     * Decoded from base64Request on first use, which is the first analytics call or the amount
     * read in verifyOtp, and then reused.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun sendOtp(mobileNumber: String, isResend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        // The request carries the encoded request, its checksum and the device id alongside the
        // number, and the Wallet constant picks the backend partner.
        disposables.add(WalletRequests.sendWalletOtp(
            base64Request,
            checksum,
            mobileNumber,
            DeviceInfo.deviceId(),
            Wallet.ALRALIN
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingOnSendOtp(sendOtpListener, isResend) }
            .subscribe(
                { handleSendOtpResult(sendOtpListener, mobileNumber, it!!) },
                { handleSendOtpError(sendOtpListener, it) }
            ))
    }

    private fun loadingOnSendOtp(sendOtpListener: ResponseListener<SendOtpResult>, isResend: Boolean) {
        sendOtpListener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitted(authModel, Wallet.ALRALIN.name, isResend)
    }

    private fun handleSendOtpResult(
        sendOtpListener: ResponseListener<SendOtpResult>,
        mobileNumber: String,
        result: WalletSendOtpMutation.WalletOtpSend
    ) {
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.ALRALIN.name, true, result.status)
        // The returned validateToken must be kept by the caller and handed back to verifyOtp.
        sendOtpListener.onEvent(Response.Complete(SendOtpResult(mobileNumber, result.validateToken)))
    }

    private fun handleSendOtpError(sendOtpListener: ResponseListener<SendOtpResult>, throwable: Throwable) {
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.ALRALIN.name, false, null)
        sendOtpListener.onEvent(Response.Error(throwable))
    }

    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        disposables.add(WalletRequests.validateWalletOtp(
            base64Request,
            checksum,
            otp,
            validateToken,
            DeviceInfo.deviceId(),
            Wallet.ALRALIN,
            authModel.amount
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingOnVerifyOtp(verifyOtpListener) }
            .subscribe(
                { handleVerifyOtpResult(verifyOtpListener, it!!) },
                { handleVerifyOtpError(verifyOtpListener, it) }
            ))
    }

    private fun loadingOnVerifyOtp(verifyOtpListener: ResponseListener<WalletDetails>) {
        verifyOtpListener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.trackWalletEvent(authModel, "WalletOTPSubmitted", Wallet.ALRALIN.name, null)
    }

    private fun handleVerifyOtpResult(
        verifyOtpListener: ResponseListener<WalletDetails>,
        result: WalletOtpValidateMutation.WalletOtpValidate
    ) {
        WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.ALRALIN.name, result)
        // If the partner meta is absent or of another type, meta is null, and the signup flag and
        // both limits below are passed as null.
        val meta = result.paymentPartnerMeta?.asAlraLinWalletMeta
        verifyOtpListener.onEvent(Response.Complete(
            WalletDetails(
                Wallet.ALRALIN,
                result.isLinked ?: false,
                result.balance,
                meta?.displayMessage,
                true,
                meta?.let { !it.startSignupFlow },
                meta?.creditLimitAvailable,
                meta?.debitLimitAvailable
            )
        ))
    }

    private fun handleVerifyOtpError(verifyOtpListener: ResponseListener<WalletDetails>, throwable: Throwable) {
        // The typed null selects the overload that takes a validate result, recording a failed
        // link with no result data.
        WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.ALRALIN.name, null as WalletOtpValidateMutation.WalletOtpValidate?)
        verifyOtpListener.onEvent(Response.Error(throwable))
    }

    /**
     * Cancels pending requests so their listeners receive nothing more; any request started after
     * this is disposed as soon as it is added.
     */
    override fun dispose() = disposables.dispose()
}
