package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

/**
 * One wallet's handler: it holds a piece per wallet job (unlinking, auto-debit, link by OTP, the
 * KYC OTP, the order, and the link and charge that WalletActivity runs) and fetches the wallet's details. WalletRequests builds one per call; a
 * piece the wallet lacks is null. The handlers also call this type Walletable, WalletModule,
 * WalletProvider, layoutChildWithAnchor and WalletClient.
 */
interface WalletHandler {
    fun getBehaviorParser(): UnlinkBehavior?

    fun getCancelBehavior(): CancelBehavior?

    fun performAction(): OtpEvent?

    fun getKycOtpEvent(): KycOtpEvent?

    fun getAutoOrderBehavior(): AutoOrderBehavior?

    fun getKeylineChild(): KeylineHandler?

    fun getActivityPaymentHandler(): ActivityPaymentHandler?

    fun release()

    fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>)
}
