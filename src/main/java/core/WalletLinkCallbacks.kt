package core

import com.alralin.commons.wallets.WalletDetails

/**
 * The wallet link screen's steps report here: the credential step once its OTP is sent (or could
 * not be), the OTP step once the wallet is linked.
 */
interface WalletLinkCallbacks {
    fun onOtpSent(mobileNumber: String, validateToken: String)

    fun onOtpFailed()

    fun onWalletLinked(walletDetails: WalletDetails)
}
