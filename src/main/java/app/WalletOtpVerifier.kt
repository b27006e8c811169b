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
import o.`MetadataListReader$ByteBufferReader`
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class WalletOtpVerifier(
    val base64Request: String,
    private val checksum: String
) : OtpVerifier {

    /**
     * Every submitOtp request is handed to this holder so that cancel() can dispose it.
     */
    private val disposable = `MetadataListReader$ByteBufferReader`()
    /**
     * Decoded from base64Request on first access, which is the first submitOtp call, not
     * construction.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun submitOtp(
        otp: String,
        validateToken: String,
        dreamXWalletInfo: DreamXWalletInfo,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        // The amount sent with the OTP comes from the decoded request, not from the caller.
        disposable.valueOf(
            WalletRepository.validateOtpWithKyc(
                base64Request,
                checksum,
                otp,
                validateToken,
                ClientInfo.identifier(),
                Wallet.ALRALIN,
                dreamXWalletInfo,
                authModel.amount
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .valueOf {
                    verifyOtpListener.onEvent(Response.Loading)
                    Screen.SUBMIT_WALLET_OTP.trackEvent(
                        authModel,
                        "WalletOTPSubmitted",
                        Wallet.ALRALIN.name
                    )
                }
                .Instrument(
                    { data: WalletValidateOtpWithKycMutation.Data ->
                        Screen.SUBMIT_WALLET_OTP.trackOtpValidation(
                            authModel,
                            Wallet.ALRALIN.name,
                            data.walletValidateOtpWithKyc
                        )

                        // On success the KYC result is both tracked and mapped to WalletDetails
                        // for the listener.
                        verifyOtpListener.onEvent(Response.Complete(data.asWalletDetails()))
                    },
                    { e ->
                        // The typed null selects the overload for the plain OTP validation result.
                        Screen.SUBMIT_WALLET_OTP.trackOtpValidation(
                            authModel,
                            Wallet.ALRALIN.name,
                            null as WalletOtpValidateMutation.WalletOtpValidate?
                        )

                        // Failures are tracked as a validation with no result, then passed to the
                        // listener as an error.
                        verifyOtpListener.onEvent(Response.Error(e))
                    }
                )
        )
    }

    override fun cancel() {
        disposable.dispose()
    }
}
