package sdk

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.type.CustomerInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.NetworkClient

/**
 * A UPI collect request: the payment server asks the customer's UPI app, by its VPA, to approve the
 * payment, and answers with the page that follows its status. The listener gets Loading, then the
 * status page's URL (empty when the server gives none) or the error, on the main thread.
 */
class UpiCollectOperations(private val listener: ResponseListener<String>) {
    private val disposables = CompositeDisposable()

    fun startCollect(base64Request: String, checksum: String, vpa: String) {
        val authModel = base64Request.asAuthModel()
        disposables.add(
            NetworkClient.graphQlInterface.createUpiCollectOrder(
                authModel.accountKey,
                authModel.merchantKey,
                CustomerInfo(authModel.customer.id, vpa),
                authModel.postPaymentUrl?.success.orEmpty(),
                authModel.postPaymentUrl?.failure.orEmpty(),
                authModel.orderNumber.orEmpty(),
                authModel.amount,
                checksum,
                base64Request
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe(
                    { listener.onEvent(Response.Complete(it.createUPICollectOrder.statusUrl.orEmpty())) },
                    { listener.onEvent(Response.Error(it)) })
        )
    }

    /** Drops a collect still in flight; its result never reaches the listener. */
    fun dispose() {
        disposables.clear()
    }
}
