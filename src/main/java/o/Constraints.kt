/*
 * Charges a MobiKwik wallet through an auto-debit request and reports progress to a
 * ResponseListener. startAutoDebit sends the encoded request and checksum on an IO thread. On
 * subscribe it emits Loading and a start analytics event, and it handles the reply on the main
 * thread. A reply without a charge URL is turned into a PaymentResult and delivered as Complete. A
 * reply with a charge URL opens a charge screen when an activity and request code were given, and
 * failures send status analytics and an Error. The subscription is held until dispose is called.
 */
package o

import android.app.Activity
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet.MOBIKWIK
import com.alralin.graphql.api.WalletAutoDebitMutation
import core.WalletRequests as AutoDebitRequestBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.DependencyNode.Type.toPaymentResult
import o.WalletRequests as ChargeActivityLauncher
import sdk.WalletAnalytics

/**
 * MobikwikCancellable Auto Debit Operation Request
 *
 * Used this Operation to charge the MobiKwik Wallet User when he is about to make payment for certain transactions
 *
 */
class Constraints(
    private val activity: Activity?,
    private val requestCode: Int?,
    val base64Request: String,
    private val checksum: String,
    private val extras: ArrayList<String>?,
    val amount: Double?
) : CancelBehavior {

    /**
     * Holds the auto-debit subscription so that dispose() can cancel an in-flight request.
     */
    private val disposables = CompositeDisposable()

    /**
     * Decoded from base64Request on first use and shared by every analytics call below.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    /**
     * Inside the doOnSubscribe lambda, this is the Constraints instance, so the two-argument
     * companion startAutoDebit runs before the request is sent.
     */
    override fun startAutoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        disposables.add(AutoDebitRequestBuilder
            .autoDebit(base64Request, checksum, MOBIKWIK, extras)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { startAutoDebit(autoDebitListener, this) }
            .subscribe({
                handleDebit(it!!, autoDebitListener)
            }, {
                handleError(autoDebitListener, it)
            }))
    }

    /**
     * A blank chargeUrl means the reply already carries the final outcome; otherwise the user must
     * finish the charge on the charge URL screen.
     */
    private fun handleDebit(it: WalletAutoDebitMutation.WalletAutoDebit, autoDebitListener: ResponseListener<PaymentResult>) {
        var isSuccess = false
        // Analytics count the charge as successful only when the converted status equals 1.
        if (it.chargeUrl.isNullOrBlank()) {
            it.paymentResult?.let { paymentResult ->
                paymentResult.toPaymentResult()?.let { result ->
                    WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, MOBIKWIK.name, result.status == 1, it.message)
                    autoDebitListener.onEvent(Response.Complete(result))
                    isSuccess = true
                }
            }

            // This is reached when paymentResult is null or toPaymentResult returned null, and it
            // reports an unknown error.
            if (isSuccess.not())
                handleError(autoDebitListener, ErrorResult.unknown())
        } else if (activity != null && requestCode != null) {
            ChargeActivityLauncher.charge(activity, requestCode, it.chargeUrl,
                MOBIKWIK, base64Request, checksum, extras, amount)
        } else {
            // This path sends the Error directly and, unlike handleError, sends no status
            // analytics.
            autoDebitListener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    /**
     * After disposal a pending request delivers no further events to the listener.
     */
    override fun dispose() {
        disposables.dispose()
    }

    companion object {

        /**
         * The start event is chosen by comparing amounts: with amount 150 and authModel.amount
         * 100, a charge start is tracked, while with amount 60 a recharge start with shortfall 40
         * is tracked.
         */
        fun startAutoDebit(listener: ResponseListener<PaymentResult>, constraints: Constraints) {
            listener.onEvent(Response.Loading)
            if (constraints.isAmountInsufficient)
                WalletAnalytics.INSTANCE.trackWalletChargeStart(constraints.authModel, MOBIKWIK.name, constraints.amount)
            else
                WalletAnalytics.INSTANCE.trackWalletRechargeStart(constraints.authModel, MOBIKWIK.name, constraints.shortfall)
        }
    }

    /**
     * A null amount counts as 0.0, so this is false unless authModel.amount is negative.
     */
    private val isAmountInsufficient: Boolean
        get() = (amount ?: 0.0) > authModel.amount

    /**
     * For example, authModel.amount 100 minus amount 30 gives 70; the value is negative when
     * amount is larger.
     */
    private val shortfall: Double
        get() = authModel.amount - (amount ?: 0.0)

    /**
     * The same amount comparison as at start picks whether a failed charge or a failed recharge is
     * tracked, before the Error reaches the listener.
     */
    private fun handleError(listener: ResponseListener<PaymentResult>, it: Throwable) {
        if (isAmountInsufficient)
            WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, MOBIKWIK.name, false, null)
        else
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, MOBIKWIK.name, false, null, shortfall)

        listener.onEvent(Response.Error(it))
    }
}
