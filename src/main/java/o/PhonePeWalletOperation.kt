/*
 * Starts a PhonePe wallet top-up and relays its outcome to a listener. charge sends the add-money
 * request built from the decoded request model, opens the returned redirect URL in another
 * activity with request code 9002, and reports Loading or Error. The host must pass that
 * activity's result to handleActivityResult. handleActivityResult starts auto-debit through the
 * supplied CancelBehavior and forwards its events to the listener stored by charge, so charge has
 * to run first. release cancels a request still in flight.
 */
package o

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input as OptionalValue
import common.WalletMappers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sdk.WalletAnalytics

class PhonePeWalletOperation(
    val base64Request: String,
    private val checksum: String,
    private val installmentCount: Int?,
    private val amountOverride: Double?
) :
    ActivityPaymentHandler {

    /**
     * Holds the request subscription so that release can dispose it.
     */
    private val dispatcher = CompositeDisposable()
    /**
     * Built from base64Request with asAuthModel on first use, then reused for the request, the
     * analytics calls and remainingAmount.
     */
    private val model by lazy { base64Request.asAuthModel() }
    /**
     * Kept for handleActivityResult. While it is null, events from auto-debit are dropped.
     */
    private var chargeListener: ResponseListener<PaymentResult>? = null

    private fun toCustomer(model: AuthModel): Customer {
        return Customer(
            id = model.customer.id,
            phone = OptionalValue.fromNullable(model.customer.phone),
            email = OptionalValue.fromNullable(model.customer.email),
            meta = OptionalValue.fromNullable(model.customer.meta)
        )
    }

    override fun charge(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        this.chargeListener = chargeWalletListener

        // Network work runs on the io scheduler and the callbacks run on the main thread, so the
        // listener and startActivityForResult are called on the UI thread. A null success URL or
        // order number is sent as an empty string.
        dispatcher.add(
            NetworkClient.graphQlInterface
                .addMoneyToWallet(
                    model.merchantKey,
                    model.accountKey,
                    checksum,
                    base64Request,
                    WalletMappers.toGraphQlWallet(Wallet.PHONEPE),
                    toCustomer(model),
                    model.amount,
                    model.postPaymentUrl?.success ?: "",
                    installmentCount,
                    model.orderNumber ?: ""
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs as soon as the subscription starts, before the request completes.
                    WalletAnalytics.INSTANCE.trackWalletRechargeStart(model, Wallet.PHONEPE.name, remainingAmount())
                    chargeWalletListener.onEvent(Response.Loading)
                }

                .subscribe({ money ->
                    openRedirect(activity, money!!.redirectUrl)
                }, { throwable ->
                    WalletAnalytics.INSTANCE.trackWalletRechargeStatus(
                        model,
                        Wallet.PHONEPE.name,
                        false,
                        null,
                        remainingAmount()
                    )

                    chargeWalletListener.onEvent(
                        Response.Error(throwable)
                    )
                }
                ))
    }

    override fun release() {
        dispatcher.dispose()
    }

    private fun openRedirect(activity: Activity, url: String) {
        val uri = Uri.parse(url)
        // 9002 must match the request code checked in handleActivityResult.
        activity.startActivityForResult(
            Intent(Intent.ACTION_VIEW, uri),
            9002
        )
    }

    /**
     * For example, amount 500.0 with amountOverride 200.0 gives 300.0; with no override it gives
     * the full 500.0.
     */
    private fun remainingAmount(): Double {
        return model.amount - (amountOverride ?: 0.0)
    }

    fun handleActivityResult(requestCode: Int, phonePeAutoDebitOperation: CancelBehavior) {
        // request code used when the redirect was opened
        if (requestCode == 9002) {
            // Complete and Error are rewrapped and Loading is passed on as is. Any other response
            // kind is not forwarded.
            phonePeAutoDebitOperation.startAutoDebit(object : ResponseListener<PaymentResult> {
                override fun onEvent(response: Response<PaymentResult>) {
                    if (response is Response.Complete) {
                        chargeListener?.onEvent(Response.Complete(response.data))
                    } else if (response is Response.Error) {
                        chargeListener?.onEvent(Response.Error(response.throwable))
                    } else if (response == Response.Loading) {
                        chargeListener?.onEvent(Response.Loading)
                    }
                }
            })
        }
    }

}
