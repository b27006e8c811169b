/*
 * Runs a PhonePe wallet auto-debit call and turns its outcome into listener events and analytics.
 * startAutoDebit subscribes on an IO thread, delivers results on the main thread and sends Loading
 * on subscription; a converted payment result becomes Complete, while a missing result or a
 * failure becomes Error. Every path records a status event whose kind depends on whether threshold
 * exceeds the decoded request amount. dispose cancels a pending call through the shared
 * CompositeDisposable.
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
import core.WalletRequests as WalletApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.DependencyNode.Type.toPaymentResult
import sdk.WalletAnalytics

class PhonePeAutoDebitRequest(
        val base64Request: String,
        private val checksum: String,
        private val list: ArrayList<String>?,
        val threshold: Double?
) : CancelBehavior {

    companion object {
        /**
         * Sends Loading first; charge-start is tracked only when threshold exceeds the amount,
         * e.g. threshold 500.0 against amount 300.0.
         */
        private fun notifyLoading(autoDebitListener: ResponseListener<PaymentResult>, height: PhonePeAutoDebitRequest) {
            autoDebitListener.onEvent(Response.Loading)
            if (height.exceedsAmount()) {
                WalletAnalytics.INSTANCE.trackWalletChargeStart(height.authModel, Wallet.PHONEPE.name, height.threshold)
            }
        }

        private fun onDebit(height: PhonePeAutoDebitRequest, autoDebitListener: ResponseListener<PaymentResult>, debit: WalletAutoDebitMutation.WalletAutoDebit) = height.handleDebit(debit, autoDebitListener)

        private fun onError(height: PhonePeAutoDebitRequest, autoDebitListener: ResponseListener<PaymentResult>, e: Throwable) = height.reportError(autoDebitListener, e)
    }

    /**
     * Holds the subscription so dispose can cancel an in-flight debit.
     */
    private val reader = CompositeDisposable()

    /**
     * Decoded lazily from base64Request on first use, then reused by later analytics calls.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun startAutoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        reader.add(WalletApi.autoDebit(
                                base64Request,
                                checksum,
                                Wallet.PHONEPE,
                                list,
                                DeviceInfo.deviceId(),
                                BuildInfo.versionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { notifyLoading(autoDebitListener, this) }
                .subscribe(
                        { debit -> onDebit(this, autoDebitListener, debit!!) },
                        { e -> onError(this, autoDebitListener, e) }
                )
        )
    }

    private fun notifyStatus(status: Boolean, message: String?) {
        // Above threshold a charge status is logged; otherwise a recharge status with the amount
        // gap.
        if (exceedsAmount()) {
            WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, Wallet.PHONEPE.name, status, message)
        } else {
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PHONEPE.name, status, message, amountDifference())
        }
    }

    private fun handleDebit(debit: WalletAutoDebitMutation.WalletAutoDebit, listener: ResponseListener<PaymentResult>) {
        debit.paymentResult
                ?.let {
                    it.toPaymentResult()
                }
                ?.also {
                    // Success only when status converts to 1; a null status counts as failure.
                    val isWalletAutoDebitSuccess = (it.status?.toInt() == 1)
                    notifyStatus(isWalletAutoDebitSuccess, debit.message)
                    listener.onEvent(Response.Complete(it))
                } ?: run {
                    notifyStatus(false, null)
                    reportError(listener, ErrorResult.unknown())
                }
    }

    private fun reportError(listener: ResponseListener<PaymentResult>, e: Throwable) {
        notifyStatus(false, null)
        listener.onEvent(Response.Error(e))
    }

    /**
     * Null threshold counts as 0.0; threshold 500.0 with amount 300.0 gives true.
     */
    private fun exceedsAmount() = (threshold ?: 0.0) > authModel.amount

    /**
     * Amount minus threshold, null as 0.0: amount 300.0, threshold 200.0 gives 100.0.
     */
    private fun amountDifference() = authModel.amount - (threshold ?: 0.0)

    /**
     * Disposes the subscription so no later listener events are delivered.
     */
    override fun dispose() = reader.dispose()
}
