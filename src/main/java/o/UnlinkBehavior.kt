package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult

/**
 * A wallet's unlinking: the server drops the link and the listener gets the server's message.
 * WalletRequests reaches it through the wallet's handler; each wallet's unlinker implements it
 * (the unlinkers also call it WalletUnlinkService, UnlinkWalletHandler, WalletUnlinker and Unlinker).
 */
interface UnlinkBehavior {
    fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>)

    fun dispose()
}
