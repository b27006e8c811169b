/*
 * Runs a two-step wallet link for Wallet.PAYTM. sendOtp requests an OTP for a mobile number and
 * yields a validate token, and verifyOtp submits the OTP with that token to get WalletDetails.
 * Each request sends base64Request, checksum and the device id, runs on the io scheduler, and
 * reports Loading, then Complete or Error, to the listener on the Android main thread. Analytics
 * are sent at subscribe time and on each outcome. All subscriptions share one CompositeDisposable.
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sdk.WalletAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers

class WalletOtpClient(
        val base64Request: String,
        private val checksum: String) : OtpEvent {

    private val disposables = CompositeDisposable()

    /**
     * Parsed on first use, which is the first analytics call from either request.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun sendOtp(mobileNumber: String, resend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        // Inside doOnSubscribe, this is the client itself, passed so the companion helper can read
        // its authModel.
        disposables.add(WalletRequests.sendWalletOtp(base64Request, checksum, mobileNumber, DeviceInfo.deviceId(), Wallet.PAYTM)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { sendOtpLoading(sendOtpListener, this, resend) }
                .subscribe({ response: WalletSendOtpMutation.WalletOtpSend? ->
                    WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.PAYTM.name, true, response!!.status)
                    // The caller must keep this token and pass it to verifyOtp.
                    val validateToken = response.validateToken
                    val sendOtpResult = SendOtpResult(mobileNumber, validateToken)
                    sendOtpListener.onEvent(Response.Complete(sendOtpResult))
                }, { throwable: Throwable ->
                    WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.PAYTM.name, false, null)
                    // Analytics records failure with a null status before the listener gets the
                    // error.
                    sendOtpListener.onEvent(Response.Error(throwable))
                })
        )
    }

    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        disposables.add(WalletRequests.validateWalletOtp(base64Request, checksum, otp, validateToken, DeviceInfo.deviceId(), Wallet.PAYTM)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { verifyOtpLoading(verifyOtpListener, this) }
                .subscribe({ validateResponse: WalletOtpValidateMutation.WalletOtpValidate? ->
                    WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.PAYTM.name, validateResponse)
                    // A null isLinked counts as not linked; showOptions is always true here.
                    val walletDetails = WalletDetails(Wallet.PAYTM, validateResponse!!.isLinked ?: false, validateResponse.balance, showOptions = true)
                    verifyOtpListener.onEvent(Response.Complete(walletDetails))
                }, { throwable: Throwable ->
                    WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.PAYTM.name, null as WalletOtpValidateMutation.WalletOtpValidate?)
                    // The error path passes a null response to the same link-status tracker.
                    verifyOtpListener.onEvent(Response.Error(throwable))
                })
        )
    }

    /**
     * Cancels pending requests; RxJava disposes anything added afterwards at once, so the client
     * cannot be reused.
     */
    override fun dispose() {
        disposables.dispose()
    }

    companion object {
        /**
         * Loading is emitted before tracking; resend marks a repeated OTP request.
         */
        private fun sendOtpLoading(listener: ResponseListener<SendOtpResult>, client: WalletOtpClient, resend: Boolean) {
            listener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.trackWalletNumberSubmitted(client.authModel, Wallet.PAYTM.name, resend)
        }

        /**
         * Same order as sendOtpLoading, using the fixed event name WalletOTPSubmitted.
         */
        private fun verifyOtpLoading(listener: ResponseListener<WalletDetails>, client: WalletOtpClient) {
            listener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.trackWalletEvent(client.authModel, "WalletOTPSubmitted", Wallet.PAYTM.name, null)
        }
    }
}
