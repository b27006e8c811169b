package common

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import o.PaymentApi

/** The message a failed wallet link reports when the screen gives no error of its own. */
const val LinkWalletFlow = "Wallet Linked Failed"

/**
 * Links the in-house wallet, which needs no screen: its account is made at onboarding, so the
 * link holds when the wallet answers as linked.
 */
fun PaymentApi.linkSupportedWallet(base64: String, checkSum: String, listener: ResponseListener<Boolean>) {
    getWalletDetails(base64, checkSum, Wallet.ALRALIN) { response: Response<WalletDetails> ->
        when (response) {
            is Response.Loading -> listener.onEvent(Response.Loading)
            is Response.Error -> listener.onEvent(response)
            is Response.Complete -> listener.onEvent(Response.Complete(response.data.isLinked))
        }
    }
}
