/*
 * Submits a wallet OTP with KYC data for the Alralin wallet and reports progress to a
 * ResponseListener as Loading, then Complete or Error, recording analytics at each stage. The
 * request is built from the constructor's base64 request and checksum, and the decoded AuthModel
 * supplies the amount and the analytics context. Subscriptions are held in one
 * CompositeDisposable, so cancel() stops any pending request.
 */
package app

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import core.WalletRequests as WalletRepository
import io.reactivex.disposables.CompositeDisposable
import network.DependencyNode.Type.toWalletDetails as asWalletDetails
import o.DeviceInfo
import o.KycOtpEvent as OtpVerifier
import sdk.WalletAnalytics
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import o.UiSchedulers
import o.IoSchedulers

class WalletOtpVerifier(
    val base64Request: String,
    private val checksum: String
) : OtpVerifier {

    private val disposable = CompositeDisposable()
    /**
     * Decoded once, on first use inside submitOtp, and reused by every later call.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun submitOtp(
        otp: String,
        validateToken: String,
        dreamXWalletInfo: DreamXWalletInfo,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        disposable.add(
            WalletRepository.validateWalletOtpWithKyc(
                base64Request,
                checksum,
                otp,
                validateToken,
                DeviceInfo.deviceId(),
                Wallet.ALRALIN,
                dreamXWalletInfo,
                authModel.amount
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Loading is sent when the subscription starts, before any result can arrive.
                    verifyOtpListener.onEvent(Response.Loading)
                    WalletAnalytics.INSTANCE.trackWalletEvent(
                        authModel,
                        "WalletOTPSubmitted",
                        Wallet.ALRALIN.name, null
                    )
                }
                .subscribe(
                    { data: WalletValidateOtpWithKycMutation.Data ->
                        WalletAnalytics.INSTANCE.trackWalletLinkStatus(
                            authModel,
                            Wallet.ALRALIN.name,
                            data.walletValidateOtpWithKyc
                        )

                        // On success, the link status is logged from the KYC result, and the
                        // mutation data is then converted into WalletDetails.
                        verifyOtpListener.onEvent(Response.Complete(data.asWalletDetails()))
                    },
                    { e ->
                        // The typed null selects the overload for the plain OTP validation result.
                        WalletAnalytics.INSTANCE.trackWalletLinkStatus(
                            authModel,
                            Wallet.ALRALIN.name,
                            null as WalletOtpValidateMutation.WalletOtpValidate?
                        )

                        // Any stream error reaches the listener unchanged, after a null link
                        // status is tracked.
                        verifyOtpListener.onEvent(Response.Error(e))
                    }
                )
        )
    }

    override fun cancel() {
        // After dispose the CompositeDisposable stays disposed, so a subscription added by a later
        // submitOtp is disposed at once rather than kept.
        disposable.dispose()
    }
}
