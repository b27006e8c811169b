package payments

import app.PayLaterHelper
import common.WalletActions
import o.CardFacade
import o.NetBankingHelper
import o.UpiHelper

/**
 * The SDK helper each payment family goes through, one step per family: UPI, wallets, cards,
 * net banking and pay later.
 */
object SdkInit {
    fun ensureReady(): UpiHelper = UpiHelper.INSTANCE

    fun setUp(): WalletActions = WalletActions.INSTANCE

    fun refresh(): CardFacade = CardFacade.INSTANCE

    fun warmUp(): NetBankingHelper = NetBankingHelper.INSTANCE

    fun prepare(): PayLaterHelper = PayLaterHelper
}
