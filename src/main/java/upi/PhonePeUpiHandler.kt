/*
 * Runs PhonePe UPI availability checks and payments, and reports every outcome to one
 * ResponseListener. The availability path asks the backend for a signed payload and passes it to
 * the PhonePe SDK's availability check; if that chain errors, it falls back to the SDK's
 * UPI-registration check. The payment path creates a backend order, keeps its transaction id, and
 * launches the PhonePe intent; handleResult then sends the activity result back for verification.
 * Network work runs on the io scheduler and delivers on the main thread, and every subscription
 * goes into one CompositeDisposable. handleResult assumes createOrder has already set
 * transactionId.
 */
package upi

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.apollographql.apollo.api.Input
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.phonepe.intent.sdk.api.AvailabilityCheckRequest
import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityCallback
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.ShowPhonePeCallback
import com.phonepe.intent.sdk.api.TransactionRequestBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import network.DependencyNode.Type.toPaymentResult
import o.GraphQlInterface
import o.NetworkClient
import o.ActivityResultJson as ResultParser
import o.PaymentTracker as UpiLogger
import o.PaymentHandler

/**
 * Responses carrying UpiAvailability or a payment result are cast to Response<T> unchecked, so T
 * has to fit the value each path emits.
 */
@Suppress("UNCHECKED_CAST")
class PhonePeUpiHandler<T>(private val mResponseListener: ResponseListener<T>) : PaymentHandler {

    /**
     * Written by handleOrderResult and read by verifyTransaction; if no order was created,
     * verification sends an empty string as the id.
     */
    private var transactionId: String? = null
    /**
     * Kept from createOrder so launchPhonePe can start the intent after the asynchronous order
     * call returns; while null, the launch does nothing.
     */
    private var activity: Activity? = null
    /**
     * clear disposes current subscriptions but leaves the container usable, so later startPayment
     * calls still work after cancel.
     */
    private val disposables = CompositeDisposable()
    private val upi = UPI.PHONEPE
    /**
     * Resolved on first use, so nothing reads NetworkClient until a backend call is built.
     */
    private val constraint: GraphQlInterface by lazy {
        NetworkClient.graphQlInterface
    }

    /**
     * Calls already in flight are disposed, so their results and errors never reach the listener.
     */
    override fun cancel() {
        disposables.clear()
    }

    fun startPayment(context: Context, base64Request: String, checksum: String) {
        // If the request or checksum is empty, nothing is emitted, not even Loading.
        if (!TextUtils.isEmpty(base64Request) && !TextUtils.isEmpty(checksum)) {
            // The SDK is initialised before the availability chain because both the availability
            // and the registration checks call into it.
            PhonePe.init(context)

            mResponseListener.onEvent(Response.Loading)
            checkAvailability(base64Request, checksum)
        }
    }

    override fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int, rxTagList: ArrayList<String>?) {
        mResponseListener.onEvent(Response.Loading)
        createOrder(activity, base64Request, checksum, requestCode, rxTagList)
    }

    /**
     * Expects the result of the intent launched with this request code.
     */
    override fun handleResult(base64Request: String, requestCode: Int, data: Intent?) {
        // The parsed JSON needs responseData and resultCodeString; getJSONObject and getString
        // throw JSONException when either is missing, and verification is then never sent.
        val response = ResultParser.toActivityResultJson(requestCode, data)

        val responseData = response.getJSONObject("responseData").toString()
        val resultCodeString = response.getString("resultCodeString")
        UpiLogger.ppePaymentEnd(base64Request, responseData, resultCodeString)

        // The whole parsed result is sent as the body, not just responseData.
        verifyTransaction(base64Request, response.toString())
    }

    private fun verifyTransaction(base64Request: String, base64endcodedBody: String) {
        val authModel = base64Request.asAuthModel()

        // doOnError logs a failed status first, then the error reaches handleError, so the
        // listener also gets a Response.Error.
        disposables.add(
            constraint.verifyAndUpdateTxn(authModel.accountKey, authModel.merchantKey, transactionId
                ?: "", base64endcodedBody)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .doOnError { releaseRequest(base64Request) }
                .subscribe({ result ->
                    handleVerifyResult(base64Request, result)
                }, {
                    handleError(it)
                })
        )
    }

    private fun handleVerifyResult(base64Request: String, result: VerifyAndUpdateTxnMutation.Data) {
        // Success is logged as soon as the backend answers, even when paymentResult is null.
        UpiLogger.ppePaymentStatus(base64Request, true)
        val paymentResult = result.verifyAndUpdateTxn.paymentResult
        if (paymentResult == null) {
            // A verification answer with no payment result is reported as an unknown error.
            mResponseListener.onEvent(Response.Error(ErrorResult.unknown()))
        } else {
            mResponseListener.onEvent(Response.Complete(paymentResult.toPaymentResult()) as Response<T>)
        }
    }

    private fun createOrder(activity: Activity, base64Request: String, checksum: String, requestCode: Int, rxTagList: ArrayList<String>?) {
        // Stored before the asynchronous order call so launchPhonePe can use it later.
        this.activity = activity
        val authModel = base64Request.asAuthModel()

        val customer = Customer(
            authModel.customer.id,
            Input.fromNullable(authModel.customer.phone),
            Input.fromNullable(authModel.customer.email),
            Input.fromNullable(authModel.customer.meta)
        )
        // Missing post-payment URLs, and a missing order number below, are sent as empty strings
        // rather than null.
        val success = authModel.postPaymentUrl?.success ?: ""
        val failure = authModel.postPaymentUrl?.failure ?: ""

        // doOnSubscribe logs payment init when the call starts, and doOnError logs init failure
        // before handleError reports it.
        disposables.add(
            constraint.createPhonePeOrder(
                authModel.accountKey,
                authModel.merchantKey,
                customer,
                success,
                failure,
                authModel.orderNumber ?: "",
                authModel.amount,
                checksum,
                base64Request,
                rxTagList
            )
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .doOnSubscribe { logRequest(base64Request) }
                .doOnError { cancelRequest(base64Request) }
                .subscribe({ result ->
                    handleOrderResult(base64Request, requestCode, result)
                }, {
                    handleError(it)
                })
        )
    }

    private fun handleOrderResult(base64Request: String, requestCode: Int, result: PhonePeOrderMutation.Data) {
        // Must be stored before the app is launched, because verifyTransaction sends it after the
        // result returns.
        transactionId = result.createPhonePeOrder.transactionId
        UpiLogger.ppePaymentInitStatus(base64Request, true)

        val headersString = result.createPhonePeOrder.headers
        val headerMap = HashMap<String, String>()
        // headers is a JSON object string; for example {"A":"x","B":2} becomes the map A=x, B=2. A
        // string that is not a JSON object makes this constructor throw, and PhonePe is not
        // launched.
        val json = JSONObject(headersString)
        val iterator = json.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            try {
                // The key comes from keys(), so this lookup should find it; any value that still
                // fails is left out of the map.
                val value = json[key]
                headerMap[key] = value.toString()
            } catch (e: JSONException) {
                // headers whose value can't be read are skipped
            }

        }
        UpiLogger.ppePaymentStart(base64Request)
        launchPhonePe(
            result.createPhonePeOrder.base64Body,
            result.createPhonePeOrder.checksum,
            result.createPhonePeOrder.apiEndPoint,
            headerMap,
            requestCode
        )
    }

    private fun launchPhonePe(base64Body: String, checksum: String, apiEndPoint: String, headers: HashMap<String, String>, requestCode: Int) {
        // Body, checksum and endpoint are passed to the SDK exactly as the backend's order
        // response gave them.
        val phonePeRequest = TransactionRequestBuilder()
            .setData(base64Body)
            .setChecksum(checksum)
            .setUrl(apiEndPoint)
            .setHeaders(headers)
            .build()
        try {
            // The outcome comes back to the activity, which must pass it to handleResult with this
            // same request code.
            activity?.startActivityForResult(PhonePe.getTransactionIntent(phonePeRequest), requestCode)
        } catch (e: ActivityNotFoundException) {
            e.message
            // If no app can handle the intent, the listener gets an unknown error instead of the
            // exception.
            handleError(ErrorResult.unknown())
        }
    }

    private fun handleError(throwable: Throwable) {
        mResponseListener.onEvent(Response.Error(throwable))
    }

    private fun checkAvailability(base64Request: String, checksum: String) {
        disposables.add(
            getBase64nChecksum(base64Request, checksum)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe(
                    {
                        // The listener is told whether PhonePe can be shown, and with which code,
                        // before that decision is logged.
                        mResponseListener.onEvent(Response.Complete(UpiAvailability(upi, it.isAvailable, it.availabilityCode)) as Response<T>)
                        UpiLogger.ppeShouldShow(base64Request, it.isAvailable)
                    }, {
                        // Falls back to the UPI registration check when the availability check fails
                        checkUpiRegistered(base64Request)
                    })
        )
    }

    /**
     * A backend call signs the request, then the SDK checks availability with the signed data;
     * switchMap chains the two steps.
     */
    private fun getBase64nChecksum(base64Request: String, checksum: String): Observable<AvailabilityData> {
        return checkPhonePeAvailability(base64Request, checksum)
            .switchMap { model ->
                Observable.create<AvailabilityData> {

                    try {
                        val availabilityCheckRequest = AvailabilityCheckRequest.AvailabilityCheckRequestBuilder()
                            .setData(model.base64String)
                            .setChecksum(model.checksumString)
                            .build()

                        PhonePe.checkAvailability(availabilityCheckRequest, object : CheckPhonePeAvailabilityCallback {
                            override fun onResponse(isAvailable: Boolean, responseCode: String) {

                                UpiLogger.ppeIsAvailable(base64Request, isAvailable, responseCode)

                                // Known SDK codes map directly. For example, NO_VALID_INSTRUMENT
                                // becomes HEALTH_DOWN. Any other code follows isAvailable: true
                                // gives SUCCESS and false gives UPI_NOT_REGISTERED.
                                val responseCodeData = when (responseCode) {
                                    "PHONEPE_APP_NOT_INSTALLED" -> AvailabilityCode.APP_NOT_INSTALLED
                                    "UPI_NOT_REGISTERED" -> AvailabilityCode.UPI_NOT_REGISTERED
                                    "SUCCESS" -> AvailabilityCode.SUCCESS
                                    "NO_VALID_INSTRUMENT" -> AvailabilityCode.HEALTH_DOWN
                                    else -> {
                                        if (isAvailable) {
                                            AvailabilityCode.SUCCESS
                                        } else {
                                            AvailabilityCode.UPI_NOT_REGISTERED
                                        }
                                    }
                                }
                                // One value is emitted and then the stream completes, so
                                // checkAvailability reports once.
                                it.onNext(AvailabilityData(isAvailable, responseCodeData))
                                it.onComplete()
                            }
                        })
                    } catch (e: Exception) {
                        // A failing builder or SDK call becomes an error, which sends
                        // checkAvailability to its registration fallback.
                        it.onError(Throwable("Invalid Request"))
                    }
                }
            }
            .subscribeOn(Schedulers.io())
    }

    private fun checkPhonePeAvailability(base64Request: String, checksum: String): Observable<Base64NChecksumModel> {
        val authModel = base64Request.asAuthModel()
        val phone = authModel.customer.phone
        val customer = Customer(
            id = authModel.customer.id,
            phone = Input.fromNullable(phone ?: "")
        )
        return constraint.checkPhonePeAvailability(
            authModel.merchantKey, authModel.accountKey,
            customer, checksum, base64Request
        )
            .switchMap { result ->
                if (TextUtils.isEmpty(result.phonepeAvailability?.base64Body) || TextUtils.isEmpty(result.phonepeAvailability?.checksum)) {
                    Observable.error(Throwable("Invalid base64 and Checksum"))
                } else
                    Observable.just(Base64NChecksumModel(result.phonepeAvailability?.base64Body ?: "", result.phonepeAvailability?.checksum
                        ?: ""))
            }
    }

    private fun isUpiRegistered(): Observable<AvailabilityData> {
        // Failures here become a REQUEST_FAILED value rather than an error, so the subscriber's
        // success branch handles them.
        return Observable.create<AvailabilityData> {
            try {
                PhonePe.isUPIAccountRegistered(object : ShowPhonePeCallback {
                    override fun onResponse(isUPIRegistered: Boolean) {
                        val responseCode = if (isUPIRegistered) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED
                        val availabilityData = AvailabilityData(isUPIRegistered, responseCode)
                        it.onNext(availabilityData)
                        it.onComplete()
                    }
                })
            } catch (e: Exception) {
                it.onNext(AvailabilityData(false, AvailabilityCode.REQUEST_FAILED))
                it.onComplete()
            }
        }
            .subscribeOn(Schedulers.io())
    }

    private fun checkUpiRegistered(base64Request: String) {
        disposables.add(
            isUpiRegistered()
                .observeOn(mainThread())
                .subscribe({
                    // The availability event is logged as unavailable with state "timed_out"
                    // whatever the registration result is; the show decision below uses the real
                    // result.
                    val errorState = "timed_out"
                    UpiLogger.ppeIsAvailable(base64Request, false, errorState)
                    UpiLogger.ppeShouldShow(base64Request, it.isAvailable)
                    mResponseListener.onEvent(Response.Complete(UpiAvailability(upi, it.isAvailable, it.availabilityCode)) as Response<T>)
                }, {
                    // A stream error still produces a Complete response marked unavailable, so the
                    // listener always gets an answer.
                    mResponseListener.onEvent(Response.Complete(UpiAvailability(upi, false, AvailabilityCode.REQUEST_FAILED)) as Response<T>)
                    it.printStackTrace()
                })
        )
    }

    private fun releaseRequest(base64Request: String) {
        // Called only from verifyTransaction's doOnError.
        UpiLogger.ppePaymentStatus(base64Request, false)
    }

    private fun logRequest(base64Request: String) {
        UpiLogger.ppePaymentInit(base64Request)
    }

    private fun cancelRequest(base64Request: String) {
        // Called only from createOrder's doOnError.
        UpiLogger.ppePaymentInitStatus(base64Request, false)
    }
}
