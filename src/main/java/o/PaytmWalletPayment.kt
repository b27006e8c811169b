/*
 * Runs a Paytm wallet charge as a server call, then a Paytm screen, then a second server call.
 * charge decodes the base64 request into an auth model, asks the GraphQL backend to create a Paytm
 * order, and launches the Paytm transaction with the returned token. The outcome comes back either
 * through the WebViewCallback or through onActivityResult with request code 777. Successful
 * outcomes go to verifyTransaction, which has the backend confirm the payment and reports Complete
 * or Error to the listener stored by charge. Analytics events are sent at each stage, and release
 * cancels pending calls.
 */
package o

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.disposables.CompositeDisposable
import network.DependencyNode.Type.toPaymentResult
import sdk.WalletAnalytics
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import o.IoSchedulers
import o.UiSchedulers

class PaytmWalletPayment(val base64Request: String, private val checksum: String, private val ids: ArrayList<String>?,
                         private val discount: Double?) : ActivityPaymentHandler {

    /**
     * Set only in charge; events raised before charge are dropped by the safe calls.
     */
    private var listener: ResponseListener<PaymentResult>? = null
    /**
     * Holds both network subscriptions so that release can cancel them together.
     */
    private val disposable = CompositeDisposable()
    /**
     * Decoded once, on first use, and then shared by the analytics calls and both requests.
     */
    private val authModel by lazy {
        base64Request.asAuthModel()
    }

    private fun notifyLoading() {
        listener?.onEvent(Response.Loading)
    }

    override fun charge(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        listener = chargeWalletListener
        WalletAnalytics.trackPaytmPaymentInit(authModel)
        // Missing success or failure URLs and a missing order number are sent as empty strings.
        disposable.add(NetworkClient.graphQlInterface.createPaytmOrder(authModel.accountKey,
            authModel.merchantKey,
            customerOf(authModel),
            authModel.postPaymentUrl?.success ?: "",
            authModel.postPaymentUrl?.failure ?: "",
            authModel.orderNumber ?: "",
            authModel.amount,
            checksum,
            base64Request,
            ids)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // doOnSubscribe runs when the request starts, so the start event and Loading come
                // before any result.
                WalletAnalytics.INSTANCE.trackWalletRechargeStart(authModel, Wallet.PAYTM.name, discountValue)
                chargeWalletListener.onEvent(Response.Loading)
            }
            .subscribe({
                WalletAnalytics.trackAmazonPayEvent(authModel, "Success", "PaytmPaymentInitStatus", it.createPaytmOrder.transactionRefNumber)
                // Paytm is opened only after the backend has returned a transaction token.
                openPaytm(activity, it)
            }, {
                // If order creation fails, the recharge is logged as failed, Paytm is never opened
                // and the throwable goes to the listener.
                WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, false, null, discountValue)
                WalletAnalytics.trackAmazonPayEvent(authModel, "Failed", "PaytmPaymentInitStatus", null)
                chargeWalletListener.onEvent(Response.Error(it))
            }))
    }

    private fun openPaytm(activity: Activity, data: PaytmOrderMutation.Data) {
        with(data.createPaytmOrder) {
            // The amount is passed as text because the Paytm request takes a String.
            startPaytm(activity,
                transactionRefNumber,
                merchantId,
                txnToken,
                amount.toString(),
                callbackUrl)
        }

    }

    private fun startPaytm(activity: Activity, transactionRefNumber: String, merchantId: String, txnToken: String, amount: String, callbackUrl: String) {
        WalletAnalytics.trackPaytmPaymentStart(authModel, transactionRefNumber)
        // Only onResponse leads to verification. Every other outcome goes to fail: no network
        // gives FE001, errors and failures give FE004, and cancel gives the user-cancelled result.
        val callback = object : WebViewCallback {
            override fun onResponse(bundle: Bundle) {
                val jsonParams = MapParser.bundleToJson(bundle)
                // The result bundle is turned into JSON text and verified under the reference
                // number returned by order creation.
                verifyTransaction(jsonParams.toString(), transactionRefNumber)
            }

            override fun onNoNetwork() {
                fail(ErrorResult("FE001", "No network connection"))
            }

            override fun onError(inErrorMessage: String) {
                fail(ErrorResult("FE004", inErrorMessage))
            }

            override fun onWebError(inErrorMessage: String) {
                fail(ErrorResult("FE004", inErrorMessage))
            }

            override fun onHttpError(inErrorCode: Int, inErrorMessage: String, inFailingUrl: String) {
                fail(ErrorResult("FE004", "$inErrorCode : $inErrorMessage : $inFailingUrl"))
            }

            override fun onCancel() {
                fail(ErrorResult.userCancelled())
            }

            override fun onFailure(s: String, bundle: Bundle) {
                fail(ErrorResult("FE004", "Transaction failed"))
            }

        }
        // Request code 777 is the one that onActivityResult checks.
        PaytmTransaction(PaytmOrderRequest(transactionRefNumber, merchantId, txnToken, amount, callbackUrl), callback)
            .start(activity, 777)
    }

    // Handles the result of the Paytm screen started with request code 777.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored, so other screens of the host activity are
        // unaffected.
        if (requestCode == 777) {
            var verificationJson = MapParser.resultToJson(resultCode, data)
            // Null data, a missing "response" extra or a blank string gives ""; optString also
            // gives "" when ORDERID is absent, as with the response "{}".
            val orderId = data?.getStringExtra("response")?.let {
                if (!it.isBlank()) {
                    JSONObject(it).optString("ORDERID")
                } else {
                    ""
                }
            } ?: ""
            // Without an order id there is nothing to verify, so the result is reported as a
            // failed transaction.
            if (orderId.isEmpty()) {
                fail(ErrorResult("FE004", "Transaction failed"))
            } else {
                // On this path the reference number comes from the Paytm result rather than from
                // order creation.
                verifyTransaction(verificationJson.toString(), orderId)
            }
        }
    }

    /**
     * Sends the Paytm result JSON and the reference number for server-side checking; Loading is
     * emitted on subscribe, and the reply is handled on the main thread.
     */
    fun verifyTransaction(verifyJson: String, transactionRefNumber: String) {
        WalletAnalytics.trackPaytmPaymentEnd(authModel, "Success", verifyJson, null, transactionRefNumber)
        disposable.add(NetworkClient.graphQlInterface.verifyAndUpdateTxn(authModel.accountKey, authModel.merchantKey, transactionRefNumber, verifyJson)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { notifyLoading() }
            .subscribe({ data ->
                handleVerify(data, transactionRefNumber)
            }, {
                handleVerifyError(it)
            }))

    }

    private fun handleVerify(data: VerifyAndUpdateTxnMutation.Data, transactionRefNumber: String) {
        // The status flag only sets the analytics label; what the listener receives depends on
        // paymentResult.
        val status = if (data.verifyAndUpdateTxn.status) "Success" else "Failed"
        WalletAnalytics.trackAmazonPayEvent(authModel, status, "PaytmPaymentStatus", transactionRefNumber)
        data.verifyAndUpdateTxn.paymentResult?.let {
            // The recharge counts as successful only when the result status converts to 1, so a
            // status of 0 or null is logged as a failure.
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, it.status?.toInt() == 1, it.subStatusName, discountValue)
            listener?.onEvent(Response.Complete(it.toPaymentResult()))
        } ?: listener?.onEvent(Response.Error(ErrorResult.unknown()))
    }

    private fun handleVerifyError(error: Throwable) {
        // Covers network or GraphQL errors from the verification request.
        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, false, null, discountValue)
        WalletAnalytics.trackAmazonPayEvent(authModel, "Failed", "PaytmPaymentStatus", null)
        listener?.onEvent(Response.Error(error))
    }

    override fun release() {
        // A disposed CompositeDisposable at once disposes anything added later, so calling charge
        // or verifyTransaction after release starts nothing useful.
        disposable.dispose()
    }


    /**
     * Shared failure path for callback errors, cancellation and a missing order id. It logs the
     * message to analytics before notifying the listener.
     */
    fun fail(e: ErrorResult) {
        WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PAYTM.name, false, e.message, discountValue)
        WalletAnalytics.trackPaytmPaymentEnd(authModel, "Failed", null, e.message, null)
        listener?.onEvent(Response.Error(e))
    }

    private val discountValue: Double
        get() {
            // Recomputed on each read, with a null discount treated as 0; for example, amount
            // 500.0 and discount 50.0 give 450.0.
            return authModel.amount - (discount ?: 0.0)
        }

    companion object {
        private fun customerOf(model: AuthModel): Customer {
            // Phone, email and meta are wrapped with Input.fromNullable so that null values can be
            // sent.
            return Customer(model.customer.id, Input.fromNullable(model.customer.phone), Input.fromNullable(model.customer.email), Input.fromNullable(model.customer.meta))
        }
    }
}
