/*
 * Drives a UPI intent payment in two network steps. start emits Loading and sends a create-order
 * mutation. Its reply supplies a transaction reference and an intent URL, which open the chosen
 * UPI app for a result. handleResult turns the app's answer into JSON, logs it and sends it with
 * the stored reference to a verify mutation. Every outcome reaches the listener as Complete or
 * Error, and the activity and transactionRef fields carry state from the launch step to the result
 * step.
 */
package app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UpiApp
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.disposables.CompositeDisposable
import network.DependencyNode.Type.toPaymentResult
import o.NetworkClient
import o.ActivityResultJson as ResultParser
import o.PaymentTracker as PaymentLogger
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import o.IoSchedulers
import o.UiSchedulers

/**
 * Creates a UPI intent order, opens the chosen UPI app and verifies the transaction
 * once the app hands its result back.
 */
@Suppress("UNCHECKED_CAST")
class UpiIntentLauncher<T>(
    private val listener: ResponseListener<T>
) : PaymentHandler {

    /**
     * Both the GraphQL client and the disposable container are built on first use, through the
     * delegated properties below.
     */
    private val constraints = lazy { NetworkClient.graphQlInterface }
    private val readers = lazy { CompositeDisposable() }
    /**
     * Kept from launch so that openApp can start the UPI app once the order reply arrives. Nothing
     * here clears it.
     */
    private var activity: Activity? = null
    /**
     * Set only when order creation succeeds. If verify runs before that, an empty string is sent
     * as the reference.
     */
    private var transactionRef: String? = null

    private val constraint by constraints
    private val reader by readers

    fun start(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiApp: UpiApp,
        requestCode: Int
    ) {
        listener.onEvent(Response.Loading)
        launch(activity, base64Request, checksum, upiApp, requestCode)
    }

    override fun cancel() {
        // clear disposes the pending order and verify calls but leaves the container usable, so a
        // later start can add new subscriptions.
        reader.clear()
    }

    override fun handleResult(
        base64Request: String,
        resultCode: Int,
        data: Intent?
    ) {
        val response = ResultParser.toActivityResultJson(resultCode, data)

        PaymentLogger.upiPaymentEnd(
            base64Request,
            transactionRef,
            "UPI_INTENT",
            response.getString("resultCodeString"),
            response.get("responseData").toString()
        )

        // The whole parsed result, not just responseData, is sent for verification, together with
        // the reference saved in openApp.
        verify(base64Request, response.toString())
    }

    private fun launch(
        activity: Activity,
        base64Request: String,
        checksum: String,
        app: UpiApp,
        requestCode: Int
    ) {
        this.activity = activity
        // The auth model supplies the keys, customer and order fields. Missing post-payment URLs
        // and order number are sent as empty strings.
        val authModel = base64Request.asAuthModel()

        // The mutation runs on the io scheduler and its callbacks run on the main thread, so they
        // may start activities and notify the listener.
        reader.add(
            constraint.createUpiIntentOrder(
                authModel.accountKey,
                authModel.merchantKey,
                Customer(
                    authModel.customer.id,
                    Input.fromNullable(authModel.customer.phone),
                    Input.fromNullable(authModel.customer.email),
                    Input.fromNullable(authModel.customer.meta)
                ),
                authModel.postPaymentUrl?.success.orEmpty(),
                authModel.postPaymentUrl?.failure.orEmpty(),
                authModel.orderNumber.orEmpty(),
                authModel.amount,
                checksum,
                base64Request,
                app.displayName
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { data -> onOrderCreated(base64Request, app, requestCode, data) },
                    { error -> onOrderError(base64Request, error) }
                )
        )
    }

    private fun onOrderCreated(
        base64Request: String,
        app: UpiApp,
        requestCode: Int,
        data: CreateUPIIntentOrderMutation.Data
    ) {
        openApp(base64Request, data, app, requestCode)
    }

    private fun onOrderError(base64Request: String, error: Throwable) {
        // No order exists at this point, so the init status is logged without a transaction
        // reference.
        PaymentLogger.upiPaymentInitStatus(base64Request, null, "UPI_INTENT", "Failed")
        emitError(error)
    }

    private fun openApp(
        base64Request: String,
        data: CreateUPIIntentOrderMutation.Data,
        app: UpiApp,
        requestCode: Int
    ) {
        transactionRef = data.createUPIIntentOrder.transactionRefNumber
        PaymentLogger.upiPaymentInitStatus(base64Request, transactionRef, "UPI_INTENT", "Success")

        // The intent names the app's exact package and activity. The `!!` throws if the app has no
        // packageName.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            this.data = Uri.parse(data.createUPIIntentOrder.intentURL)
            setPackage(app.packageName)
            setClassName(app.packageName!!, app.activityName)
        }

        // The UPI app's answer comes back through the activity's result callback under the same
        // requestCode.
        activity?.startActivityForResult(intent, requestCode)
    }

    private fun verify(base64Request: String, responseJson: String) {
        val authModel = base64Request.asAuthModel()

        reader.add(
            constraint.verifyAndUpdateTxn(
                authModel.accountKey,
                authModel.merchantKey,
                transactionRef.orEmpty(),
                responseJson
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result -> onVerified(base64Request, result) },
                    { error -> onVerifyError(base64Request, error) }
                )
        )
    }

    private fun onVerified(
        base64Request: String,
        data: VerifyAndUpdateTxnMutation.Data
    ) {
        handleVerifiedResult(base64Request, data)
    }

    private fun onVerifyError(base64Request: String, error: Throwable) {
        // Only the failed call is logged here. There is no transaction status to report.
        PaymentLogger.upiPaymentStatus(base64Request, "UPI_INTENT", "Failed", null)
        emitError(error)
    }

    private fun handleVerifiedResult(
        base64Request: String,
        data: VerifyAndUpdateTxnMutation.Data
    ) {
        // The call itself is logged as Success, and the verified transaction status is logged
        // separately as Success or Failed.
        PaymentLogger.upiPaymentStatus(
            base64Request,
            "UPI_INTENT",
            "Success",
            if (data.verifyAndUpdateTxn.status) "Success" else "Failed"
        )

        val paymentResult = data.verifyAndUpdateTxn.paymentResult

        // The let yields null whenever paymentResult is null, which sends the unknown error below.
        // The cast of Complete to Response<T> is unchecked.
        val result = paymentResult?.let {
            listener.onEvent(
                Response.Complete(
                    it.toPaymentResult()
                ) as Response<T>
            )
        }

        // No payment result in the verification response
        if (result == null) {
            listener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    private fun emitError(error: Throwable) {
        listener.onEvent(Response.Error(error))
    }
}
