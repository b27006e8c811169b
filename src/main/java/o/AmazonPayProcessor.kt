/*
 * Runs one Amazon Pay charge. charge creates an order through a GraphQL mutation, and the reply
 * leads to one of three paths: it completes the payment at once, opens the hosted charge page in a
 * Custom Tab, or goes straight to transaction verification. After the page is used, the host
 * activity must pass its result to onActivityResult, which turns it into a verification call or a
 * failure. Each outcome reaches the ResponseListener stored by charge, with analytics events sent
 * along the way. The transaction id from the order reply is kept between these calls, and release
 * disposes any network call still running.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.amazon.apay.hardened.external.model.APayError
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input as OptionalValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.DependencyNode.Type.toPaymentResult
import sdk.WalletAnalytics

/**
 * Orchestrates the Amazon Pay payment flow: creates an order via GraphQL,
 * launches a Custom Tab for the hosted payment page, then verifies the
 * transaction after the user returns.
 */
internal class AmazonPayProcessor(
    val base64Request: String,
    private val checksum: String,
    private val extras: ArrayList<String>?,
    val partialAmount: Double?,
) : ActivityPaymentHandler {

    /**
     * The request string is decoded into an AuthModel only on first access, and that one instance
     * is reused by every method below.
     */
    private val authModelLazy: Lazy<AuthModel> = lazy { base64Request.asAuthModel() }
    private val authModel: AuthModel get() = authModelLazy.value
    /**
     * Set by charge. Each later callback reports through it, and the safe calls skip reporting
     * while it is still null.
     */
    private var chargeWalletListener: ResponseListener<PaymentResult>? = null
    /**
     * Holds both network calls so release can dispose them. Once it is disposed, RxJava disposes
     * any call added later right away.
     */
    private val subscription = CompositeDisposable()
    /**
     * Filled from the order reply. onActivityResult needs it to verify the payment, and charge
     * checks it to decide whether to send the init event.
     */
    private var transactionId: String? = null

    override fun charge(
        activity: Activity,
        chargeWalletListener: ResponseListener<PaymentResult>,
    ) {
        this.chargeWalletListener = chargeWalletListener
        // On a first charge no order has replied yet, so this init event is only sent when an
        // earlier order already stored a transaction id.
        transactionId?.let { WalletAnalytics.trackAmazonPayChargeBalanceInit(authModel, it) }

        val client = NetworkClient.graphQlInterface

        // A missing success URL, failure URL or order number is sent as an empty string.
        val subscription = client.createAmazonpayOrder(
            authModel.accountKey,
            authModel.merchantKey,
            customerOf(authModel),
            authModel.postPaymentUrl?.success ?: "",
            authModel.postPaymentUrl?.failure ?: "",
            authModel.orderNumber ?: "",
            authModel.amount,
            checksum,
            base64Request,
            extras,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs at subscription, before the request completes, so the listener always sees
                // Loading before any result.
                reportLoading(chargeWalletListener)
            }
            .subscribe(
                { data: AmazonpayOrderMutation.Data -> handleCreateOrder(activity, data) },
                { throwable: Throwable -> handleCreateError(throwable) }
            )
        // Adds to the outer field, not the local of the same name, so release can cancel the
        // request.
        this.subscription.add(subscription)
    }

    private fun reportLoading(listener: ResponseListener<PaymentResult>) {
        // Chooses between the charge-start and recharge-start events using isPartialPayment;
        // trackResult makes the same choice for the final status.
        if (isPartialPayment()) {
            WalletAnalytics.INSTANCE.trackWalletChargeStart(authModel, Wallet.AMAZONPAY.name, partialAmount)
        } else {
            WalletAnalytics.INSTANCE.trackWalletRechargeStart(authModel, Wallet.AMAZONPAY.name, remainingAmount())
        }
        listener.onEvent(Response.Loading)
    }

    private fun handleCreateError(throwable: Throwable) {
        WalletAnalytics.trackAmazonPayEvent(authModel, "Failed", "AmazonPayChargeBalanceStatus", null)
        fail(throwable)
    }

    private fun reportLoadingToListener() {
        chargeWalletListener?.onEvent(Response.Loading)
    }

    /**
     * Branches on the order reply. success means the payment is already settled. Otherwise a
     * non-empty chargeUrl sends the user to the hosted page. With neither, the transaction is
     * verified with no charge result.
     */
    private fun handleCreateOrder(activity: Activity, data: AmazonpayOrderMutation.Data) {
        val success = data.createAmazonpayOrder.success
        // Stored before branching so that a later onActivityResult can verify this same
        // transaction.
        transactionId = data.createAmazonpayOrder.transactionId
        WalletAnalytics.trackAmazonPayChargeBalance(authModel, success)

        // If success is true but paymentResult is null, the listener gets an unknown error.
        if (success) {
            val paymentResult = data.createAmazonpayOrder.paymentResult
            if (paymentResult != null) {
                WalletAnalytics.INSTANCE.trackWalletChargeStatus(
                    authModel,
                    Wallet.AMAZONPAY.name,
                    paymentResult.status != null && paymentResult.status!!.toInt() == 1,
                    data.createAmazonpayOrder.message
                )
                chargeWalletListener?.onEvent(Response.Complete(paymentResult.toPaymentResult()))
            } else {
                trackResult(false, null)
                chargeWalletListener?.onEvent(Response.Error(ErrorResult.unknown()))
            }
        } else if (!data.createAmazonpayOrder.chargeUrl.isNullOrEmpty()) {
            WalletAnalytics.trackAmazonPayChargeOthersInit(
                authModel,
                data.createAmazonpayOrder.transactionId
            )
            data.createAmazonpayOrder.chargeUrl?.let { url ->
                launchCustomTab(activity, url)
            }
        } else {
            verifyTransaction(null, data.createAmazonpayOrder.transactionId)
        }
    }

    private fun launchCustomTab(activity: Activity, chargeUrl: String) {
        val colorParams = buildColorParams(activity)
        val intent = buildIntent(colorParams)
        // The page's result returns to the activity, which must forward it to onActivityResult;
        // request code 2 is the value that method checks.
        activity.startActivityForResult(
            AmazonPayIntents.chargeIntent(
                CustomTabsAuthRequest.create(
                    activity, base64Request.asAuthModel().merchantKey, intent
                ),
                chargeUrl
            ),
            // Request code matched again in onActivityResult
            2
        )
    }

    private fun buildColorParams(context: Context): CustomTabColorSchemeParams {
        return CustomTabColorSchemeParams.Builder()
            .setToolbarColor(
                ContextCompat.getColor(
                    context,
                    com.alralin.commons.R.color.dpay_colorPrimary
                )
            )
            .build()
    }

    private fun buildIntent(colorParams: CustomTabColorSchemeParams): CustomTabsIntent {
        // The toolbar color is set only for the dark color scheme.
        return CustomTabsIntent.Builder()
            .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, colorParams)
            .build()
    }

    /**
     * chargeResult is null when the order needed no hosted page; otherwise it is the JSON of the
     * page result built in onActivityResult.
     */
    private fun verifyTransaction(chargeResult: String?, transactionId: String) {
        val subscription = NetworkClient.graphQlInterface
            .verifyAndUpdateTxn(
                authModel.accountKey,
                authModel.merchantKey,
                transactionId,
                chargeResult,
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Sends Loading again to the listener stored by charge.
                reportLoadingToListener()
            }
            .subscribe(
                { data: VerifyAndUpdateTxnMutation.Data ->
                    handleVerifyResult(data)
                },
                { throwable: Throwable ->
                    handleVerifyError(throwable)
                }
            )
        this.subscription.add(subscription)
    }

    private fun handleVerifyResult(data: VerifyAndUpdateTxnMutation.Data) {
        handleVerify(data)
    }

    private fun handleVerifyError(throwable: Throwable) {
        WalletAnalytics.trackAmazonPayEvent(authModel, "Failed", "AmazonPayChargeOthersVerifyStatus", null)
        fail(throwable)
    }

    /**
     * A reply without paymentResult is reported as an unknown error. With one, its status and
     * status name go to analytics before the listener gets Complete.
     */
    private fun handleVerify(data: VerifyAndUpdateTxnMutation.Data) {
        WalletAnalytics.INSTANCE.trackAmazonPayChargeVerify(authModel, data.verifyAndUpdateTxn.status)
        data.verifyAndUpdateTxn.paymentResult?.let { paymentResult ->
            trackResult(paymentResult.status != null && paymentResult.status!!.toInt() == 1, paymentResult.statusName)
            chargeWalletListener?.onEvent(
                Response.Complete(paymentResult.toPaymentResult())
            )
        } ?: run {
            trackResult(false, null)
            chargeWalletListener?.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    /**
     * Sends the final status to either the charge or the recharge event, matching the start event
     * chosen in reportLoading.
     */
    private fun trackResult(success: Boolean, message: String?) {
        if (isPartialPayment()) {
            WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, Wallet.AMAZONPAY.name, success, message)
        } else {
            WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.AMAZONPAY.name, success, message, remainingAmount())
        }
    }

    /**
     * Shared failure path for network errors, cancellation and SDK errors. It sends the failure
     * events, then passes the throwable itself to the listener.
     */
    private fun fail(throwable: Throwable) {
        trackResult(false, null)
        WalletAnalytics.trackAmazonPayChargeOthersStatus(authModel, "Failed", throwable.message, null)
        chargeWalletListener?.onEvent(Response.Error(throwable))
    }

    /**
     * Must be called from the host activity's own onActivityResult; any request code other than 2
     * is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2) {
            // A RESULT_CANCELED result is reported as a user cancellation.
            if (resultCode == Activity.RESULT_CANCELED) {
                fail(ErrorResult.userCancelled())
            } else {
                // When the intent holds no APayError, the result is treated as success: it is
                // converted to JSON, logged, and sent for verification.
                val aPayError = APayError.fromIntent(data)
                if (aPayError == null) {
                    val extractData = MapParser.resultToJson(resultCode, data)
                    WalletAnalytics.trackAmazonPayChargeOthersStatus(authModel, "Success", null, extractData.toString())

                    transactionId?.let { transactionId ->
                        verifyTransaction(extractData.toString(), transactionId)
                    } ?: run {
                        // Without a stored transaction id there is nothing to verify, so the
                        // listener gets an unknown error.
                        chargeWalletListener?.onEvent(Response.Error(ErrorResult.unknown()))
                    }
                } else {
                    // Parses the same intent a second time. If the SDK error yields a name, it
                    // becomes an ErrorResult with code FE003; otherwise an unknown error is
                    // reported.
                    val aPayError2 = APayError.fromIntent(data)
                    val sdkError: Throwable? =
                        aPayError2?.a?.name?.let { ErrorResult("FE003", it) }
                    fail(sdkError ?: ErrorResult.unknown())
                }
            }
        }
    }

    private fun isPartialPayment(): Boolean {
        // A null partialAmount counts as 0.0. With amount 100, a partial of 150 gives true, while
        // a partial of 40 or null gives false.
        return (partialAmount ?: 0.0) > authModel.amount
    }

    private fun remainingAmount(): Double {
        // A null partialAmount is treated as 0.0. Amount 100 with partial 40 gives 60, and a
        // partial above the amount gives a negative value.
        return authModel.amount - (partialAmount ?: 0.0)
    }

    override fun release() {
        // Cancels pending network calls so their callbacks no longer reach the listener.
        subscription.dispose()
    }

    /**
     * Copies the customer from authModel, wrapping phone, email and meta with Input.fromNullable
     * for the GraphQL Customer type.
     */
    private fun customerOf(authModel: AuthModel) = Customer(
        id = authModel.customer.id,
        phone = OptionalValue.fromNullable(authModel.customer.phone),
        email = OptionalValue.fromNullable(authModel.customer.email),
        meta = OptionalValue.fromNullable(authModel.customer.meta),
    )
}
