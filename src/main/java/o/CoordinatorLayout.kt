package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import core.WalletRequests
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sdk.WalletAnalytics

/**
 * MobiKwik's unlinking (the name o/WalletVariant gives it): the server drops the link, the
 * delink start and status are tracked and the listener gets the server's message.
 */
class CoordinatorLayout(val base64Request: String, private val checksum: String) : UnlinkBehavior {

    private val disposables = CompositeDisposable()

    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        disposables.add(
            WalletRequests.unlinkWallet(base64Request, checksum, Wallet.MOBIKWIK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ResponseState(unlinkWalletListener, this))
                .subscribe({
                    track(true)
                    unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(it?.message)))
                }, {
                    track(false)
                    unlinkWalletListener.onEvent(Response.Error(it))
                })
        )
    }

    private fun track(success: Boolean) =
        WalletAnalytics.INSTANCE.trackWalletEvent(authModel, "WalletDelinkStatus", Wallet.MOBIKWIK.name, mapOf("Success" to success))

    override fun dispose() = disposables.dispose()

    companion object {
        /** The unlink's start (o/ResponseState runs it on subscribe): Loading, and the delink start is tracked. */
        @JvmStatic
        fun valueOf(unlinkWalletListener: ResponseListener<UnlinkResult>, layout: CoordinatorLayout) {
            unlinkWalletListener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.trackWalletEvent(layout.authModel, "WalletDelinkStart", Wallet.MOBIKWIK.name, null)
        }
    }
}
