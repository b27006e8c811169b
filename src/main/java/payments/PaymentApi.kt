/*
 * Declares the payment calls; each one takes the request as a base64 string with its checksum.
 * Flows that open a screen take an Activity and a requestCode, while fetches and checks take a
 * ResponseListener typed to their result, such as List<SavedCardModel> for saved cards or Boolean
 * for token and pay-later checks.
 */
package payments

import android.app.Activity
import android.content.Context
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails

/**
 * Every payment family the app offers (UPI, wallets, cards, net banking, pay later), one call
 * each; PaymentGateway implements it over the SDK's helpers. Results come back in the activity's
 * onActivityResult under requestCode, or to the listener.
 */
interface PaymentApi {
    /**
     * Both offer calls take the same parameters in the same order, so only the method name picks
     * which one runs.
     */
    fun startOfferCheckout(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)
    fun startOfferFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)
    fun startUpiAppFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiAppName: String)
    fun startVpaFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String)
    fun fetchUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>)
    fun fetchWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>)
    fun startWalletFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet)
    fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>)
    fun startWalletOfferFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String)
    /**
     * The only screen flow that also takes a listener, named for auto-debit results, beside its
     * request code; walletBalance is a Double.
     */
    fun startWalletBalanceFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, walletBalance: Double, offerTag: String, autoDebitListener: ResponseListener<PaymentResult>)
    fun startCardFlow(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType)
    /**
     * Takes the saved card's token and the CVV as plain strings instead of a CardDetails;
     * consentType is passed as in startCardFlow.
     */
    fun startSavedCardFlow(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType)
    fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>)
    fun verifyToken(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>)
    /**
     * Unlike the other screen flows, requestCode comes last here, after bankCode, so positional
     * callers must keep this order.
     */
    fun startNetBanking(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int)
    /**
     * The only call whose base64 and checksum may be null.
     */
    fun checkUpiAvailability(upi: UPI, base64: String?, checkSum: String?, listener: ResponseListener<UpiAvailability>)
    fun startPayLater(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum)
    /**
     * The listener comes before the vendor here, and the vendor may be null, unlike verifyPayLater
     * and startPayLater.
     */
    fun fetchPayLaterDetails(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, ple: PayLaterEnum?)
    fun fetchPaymentResult(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>)
    fun verifyPayLater(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum)
    fun startDreamXWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo)
    /**
     * Takes the card number and a BinDetailsPaymentFlow, and answers with BinInfo through the
     * listener.
     */
    fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>)
}
