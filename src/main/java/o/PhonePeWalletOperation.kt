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

class PhonePeWalletOperation(
    val base64Request: String,
    private val checksum: String,
    private val installmentCount: Int?,
    private val amountOverride: Double?
) :
    PaymentOperation {

    private val dispatcher = PaymentDispatcher()
    private val model by lazy { base64Request.asAuthModel() }
    private var chargeListener: ResponseListener<PaymentResult>? = null

    private fun toCustomer(model: AuthModel): Customer {
        return Customer(
            id = model.customer.id,
            phone = OptionalValue.fromNullable(model.customer.phone),
            email = OptionalValue.fromNullable(model.customer.email),
            meta = OptionalValue.fromNullable(model.customer.meta)
        )
    }

    override fun chargeWallet(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        this.chargeListener = chargeWalletListener

        dispatcher.add(
            WalletApiProvider.get()
                .addMoney(
                    model.merchantKey,
                    model.accountKey,
                    checksum,
                    base64Request,
                    Wallet.PHONEPE.asWallet(),
                    toCustomer(model),
                    model.amount,
                    model.postPaymentUrl?.success ?: "",
                    installmentCount,
                    model.orderNumber ?: ""
                )
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .doOnSubscribe {
                    PaymentAnalytics.logChargeStarted(model, Wallet.PHONEPE.name, remainingAmount())
                    chargeWalletListener.onEvent(Response.Loading)
                }

                .subscribe({ money ->
                    openRedirect(activity, money.redirectUrl)
                }, { throwable ->
                    PaymentAnalytics.logChargeResult(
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

    override fun dispose() {
        dispatcher.dispose()
    }

    private fun openRedirect(activity: Activity, url: String) {
        val uri = Uri.parse(url)
        activity.startActivityForResult(
            Intent(Intent.ACTION_VIEW, uri),
            9002
        )
    }

    private fun remainingAmount(): Double {
        return model.amount - (amountOverride ?: 0.0)
    }

    fun handleActivityResult(requestCode: Int, phonePeAutoDebitOperation: PhonePeAutoDebitOperation) {
        // request code used when the redirect was opened
        if (requestCode == 9002) {
            phonePeAutoDebitOperation.checkStatus(object : ResponseListener<PaymentResult> {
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
