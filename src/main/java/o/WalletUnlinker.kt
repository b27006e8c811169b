/*
 * Unlinks the PAYTM wallet for a base64-encoded request and reports progress to a
 * ResponseListener. unlinkWallet runs the request on the io scheduler and delivers results on the
 * Android main thread. The listener gets Loading on subscribe, then either Complete or Error. Each
 * stage is also tracked in WalletAnalytics with an AuthModel parsed lazily from base64Request.
 * Subscriptions collect in one CompositeDisposable until dispose is called.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation
import core.WalletRequests
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sdk.WalletAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers

class WalletUnlinker(val base64Request: String, private val checksum: String) :
    UnlinkBehavior {

    /**
     * Holds every unlinkWallet subscription so that one dispose call cancels them all; anything
     * added after that is disposed at once.
     */
    private val reader = CompositeDisposable()

    /**
     * Parsed on the first analytics event, then reused for every later one.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        reader.add(
            WalletRequests.unlinkWallet(base64Request, checksum, Wallet.PAYTM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Fires before the io work is scheduled, so the listener sees Loading ahead of
                    // any result.
                    notifyStart(unlinkWalletListener, this)
                }
                .subscribe(
                    { wallet ->
                        success(this, unlinkWalletListener, wallet!!)
                    },
                    { e ->
                        failure(this, unlinkWalletListener, e)
                    }
                )
        )
    }

    override fun dispose() = reader.dispose()

    companion object {

        private fun notifyStart(
            unlinkWalletListener: ResponseListener<UnlinkResult>,
            unlinker: WalletUnlinker
        ) {
            unlinkWalletListener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.trackWalletEvent(
                unlinker.authModel,
                "WalletDelinkStart",
                Wallet.PAYTM.name,
                null
            )
        }

        private fun success(
            unlinker: WalletUnlinker,
            unlinkWalletListener: ResponseListener<UnlinkResult>,
            wallet: UnlinkWalletMutation.UnlinkWallet
        ) {
            // Success and failure log the same event name and differ only in the Success flag.
            WalletAnalytics.INSTANCE.trackWalletEvent(
                unlinker.authModel,
                "WalletDelinkStatus",
                Wallet.PAYTM.name,
                mapOf(
                    "Success" to true
                )
            )

            // The mutation's message becomes the UnlinkResult handed to the listener.
            unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(wallet.message)))
        }

        private fun failure(
            unlinker: WalletUnlinker,
            unlinkWalletListener: ResponseListener<UnlinkResult>,
            e: Throwable
        ) {
            WalletAnalytics.INSTANCE.trackWalletEvent(
                unlinker.authModel,
                "WalletDelinkStatus",
                Wallet.PAYTM.name,
                mapOf(
                    "Success" to false
                )
            )

            // The throwable is passed on unchanged after the failure is tracked.
            unlinkWalletListener.onEvent(Response.Error(e))
        }

    }
}
