/*
 * Creates a wallet order over the network, then either reports the result to a listener at once or
 * opens a charge flow in an activity. autoOrder runs the request on the io scheduler and delivers
 * its outcome on the main thread. It emits Loading and records a charge or recharge start,
 * depending on whether the balance covers the amount. A success goes to handleCreateOrderResult,
 * and a failure reaches the listener as Response.Error. The request subscription is kept in
 * disposables until dispose is called.
 */
package shared

import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.WalletCreateOrderMutation
import core.WalletRequests as OrderRequestFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.DependencyNode.Type.toPaymentResult as asPaymentResult
import o.AutoOrderBehavior
import o.DeviceInfo
import o.WalletRequests as PaymentLauncher
import sdk.WalletAnalytics

class WalletOrder(
    private val activity: Activity?,
    private val requestCode: Int?,
    val base64Request: String,
    private val checksum: String,
    val walletBalance: Double?
) : AutoOrderBehavior {

    /**
     * Holds the order subscription so dispose can cancel a request still in flight. Once disposed,
     * any subscription added later by autoOrder is disposed right away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Parsed from base64Request on first use, then reused by every analytics call and by the
     * balance checks.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun autoOrder(
        orderType: WalletOrderType,
        autoOrderListener: ResponseListener<PaymentResult>
    ) {
        disposables.add(
            OrderRequestFactory.createWalletOrder(
                base64Request,
                checksum,
                Wallet.ALRALIN,
                DeviceInfo.deviceId(),
                orderType = orderType
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading(autoOrderListener) }
                .subscribe({ data -> handleOrder(autoOrderListener, data) }) { e ->
                    notifyError(autoOrderListener, e)
                }
        )
    }

    private fun showLoading(autoOrderListener: ResponseListener<PaymentResult>) {
        autoOrderListener.onEvent(Response.Loading)
        // A balance above the amount is tracked as a charge start with the balance. Otherwise it
        // is a recharge start with the shortfall from remainingAmount.
        if (isBalanceAboveAmount()) {
            WalletAnalytics.INSTANCE.trackWalletChargeStart(
                authModel,
                Wallet.ALRALIN.name,
                walletBalance
            )
        } else {
            WalletAnalytics.INSTANCE.trackWalletRechargeStart(
                authModel,
                Wallet.ALRALIN.name,
                remainingAmount()
            )
        }
    }

    override fun dispose() {
        disposables.dispose()
    }

    private fun handleOrder(
        autoOrderListener: ResponseListener<PaymentResult>,
        data: WalletCreateOrderMutation.Data
    ) {
        handleCreateOrderResult(data.walletCreateOrder, autoOrderListener)
    }

    private fun notifyError(
        autoOrderListener: ResponseListener<PaymentResult>,
        e: Throwable
    ) {
        autoOrderListener.onEvent(Response.Error(e))
    }

    private fun handleCreateOrderResult(
        order: WalletCreateOrderMutation.WalletCreateOrder,
        listener: ResponseListener<PaymentResult>
    ) {
        // A null or blank chargeUrl means the order returned its result directly, with no charge
        // screen needed.
        if (order.chargeUrl.isNullOrBlank()) {
            val paymentResult = order.paymentResult?.asPaymentResult()
            if (paymentResult == null) {
                // A missing payment result becomes ErrorResult.unknown(), reported through
                // reportError so a failed status is also tracked.
                reportError(listener, ErrorResult.unknown())
            } else {
                WalletAnalytics.INSTANCE.trackWalletChargeStatus(
                    authModel,
                    Wallet.ALRALIN.name,
                    paymentResult.status?.toInt() == 1,
                    order.message
                )
                listener.onEvent(Response.Complete(paymentResult))
            }
        } else {
            // The charge screen needs both an activity and a request code, so a missing one ends
            // the order as an unknown error.
            if (activity == null || requestCode == null) {
                listener.onEvent(Response.Error(ErrorResult.unknown()))
            } else {
                // In this branch the listener receives no further event from this class, and the
                // outcome depends on the launched charge flow.
                PaymentLauncher.charge(
                    activity, requestCode, order.chargeUrl, Wallet.ALRALIN,
                    base64Request, checksum, null, walletBalance
                )
            }
        }
    }

    private fun reportError(
        listener: ResponseListener<PaymentResult>,
        e: Throwable
    ) {
        // Uses the same balance test as showLoading, so the failure is tracked on the same charge
        // or recharge path as the start.
        if (isBalanceAboveAmount()) {
            WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, Wallet.ALRALIN.name, false, null)
        } else {
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(
                authModel, Wallet.ALRALIN.name, false,
                null, remainingAmount()
            )
        }
        listener.onEvent(Response.Error(e))
    }

    /**
     * A missing balance counts as 0.0 and the test is strict. For example, a balance of 100.0
     * against an amount of 100.0 is not above, so it takes the recharge route.
     */
    private fun isBalanceAboveAmount() = (walletBalance ?: 0.0) > authModel.amount

    /**
     * For example, a balance of 30.0 and an amount of 80.0 give 50.0. A null balance gives the
     * full amount, and the result is negative when the balance exceeds the amount.
     */
    private fun remainingAmount() = authModel.amount - (walletBalance ?: 0.0)
}
