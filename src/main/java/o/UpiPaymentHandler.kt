package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentInstrument
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.DependencyNode.Type.toPaymentResult
import o.ActivityResultJson as ResultParser
import o.PaymentTracker as UpiTracker

/** UPI payment handler for Google Pay. */
@Suppress("UNCHECKED_CAST")
internal class UpiPaymentHandler<T>(private val listener: ResponseListener<T>) : PaymentHandler {
    /**
     * Saved by startUpiOrder and read in onOrderCreated for the launch; it stays null until a
     * payment starts.
     */
    private var activity: Activity? = null
    private val service by lazy { NetworkClient.graphQlInterface }
    /**
     * Cleared rather than disposed by cancel, so the handler can still start another request
     * afterwards.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    private val gpayPackage = "com.google.android.apps.nbu.paisa.user"
    /**
     * Set from the created order and sent during verification; if no order was created on this
     * instance, an empty string is sent instead.
     */
    private var transactionRef: String? = null

    /**
     * Drops in-flight order and verification calls, so their callbacks never reach the listener.
     */
    override fun cancel() = disposables.clear()

    /**
     * Emits Loading and then, within the same call, the availability result; no network request is
     * made.
     */
    fun checkAvailability(context: Context, base64Request: String, checksum: String) {
        listener.onEvent(Response.Loading)
        publishAvailability(base64Request, context.isGPayInstalled())
    }

    override fun startPayment(
        activity: Activity,
        base64Request: String, checksum: String, requestCode: Int, upiApps: ArrayList<String>?
    ) {
        listener.onEvent(Response.Loading)
        startUpiOrder(activity, base64Request, checksum, requestCode)
    }

    override fun handleResult(base64Request: String, resultCode: Int, intent: Intent?) {
        // getJSONObject and getString throw if responseData or resultCodeString is missing, so the
        // parser must supply both.
        val responseJson = ResultParser.toActivityResultJson(resultCode, intent)
        val responseDataJson = responseJson.getJSONObject("responseData").toString()
        val resultCodeString =
            responseJson.getString("resultCodeString")
        // The end of the payment is tracked for every result code before branching.
        UpiTracker.gPayPaymentEnd(base64Request, responseDataJson, resultCodeString)

        // Activity.RESULT_OK is -1 and 0 is the value of Activity.RESULT_CANCELED, so both send
        // the JSON unchanged to server verification.
        if (resultCode == Activity.RESULT_OK || resultCode == 0) {
            // Verification is required in both the cases
            verifyTransaction(base64Request, responseJson.toString())
        } else if (resultCode == 1) {
            // For result code 1, the errorCode extra defaults to 8 when absent, and a null intent
            // gives a null code. Either way statusMessage returns its generic text unless the code
            // is 405 or 409, and the response is still verified. Any other result code is only
            // tracked and sends no event.
            val errorCode = intent?.getIntExtra("errorCode", 8)
            responseJson.put("statusCode", errorCode)
            responseJson.put("statusCodeString", statusMessage(errorCode))
            verifyTransaction(base64Request, responseJson.toString())
        }
    }

    private fun startUpiOrder(
        activity: Activity,
        base64Request: String,
        checksum: String,
        requestCode: Int
    ) {
        this.activity = activity
        // Customer fields come from the decoded request, and the nullable ones become
        // Input.fromNullable values.
        val auth = base64Request.asAuthModel()
        val merchantKey = auth.merchantKey
        val accountKey = auth.accountKey
        val email = Input.fromNullable(auth.customer.email)
        val phone = Input.fromNullable(auth.customer.phone)
        val id = auth.customer.id
        val meta = Input.fromNullable(auth.customer.meta)
        val customer = Customer(id = id, phone = phone, email = email, meta = meta)
        // A missing success URL, failure URL or order number is sent as an empty string.
        val successUrl = auth.postPaymentUrl?.success ?: ""
        val failureUrl = auth.postPaymentUrl?.failure ?: ""
        val orderId = auth.orderNumber ?: ""
        val amount = auth.amount
        val paymentInstrument = PaymentInstrument.GPAY

        // trackCompleted records the init when the chain is subscribed, and on error trackFailed
        // records a failed init before onError reports it.
        disposables.add(
            service.createUpiOrder(
                accountKey = accountKey,
                merchantKey = merchantKey,
                customer = customer,
                successUrl = successUrl,
                failureUrl = failureUrl,
                orderNumber = orderId,
                amount = amount,
                checksum = checksum,
                base64Request = base64Request,
                paymentInstrument = paymentInstrument
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { trackCompleted(base64Request) }
                .doOnError { trackFailed(base64Request) }
                .subscribe({ onOrderCreated(it, base64Request, requestCode) }, ::onError)
        )
    }

    private fun onOrderCreated(
        data: UPIMutation.Data,
        base64Request: String,
        requestCode: Int
    ) {
        // Stored for verifyTransaction, which runs later from handleResult.
        transactionRef = data.createUPIOrder.transactionRefNumber
        UpiTracker.gPayPaymentInitStatus(
            base64Request, true, transactionRef ?: ""
        )
        UpiTracker.gPayPaymentStart(base64Request)
        // Uses the activity saved in startUpiOrder, and a null requestJsonString is sent as an
        // empty string; the caller later sees requestCode in its activity result.
        PaymentLauncherFactory.get().launch(
            activity = activity,
            upiJsonRequest = data.createUPIOrder.requestJsonString ?: "",
            requestCode = requestCode
        )
    }

    private fun onError(throwable: Throwable) {
        listener.onEvent(Response.Error(throwable))
    }

    /**
     * A verification failure records a failed status and reaches onError; a success goes to
     * onVerified.
     */
    private fun verifyTransaction(base64Request: String, upiJsonResponse: String) {
        val auth = base64Request.asAuthModel()
        val accountKey = auth.accountKey
        val merchantKey = auth.merchantKey

        disposables.add(
            service.verifyAndUpdateTxn(
                accountKey = accountKey,
                merchantKey = merchantKey,
                transactionRefNumber = transactionRef ?: "",
                pspResponse = upiJsonResponse
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { trackVerified(base64Request) }
                .subscribe({ onVerified(base64Request, it) }, ::onError)
        )
    }

    private fun onVerified(
        base64Request: String,
        data: VerifyAndUpdateTxnMutation.Data
    ) {
        // Tracked as successful once the call returns, even when paymentResult is null.
        UpiTracker.gPayPaymentStatus(base64Request, true)
        val payment = data.verifyAndUpdateTxn.paymentResult
        // A null paymentResult becomes an unknown error instead of Complete.
        if (payment == null) {
            listener.onEvent(Response.Error(ErrorResult.unknown()))
        } else {
            // The cast is unchecked, so the listener's T must accept the converted payment result
            // here and the UpiAvailability from publishAvailability.
            listener.onEvent(Response.Complete(payment.toPaymentResult()) as Response<T>)
        }
    }

    private fun publishAvailability(base64Request: String, available: Boolean) {
        val upiType = UPI.GPAY
        // An available app maps to SUCCESS; otherwise the code is UPI_NOT_REGISTERED.
        val errorCode =
            if (available) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED
        listener.onEvent(
            Response.Complete(
                UpiAvailability(
                    upiType = upiType, available = available, errorCode = errorCode
                )
            ) as Response<T>
        )
        UpiTracker.gPayShouldShow(base64Request, available)
    }

    private fun Context.isGPayInstalled(): Boolean {
        val testIntent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
        val activities = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in activities) {
            if (info.activityInfo.packageName == gpayPackage) {
                return true
            }
        }
        return false
    }

    /**
     * 405 and 409 get specific messages; every other value, including null and the default 8, gets
     * the generic message.
     */
    private fun statusMessage(status: Int?): String {
        val msg = when (status) {
            405 -> "Merchant Account Error"
            409 -> "Buyer Account Error"
            else -> "Internal Error in Google Pay"
        }
        return msg
    }

    /**
     * Tracking helpers used as doOnSubscribe and doOnError side effects in the request chains.
     */
    companion object {
        private fun trackFailed(base64Request: String) {
            UpiTracker.gPayPaymentInitStatus(base64Request, false, null)
        }

        private fun trackVerified(base64Request: String) {
            UpiTracker.gPayPaymentStatus(base64Request, false)
        }

        private fun trackCompleted(base64Request: String) {
            UpiTracker.gPayPaymentInit(base64Request)
        }
    }
}
