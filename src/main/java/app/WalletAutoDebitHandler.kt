/*
 * Runs one wallet auto-debit request and reports its progress to a ResponseListener as Loading,
 * then Complete or Error. The request runs on the RxJava io scheduler and its result is handled on
 * the Android main thread. The subscription is kept in a CompositeDisposable that dispose()
 * clears. A debit without a charge URL is turned into a PaymentResult, while one with a URL is
 * passed to chromeCustomTabs.charge along with the activity and request code. Analytics events are
 * chosen by comparing the requested amount with the amount in the AuthModel decoded from
 * base64Request.
 */
package app

import android.app.Activity
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import core.WalletRequests as AutoDebitApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.DependencyNode.Type.toPaymentResult
import o.CancelBehavior
import o.DeviceInfo
import o.WalletRequests as chromeCustomTabs
import sdk.WalletAnalytics

/**
 * Used to process payments through the wallet auto-debit flow.
 *
 * @property activity the activity used to open the charge URL
 * @property requestCode the request code used when opening the charge URL
 * @property base64Request a Base64 encoded string of the request data
 * @property checksum the checksum of the request data
 */
class WalletAutoDebitHandler(
    private val activity: Activity?,
    private val requestCode: Int?,
    val base64Request: String,
    private val checksum: String,
    private val tags: ArrayList<String>?,
    val amount: Double?
) : CancelBehavior {

    private val reader = CompositeDisposable()
    /**
     * Decoded from base64Request only on first access, which happens in the analytics call inside
     * startLoading.
     */
    private val authModelLazy = lazy {
        base64Request.asAuthModel()
    }
    private val authModel: AuthModel by authModelLazy

    override fun startAutoDebit(autoDebitListener: ResponseListener<PaymentResult>) {
        reader.add(
            AutoDebitApi.autoDebit(
            base64Request,
            checksum,
            Wallet.ALRALIN,
            tags,
            DeviceInfo.deviceId(),
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { startLoading(autoDebitListener) }
            .subscribe(
                { handleDebit(it!!, autoDebitListener) }
            ) {
                // Errors from the request itself go straight to the listener, without the failure
                // analytics that handleFailure sends.
                autoDebitListener.onEvent(Response.Error(it))
            }
        )
    }

    private fun startLoading(autoDebitListener: ResponseListener<PaymentResult>) {
        autoDebitListener.onEvent(Response.Loading)
        if (isBalanceInsufficient()) {
            WalletAnalytics.INSTANCE.trackWalletChargeStart(authModel, Wallet.ALRALIN.name, amount)
        } else {
            WalletAnalytics.INSTANCE.trackWalletRechargeStart(authModel, Wallet.ALRALIN.name, balanceDifference())
        }
    }

    private fun handleDebit(debit: WalletAutoDebitMutation.WalletAutoDebit, autoDebitListener: ResponseListener<PaymentResult>) {
        // With no chargeUrl, the outcome comes from paymentResult, and success is tracked only
        // when its status converts to 1; if paymentResult or its conversion is null, handleFailure
        // reports an unknown error.
        if (debit.chargeUrl.isNullOrBlank()) {
            debit.paymentResult?.toPaymentResult()?.also { result ->
                WalletAnalytics.INSTANCE.trackWalletChargeStatus(
                    authModel,
                    Wallet.ALRALIN.name,
                    (result.status?.toInt() == 1),
                    debit.message
                )
                autoDebitListener.onEvent(Response.Complete(result))
            } ?: handleFailure(autoDebitListener, ErrorResult.unknown())
        } else {
            val chargeUrl = debit.chargeUrl + "&platform=app&device=android"
            // On this path no Complete event is sent from here; without an activity or a request
            // code the listener gets an unknown error instead.
            if (activity != null && requestCode != null) {
                chromeCustomTabs.charge(
                    activity,
                    requestCode,
                    chargeUrl,
                    Wallet.ALRALIN,
                    base64Request,
                    checksum,
                    tags,
                    amount
                )
            } else {
                autoDebitListener.onEvent(Response.Error(ErrorResult.unknown()))
            }
        }
    }

    private fun handleFailure(autoDebitListener: ResponseListener<PaymentResult>, error: Throwable) {
        if (isBalanceInsufficient()) {
            WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, Wallet.ALRALIN.name, false, null)
        } else {
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(
                authModel,
                Wallet.ALRALIN.name,
                false,
                null,
                balanceDifference()
            )
        }
        autoDebitListener.onEvent(Response.Error(error))
    }

    /**
     * A null amount counts as 0.0; for example, an amount of 150 against an AuthModel amount of
     * 100 gives true, while 40 gives false.
     */
    private fun isBalanceInsufficient(): Boolean {
        return (amount ?: 0.0) > authModel.amount
    }

    private fun balanceDifference(): Double {
        // For example, an AuthModel amount of 100 and an amount of 40 give 60; the result is
        // negative whenever isBalanceInsufficient is true.
        return authModel.amount - (amount ?: 0.0)
    }

    override fun dispose() {
        reader.dispose()
    }
}
