/*
 * Unlinks a wallet through WalletService as an RxJava call and reports Loading, Complete or Error
 * to a ResponseListener, tracking a start event and a status event in analytics. unlinkWallet runs
 * the request on the io scheduler, delivers results on the Android main thread and calls
 * startUnlink on subscription. The subscription stays in the DisposableBag until dispose is
 * called. The AuthModel used for analytics is built lazily from the request payload.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation
import common.DisposableBag
import core.WalletRequests as WalletService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sdk.WalletAnalytics

class WalletDelinker(
    private val base64Request: String,
    private val checksum: String
) : UnlinkBehavior {
    private val reader = DisposableBag()
    /**
     * Built from base64Request through asAuthModel on first use, which is the start analytics
     * event at subscription.
     */
    private val authModel: AuthModel by lazy { requestPayload().asAuthModel() }

    fun requestPayload(): String {
        return base64Request
    }

    /**
     * Each call adds a new subscription to the bag without cancelling earlier ones, and
     * startUnlink runs when subscribed, so Loading and the start event come before any result.
     */
    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        reader.add(
            WalletService
                .unlinkWallet(base64Request, checksum, Wallet.PHONEPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { startUnlink(unlinkWalletListener) }
                .subscribe({ onUnlinkSuccess(unlinkWalletListener, it!!) }, { onUnlinkError(unlinkWalletListener, it) })
        )
    }

    private fun startUnlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        unlinkWalletListener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.trackWalletEvent(
            authModel,
            "WalletDelinkStart",
            Wallet.PHONEPE.name,
            null
        )
    }

    private fun onUnlinkSuccess(
        unlinkWalletListener: ResponseListener<UnlinkResult>,
        wallet: UnlinkWalletMutation.UnlinkWallet
    ) {
        // The success status is tracked before the listener receives Complete with the mutation's
        // message.
        WalletAnalytics.INSTANCE.trackWalletEvent(
            authModel,
            "WalletDelinkStatus",
            Wallet.PHONEPE.name,
            hashMapOf<String, Any>("Success" to true)
        )
        unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(wallet.message)))
    }

    private fun onUnlinkError(
        unlinkWalletListener: ResponseListener<UnlinkResult>,
        throwable: Throwable
    ) {
        // The failure status is tracked, and the throwable then goes to the listener unchanged.
        WalletAnalytics.INSTANCE.trackWalletEvent(
            authModel,
            "WalletDelinkStatus",
            Wallet.PHONEPE.name,
            hashMapOf<String, Any>("Success" to false)
        )
        unlinkWalletListener.onEvent(Response.Error(throwable))
    }

    /**
     * Disposing the bag cancels every unlink subscription it holds, so no listener callbacks fire
     * afterwards.
     */
    override fun dispose() = reader.dispose()
}
