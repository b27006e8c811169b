package app

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation

class WalletUnlinker(val base64Request: String, private val checksum: String) : Unlinker {

    private val disposables = DisposableBag()

    /**
     * Decoded only when the first analytics event is logged, not when the unlinker is built.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // Kept in disposables so dispose() can cancel it; results are delivered on the main
        // thread.
        disposables.add(
            WalletRepository.unlinkWallet(base64Request, checksum, Wallet.ALRALIN)
                .runOn(BackgroundScheduler.get())
                .deliverOn(MainThreadScheduler.get())
                .doOnStart(UnlinkStartConsumer(unlinkWalletListener, this))
                .subscribe({ wallet ->
                    onUnlinked(this, unlinkWalletListener, wallet)
                }, { e ->
                    onUnlinkFailed(this, unlinkWalletListener, e)
                })
        )
    }

    private fun startUnlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        unlinkWalletListener.onEvent(Response.Loading)
        AnalyticsLogger.analytics.logEvent(
            authModel,
            "WalletDelinkStart",
            Wallet.ALRALIN.name
        )
    }

    private fun onUnlinked(
        unlinker: WalletUnlinker,
        unlinkWalletListener: ResponseListener<UnlinkResult>,
        wallet: UnlinkWalletMutation.UnlinkWallet
    ) {
        // Status is logged before the listener receives the wallet's message as Complete.
        AnalyticsLogger.analytics.logEvent(
            unlinker.authModel,
            "WalletDelinkStatus",
            Wallet.ALRALIN.name,
            mapOf("Success" to true)
        )
        unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(wallet.message)))
    }

    private fun onUnlinkFailed(
        unlinker: WalletUnlinker,
        unlinkWalletListener: ResponseListener<UnlinkResult>,
        e: Throwable
    ) {
        // Same as the success path but with Success false; the throwable goes to the listener as
        // is.
        AnalyticsLogger.analytics.logEvent(
            unlinker.authModel,
            "WalletDelinkStatus",
            Wallet.ALRALIN.name,
            mapOf("Success" to false)
        )
        unlinkWalletListener.onEvent(Response.Error(e))
    }

    companion object {
        // Reports the loading state and logs the start event when the request begins.
        fun startUnlink(listener: ResponseListener<UnlinkResult>, unlinker: WalletUnlinker) =
            unlinker.startUnlink(listener)
    }

    override fun dispose() {
        disposables.dispose()
    }
}
