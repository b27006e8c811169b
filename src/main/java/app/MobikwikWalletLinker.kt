/*
 * Links a MobiKwik wallet through a two-step OTP flow: sendOtp requests a code, and verifyOtp
 * submits it along with the validateToken returned by the first step. Each step runs its request
 * on the io scheduler and delivers results on the Android main thread. The listener receives
 * Loading at subscription, then Complete or Error, while analytics records every stage. All
 * subscriptions are held in one CompositeDisposable that dispose() releases, and authModel is
 * parsed lazily from base64Request on first analytics use.
 */
package app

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
import o.DeviceInfo
import o.OtpEvent
import sdk.WalletAnalytics

class MobikwikWalletLinker constructor(val base64Request: String,private val checksum: String) : OtpEvent {
    /**
     * After dispose(), RxJava's CompositeDisposable immediately disposes anything added to it, so
     * later requests deliver nothing.
     */
    private val disposables = CompositeDisposable()

    /**
     * The lazy delegate parses only once, on the first analytics call made inside a doOnSubscribe
     * hook.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * isFirstTry is used only for analytics and does not change the request.
     */
    override fun sendOtp(mobileNumber: String, isFirstTry: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        disposables.add(WalletRequests.sendWalletOtp(
                base64Request,
                checksum,
                mobileNumber,
                DeviceInfo.deviceId(),
                Wallet.MOBIKWIK
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onSendOtpStart(sendOtpListener, isFirstTry) }
                .subscribe(
                        { walletSendOtp -> onSendOtpSuccess(sendOtpListener, mobileNumber, walletSendOtp!!) },
                        { throwable -> onSendOtpError(sendOtpListener, throwable) }
                ))
    }

    private fun onSendOtpStart(sendOtpListener: ResponseListener<SendOtpResult>, isFirstTry: Boolean) {
        sendOtpListener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitted(
                authModel,
                Wallet.MOBIKWIK.name,
                isFirstTry
        )
    }

    private fun onSendOtpSuccess(sendOtpListener: ResponseListener<SendOtpResult>, mobileNumber: String,
                                 walletSendOtp: WalletSendOtpMutation.WalletOtpSend) {
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(
                authModel,
                Wallet.MOBIKWIK.name,
                true,
                walletSendOtp.status
        )
        sendOtpListener.onEvent(Response.Complete(SendOtpResult(mobileNumber, walletSendOtp.validateToken)))
    }

    /**
     * A failure is tracked with a false flag and no status, then the throwable is passed to the
     * listener unchanged.
     */
    private fun onSendOtpError(sendOtpListener: ResponseListener<SendOtpResult>, throwable: Throwable) {
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(
                authModel,
                Wallet.MOBIKWIK.name,
                false,
                null
        )
        sendOtpListener.onEvent(Response.Error(throwable))
    }

    /**
     * validateToken must come from the SendOtpResult of a successful sendOtp.
     */
    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        disposables.add(WalletRequests.validateWalletOtp(
                base64Request,
                checksum,
                otp,
                validateToken,
                DeviceInfo.deviceId(),
                Wallet.MOBIKWIK
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onVerifyOtpStart(verifyOtpListener) }
                .subscribe(
                        { walletOtpValidate -> onVerifyOtpSuccess(verifyOtpListener, walletOtpValidate!!) },
                        { throwable -> onVerifyOtpError(verifyOtpListener, throwable) }
                ))
    }

    /**
     * The listener receives Loading before the submission is tracked.
     */
    private fun onVerifyOtpStart(verifyOtpListener: ResponseListener<WalletDetails>) {
        verifyOtpListener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.trackWalletEvent(
                authModel,
                "WalletOTPSubmitted",
                Wallet.MOBIKWIK.name,
                null
        )
    }

    private fun onVerifyOtpSuccess(verifyOtpListener: ResponseListener<WalletDetails>, walletOtpValidate: WalletOtpValidateMutation.WalletOtpValidate) {
        WalletAnalytics.INSTANCE.trackWalletLinkStatus(
                authModel,
                Wallet.MOBIKWIK.name,
                walletOtpValidate
        )
        val wallet = WalletDetails(
                wallet = Wallet.MOBIKWIK,
                isLinked = walletOtpValidate.isLinked == true,
                balance = walletOtpValidate.balance,
                showOptions = true
        )
        verifyOtpListener.onEvent(Response.Complete(wallet))
    }

    private fun onVerifyOtpError(verifyOtpListener: ResponseListener<WalletDetails>, throwable: Throwable) {
        WalletAnalytics.INSTANCE.trackWalletLinkStatus(
                authModel,
                Wallet.MOBIKWIK.name,
                null as WalletOtpValidateMutation.WalletOtpValidate?
        )
        verifyOtpListener.onEvent(Response.Error(throwable))
    }

    /**
     * Disposing cancels any pending request, so its listener receives no further events.
     */
    override fun dispose() {
        disposables.dispose()
    }
}
