/*
 * Sends an unlink request for the ALRALIN wallet on the IO scheduler and delivers the outcome on
 * the Android main thread to a ResponseListener. On subscription, the listener gets
 * Response.Loading and a start event is logged. After that comes either a success event with
 * Response.Complete, or a failure event with Response.Error. Subscriptions are held in a
 * CompositeDisposable that dispose() clears.
 */
package app

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation
import core.WalletRequests
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.UnlinkBehavior
import sdk.WalletAnalytics

class WalletUnlinker(val base64Request: String, private val checksum: String) : UnlinkBehavior {

    private val disposables = CompositeDisposable()

    /**
     * Parsed on first use, which is the start analytics event fired when the request is
     * subscribed.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // Because the doOnSubscribe hook runs before the request emits, Loading always reaches the
        // listener before Complete or Error.
        disposables.add(
            WalletRequests.unlinkWallet(base64Request, checksum, Wallet.ALRALIN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(UnlinkStartConsumer(unlinkWalletListener, this))
                .subscribe({ wallet ->
                    onUnlinked(this, unlinkWalletListener, wallet!!)
                }, { e ->
                    onUnlinkFailed(this, unlinkWalletListener, e)
                })
        )
    }

    /**
     * Private, so it is reached only through the companion startUnlink.
     */
    private fun startUnlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        unlinkWalletListener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.trackWalletEvent(
            authModel,
            "WalletDelinkStart",
            Wallet.ALRALIN.name,
            null
        )
    }

    private fun onUnlinked(
        unlinker: WalletUnlinker,
        unlinkWalletListener: ResponseListener<UnlinkResult>,
        wallet: UnlinkWalletMutation.UnlinkWallet
    ) {
        WalletAnalytics.INSTANCE.trackWalletEvent(
            unlinker.authModel,
            "WalletDelinkStatus",
            Wallet.ALRALIN.name,
            mapOf("Success" to true)
        )
        // The server's message becomes the UnlinkResult payload.
        unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(wallet.message)))
    }

    private fun onUnlinkFailed(
        unlinker: WalletUnlinker,
        unlinkWalletListener: ResponseListener<UnlinkResult>,
        e: Throwable
    ) {
        WalletAnalytics.INSTANCE.trackWalletEvent(
            unlinker.authModel,
            "WalletDelinkStatus",
            Wallet.ALRALIN.name,
            mapOf("Success" to false)
        )
        // The throwable goes to the listener unchanged after the failure event is logged.
        unlinkWalletListener.onEvent(Response.Error(e))
    }

    /**
     * Lets UnlinkStartConsumer, which holds only an instance reference, reach the private
     * startUnlink.
     */
    companion object {
        // Reports the loading state and logs the start event when the request begins.
        fun startUnlink(listener: ResponseListener<UnlinkResult>, unlinker: WalletUnlinker) =
            unlinker.startUnlink(listener)
    }

    /**
     * Cancels pending requests. A disposed CompositeDisposable disposes anything added later, so
     * later unlinkWallet calls deliver nothing.
     */
    override fun dispose() {
        disposables.dispose()
    }
}
