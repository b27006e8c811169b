/*
 * Implements WalletHandler by holding one helper per wallet operation, each built from the same
 * encoded request and checksum, and returning them from the getters. fetchWalletDetails runs the
 * balance request on the io scheduler and reports Loading, Complete or Error on the main thread. A
 * charge opens the wallet's web view with CHARGE_REQUEST_CODE. The host must forward
 * onActivityResult so that ChargePage can parse the result and answer the stored listener. release
 * tears down all seven helpers and any pending request.
 */
package o

import android.app.Activity
import android.content.Intent
import app.WalletAutoDebitHandler
import app.WalletOtpVerifier
import app.WalletUnlinker
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.wallets.alralin.AlraLinWebViewActivity
import com.google.gson.Gson
import core.WalletRequests
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sdk.Activityable
import shared.WalletOrder

/**
 * The AlraLin wallet's handler: it links by OTP (with the KYC OTP that creates the wallet),
 * unlinks, auto-debits, places orders and charges on the wallet's charge page. WalletActivity
 * calls it Alralin.
 */
class AlraLinAnchor(
    activity: Activity?,
    requestCode: Int?,
    base64Request: String,
    checksum: String,
    tags: ArrayList<String>?,
    chargeUrl: String?,
    walletBalance: Double?
) : WalletHandler, Activityable {

    /**
     * Holds only the subscriptions started by fetchWalletDetails.
     */
    private val disposables = CompositeDisposable()
    private val unlinker = WalletUnlinker(base64Request, checksum)
    private val autoDebit = WalletAutoDebitHandler(activity, requestCode, base64Request, checksum, tags, walletBalance)
    private val otp = WalletOtpRepository(base64Request, checksum)
    private val kycOtp = WalletOtpVerifier(base64Request, checksum)
    private val order = WalletOrder(activity, requestCode, base64Request, checksum, walletBalance)
    private val chargePage = ChargePage(chargeUrl)

    override fun getKeylineChild(): KeylineHandler? = null

    override fun getActivityPaymentHandler(): ActivityPaymentHandler = chargePage

    override fun getBehaviorParser(): UnlinkBehavior = unlinker

    override fun getCancelBehavior(): CancelBehavior = autoDebit

    override fun performAction(): OtpEvent = otp

    override fun getKycOtpEvent(): KycOtpEvent = kycOtp

    override fun getAutoOrderBehavior(): AutoOrderBehavior = order

    override fun fetchWalletDetails(base64Request: String, checksum: String, listener: ResponseListener<WalletDetails>) {
        // Loading is sent when subscribe runs, before any result or error arrives.
        disposables.add(
            WalletRequests.fetchWalletBalance(base64Request, checksum, Wallet.ALRALIN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onEvent(Response.Loading) }
                .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
        )
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code are ignored.
        if (requestCode == CHARGE_REQUEST_CODE) chargePage.handleActivityResult(resultCode, data)
    }

    override fun release() {
        // The charge listener is dropped first, so a result arriving after release reaches no one.
        chargePage.release()
        autoDebit.dispose()
        otp.dispose()
        kycOtp.cancel()
        unlinker.dispose()
        order.dispose()
        // Disposing the composite also disposes anything added to it later, so a fetch started
        // after release is disposed at once.
        disposables.dispose()
    }

    /** The wallet's charge page; its result (the "result" extra's JSON) ends the charge. */
    private class ChargePage(private val chargeUrl: String?) : ActivityPaymentHandler {
        private var listener: ResponseListener<PaymentResult>? = null

        override fun charge(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
            // Stored for handleActivityResult; a second charge replaces the first listener.
            listener = chargeWalletListener
            chargeWalletListener.onEvent(Response.Loading)
            // Loading has already been sent. With no charge URL, the listener then gets an unknown
            // error and no activity starts.
            chargeUrl?.let { activity.startActivityForResult(AlraLinWebViewActivity.createIntent(activity, it), CHARGE_REQUEST_CODE) }
                ?: chargeWalletListener.onEvent(Response.Error(ErrorResult.unknown()))
        }

        fun handleActivityResult(resultCode: Int, data: Intent?) {
            // A missing intent or a missing "result" extra gives a null result.
            val result = data?.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
            // The generic data is written back to JSON and read again to turn it into a
            // PaymentResult.
            val payment = result?.data?.let { Gson().fromJson(Gson().toJson(it), PaymentResult::class.java) }
            // Complete needs both RESULT_OK and a parsed payment. Otherwise, for example on a
            // cancel whose result carries an error, that error's code and description are passed
            // on; with no error, an unknown error is used.
            listener?.onEvent(
                if (resultCode == Activity.RESULT_OK && payment != null) Response.Complete(payment)
                else Response.Error(result?.error?.let { ErrorResult(it.code, it.description) } ?: ErrorResult.unknown())
            )
        }

        override fun release() {
            listener = null
        }
    }

    companion object {
        /** WalletActivity's request code for the AlraLin wallet. */
        const val CHARGE_REQUEST_CODE = 1511
    }
}
