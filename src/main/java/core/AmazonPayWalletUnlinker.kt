/*
 * Unlinks an Amazon Pay wallet through a GraphQL mutation and reports the outcome to a listener.
 * unlinkWallet logs a start event, sends the mutation on an IO thread and delivers Loading, then
 * Complete or Error, on the main thread. Success and failure each record a WalletDelinkStatus
 * analytics event with a Success flag before the listener is notified. Every subscription is held
 * in one CompositeDisposable, so dispose cancels any request still running, and subscriptions
 * added after that are disposed at once.
 */
package core

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.NetworkClient
import o.UnlinkBehavior as WalletUnlinker
import sdk.WalletAnalytics

class AmazonPayWalletUnlinker(
        val base64Request: String,
        private val checksum: String
) : WalletUnlinker {

    private val requestHolder = CompositeDisposable()

    // The auth model is decoded from the base64 request on first use
    private val lazyModel: Lazy<AuthModel> = lazy { base64Request.asAuthModel() }
    /**
     * Every read goes through the lazy, so base64Request is decoded once and later reads reuse the
     * same AuthModel; if decoding throws, the exception reaches whichever read comes first, here
     * the start-event call in unlinkWallet.
     */
    private val authModel: AuthModel get() = lazyModel.value

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        WalletAnalytics.INSTANCE.trackAmazonPayDelinkStart(authModel)
        // The merchant key, account key and customer come from the decoded model, while the
        // checksum and the undecoded base64Request are sent as given.
        val request = NetworkClient.graphQlInterface
                .unlinkAmazonpayWallet(authModel.merchantKey,
                        authModel.accountKey,
                        authModel.customerOf(),
                        checksum,
                        base64Request
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                        // Report loading as soon as the request starts
                        onLoading(unlinkWalletListener)
                }
                .subscribe(
                        { data -> onUnlinked(this, unlinkWalletListener, data) },
                        { e -> onFailed(this, unlinkWalletListener, e) }
                )

        // Repeated calls each add their own subscription, and finished ones are not removed from
        // the holder.
        requestHolder.add(request)
    }

    private fun reportSuccess(listener: ResponseListener<UnlinkResult>, s: String?) {
        WalletAnalytics.INSTANCE.trackWalletEvent(authModel, WALLET_DELINK_STATUS, Wallet.AMAZONPAY.name, mapOf(
                eventKeySuccess to true
        ))
        // s is the server's message as received, possibly null, and it is wrapped unchanged in
        // UnlinkResult.
        listener.onEvent(Response.Complete(UnlinkResult(s)))
    }

    private fun reportFailure(e: Throwable, listener: ResponseListener<UnlinkResult>) {
        e.printStackTrace()
        WalletAnalytics.INSTANCE.trackWalletEvent(authModel, WALLET_DELINK_STATUS, Wallet.AMAZONPAY.name, mapOf(
                eventKeySuccess to false
        ))
        // The listener gets the original throwable, after the stack trace is printed and the
        // failure event is tracked.
        listener.onEvent(Response.Error(e))
    }

    override fun dispose() {
        requestHolder.dispose()
    }

    companion object {
        const val eventKeySuccess = "Success"
        private const val WALLET_DELINK_STATUS = "WalletDelinkStatus"

        private fun onLoading(unlinkWalletListener: ResponseListener<UnlinkResult>) {
            unlinkWalletListener.onEvent(Response.Loading)
        }

        private fun onUnlinked(
                constraint: AmazonPayWalletUnlinker,
                unlinkWalletListener: ResponseListener<UnlinkResult>,
                data: UnLinkAmazonpayWalletMutation.Data
        ) {
            // The message comes from the unlinkAmazonpayWallet field of the mutation's response
            // data.
            constraint.reportSuccess(unlinkWalletListener, data.unlinkAmazonpayWallet.message)
        }

        private fun onFailed(
                constraint: AmazonPayWalletUnlinker,
                unlinkWalletListener: ResponseListener<UnlinkResult>,
                e: Throwable
        ) {
            constraint.reportFailure(e, unlinkWalletListener)
        }

        /**
         * The customer id is passed as a plain value, while email, phone and meta are each wrapped
         * in Input.optional.
         */
        private fun AuthModel.customerOf() = Customer(
                id = customer.id,
                email = Input.optional(customer.email),
                phone = Input.optional(customer.phone),
                meta = Input.optional(customer.meta)
        )
    }
}
