/*
 * Runs a Paytm wallet auto-debit request and reports its progress to a listener and to wallet
 * analytics. startAutoDebit runs the request on an IO thread and delivers results on the Android
 * main thread, emitting Loading and a charge-start event on subscribe. A mappable payment result
 * yields Complete; anything else goes through handleError, which tracks a failed charge and emits
 * Error.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import core.WalletRequests
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.DependencyNode.Type.toPaymentResult
import sdk.WalletAnalytics

internal class PaytmAutoDebit(
        val base64Request: String,
        private val checksum: String,
        private val extras: ArrayList<String>?,
        val amount: Double?) : CancelBehavior {
    /**
     * Once disposed, any later subscription added here is disposed at once, so startAutoDebit has
     * no effect after dispose.
     */
    private val disposables = CompositeDisposable()

    // Parsed from the request only when first needed for analytics.
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun startAutoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        // doOnSubscribe fires before any result, so Loading always reaches the listener ahead of
        // Complete or Error.
        disposables.add(WalletRequests.autoDebit(base64Request, checksum, Wallet.PAYTM, extras)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onLoading(autoDebitListener, this) }
                .subscribe(
                        { handleDebit(it!!, autoDebitListener) },
                        { handleError(autoDebitListener, it) }
                ))
    }

    // A debit without a mappable payment result is reported as an unknown error.
    private fun handleDebit(debit: WalletAutoDebitMutation.WalletAutoDebit, listener: ResponseListener<PaymentResult>) {
        (debit.paymentResult?.let { it.toPaymentResult() })?.let {
            // The charge counts as successful only when status converts to 1; a null status counts
            // as failed.
            WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, Wallet.PAYTM.name, it.status?.toInt() == 1, debit.message)
            listener.onEvent(Response.Complete(it))
        } ?: let {
            // Reached when paymentResult is null or its conversion yields null.
            handleError(listener, ErrorResult.unknown())
        }
    }

    private fun handleError(listener: ResponseListener<PaymentResult>, e: Throwable) {
        // The failure is tracked with a null message.
        WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, Wallet.PAYTM.name, false, null)
        listener.onEvent(Response.Error(e))
    }

    override fun dispose() {
        disposables.dispose()
    }

    companion object {
        /**
         * The instance is passed in explicitly so its lazily parsed authModel and amount can be
         * read.
         */
        private fun onLoading(autoDebitListener: ResponseListener<PaymentResult>, intercept: PaytmAutoDebit) {
            autoDebitListener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.trackWalletChargeStart(intercept.authModel, Wallet.PAYTM.name, intercept.amount)
        }
    }

}
