/*
 * Implements PaymentApi by forwarding each call to the SDK object that serves it, and keeps no
 * state of its own. Calls with a listener either hand the listener straight to the SDK or wrap the
 * SDK's Observable with answer. answer sends Loading at once, then Complete or Error on the main
 * thread. Calls that open a screen pass the activity and request code through. verifyWallet and
 * linkPayLater instead answer that request code at once through screenUnavailable.
 */
package o

import android.app.Activity
import android.content.Context
import app.SavedCardRepository
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.getReturnIntent
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.CardOps
import com.alralin.nonui.NetBankingOps
import com.alralin.nonui.PayLaterOps
import com.alralin.nonui.UpiOps
import common.WalletActions
import core.WalletRequests
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The payment calls served by the payment SDK: UPI through [UpiOps], pay later through
 * [PayLaterOps], saved cards through [SavedCardRepository], card payments and BIN lookups through
 * [CardOps], net banking through [NetBankingOps], wallet linking and the wallet's onboarding
 * through [WalletActions] and wallet balance and unlinking through [WalletRequests]. The
 * other wallet calls and pay-later linking answer with the SDK's unknown error, as the screens do
 * when they fail.
 */
class DefaultPaymentService(private val config: PaymentConfig) : PaymentApi {

    /**
     * Goes through answer, so the listener sees Loading before the balance request starts on the
     * io scheduler.
     */
    override fun getWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) =
        WalletRequests.fetchWalletBalance(base64, checkSum, wallet).answer(listener)

    override fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet) =
        WalletActions.link(activity, requestCode, base64, checkSum, wallet, false)

    /**
     * Only the reply's message is kept, wrapped in UnlinkResult; a null reply still maps to an
     * UnlinkResult whose message is null.
     */
    override fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>) =
        WalletRequests.unlinkWallet(base64, checkSum, wallet).map { UnlinkResult(it?.message) }.answer(listener)

    override fun verifyWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String) =
        screenUnavailable(requestCode)

    override fun payWithWallet(
        activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet,
        amount: Double, offerTag: String, listner: ResponseListener<PaymentResult>
    ) {
        // Sent synchronously as a single Error with no Loading first, unlike the calls that go
        // through answer, and no SDK call is made.
        listner.onEvent(Response.Error(ErrorResult(ErrorResult.UNKNOWN_CODE, ErrorResult.UNKNOWN_MESSAGE)))
    }

    override fun storeWalletInfo(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo) =
        WalletActions.startOnboarding(activity, requestCode, base64, checkSum, walletInfo)

    override fun saveAndPayCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType) =
        CardOps.INSTANCE.saveAndPay(activity, requestCode, base64, checksum, null, cardDetails, consentType)

    /**
     * The three trailing arguments are always null here; the saved card is named by its token and
     * CVV.
     */
    override fun payWithCard(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType) =
        CardOps.INSTANCE.payWithSavedCard(activity, requestCode, base64, checkSum, cvv, cardToken, consentType, null, null, null)

    override fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>) =
        SavedCardRepository.getSavedCardsList(base64, checkSum).answer(listener)

    /**
     * Whatever the delete call emits is mapped to true, so the listener gets Complete(true) for
     * each emission and learns of a failure only through Error; if the Observable completes
     * without emitting, the listener sees Loading and nothing more.
     */
    override fun deleteCard(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>) =
        SavedCardRepository.deleteCard(base64, checkSum, token).map { true }.answer(listener)

    /**
     * The listener goes straight to the SDK, so the events it sees are the SDK's own rather than
     * the Loading-first sequence of answer.
     */
    override fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>) =
        CardOps.INSTANCE.getBinInfo(base64, checkSum, cardNumber, paymentFlow, listener)

    override fun payWithNetBanking(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int) =
        NetBankingOps.payWithBank(activity, base64, checkSum, bankCode, requestCode)

    override fun payWithPhonePe(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) =
        UpiOps.payWithPhonePe(activity, base64, checkSum, offerTags(offerTag), requestCode)

    override fun payWithGooglePay(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) =
        UpiOps.payWithGPay(activity, base64, checkSum, offerTags(offerTag), requestCode)

    override fun payWithUpiApp(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiAppName: String) =
        UpiOps.payWithUpiIntentAppName(activity, base64, checkSum, upiAppName, requestCode)

    override fun checkUpiAvailability(upi: UPI, base64: String, checkSum: String, listener: ResponseListener<UpiAvailability>) =
        UpiOps.shouldShowUpiSDK(upi, base64, checkSum, listener)

    override fun fetchUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>) =
        UpiOps.getUpiAppsList(context, base64Request, checksum, responseListener)

    override fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String) =
        UpiOps.payWithVPA(activity, base64, checkSum, vpa, requestCode)

    override fun linkPayLater(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum) =
        screenUnavailable(requestCode)

    /**
     * A null vendor falls back to LAZY_PAY, so a caller that picks none checks that vendor's
     * eligibility.
     */
    override fun fetchPayLaterDetails(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLaterVendor: PayLaterEnum?) =
        PayLaterOps.getEligibility(base64, checkSum, listener, payLaterVendor ?: PayLaterEnum.LAZY_PAY)

    /**
     * The third argument is always null; the listener is handed to the SDK directly.
     */
    override fun payWithPayLater(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>) =
        PayLaterOps.autoDebit(base64, checkSum, null, listener)

    override fun unlinkPayLater(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum) =
        PayLaterOps.unLink(base64, checkSum, listener, payLaterVendor)

    /**
     * An empty tag becomes null instead of a list holding an empty string: "" gives null, while
     * "CASHBACK" gives a one-element list holding "CASHBACK".
     */
    private fun offerTags(offerTag: String): List<String>? = if (offerTag.isEmpty()) null else listOf(offerTag)

    /**
     * Loading is sent on the calling thread before subscribing. The SDK work then runs on the io
     * scheduler, and every item or error is delivered on the main thread, so each emitted item
     * produces its own Complete event.
     */
    private fun <T : Any> Observable<T>.answer(listener: ResponseListener<T>) {
        listener.onEvent(Response.Loading)
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listener.onEvent(Response.Complete(it)) },
                { listener.onEvent(Response.Error(it)) }
            )
    }

    private fun screenUnavailable(requestCode: Int) {
        // When no result callback is registered, callback() gives null and the cancelled result is
        // dropped without notice. Otherwise the callback runs synchronously with RESULT_CANCELED
        // and an intent carrying the unknown error and no payload.
        ActivityResultHolder.callback()?.invoke(
            requestCode, Activity.RESULT_CANCELED,
            getReturnIntent<Any>(null, ErrorResult(ErrorResult.UNKNOWN_CODE, ErrorResult.UNKNOWN_MESSAGE))
        )
    }
}
