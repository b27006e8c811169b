/*
 * Every operation carries the request as an encoded string plus its checksum (named base64 and
 * checkSum, checksum or base64Request), then its own arguments. Most take either an Activity with
 * a request code or a ResponseListener; payWithWallet takes both, and fetchUpiApps takes a Context
 * with its listener.
 */
package o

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
 * The app's payment calls, one per instrument and action. Calls that open a payment screen
 * answer through [ActivityResultHolder] under the request code given; the others answer the
 * listener. [DefaultPaymentService] serves them from the payment SDK, [PaymentManager] from
 * recorded commands.
 */
interface PaymentApi {
    /**
     * getWalletDetails and unlinkWallet answer their listener, while linkWallet and verifyWallet
     * return nothing and take a request code instead.
     */
    fun getWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>)
    fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet)
    fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>)
    fun verifyWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String)
    /**
     * The only call with an amount, and the only one taking both a request code and a listener.
     */
    fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, amount: Double, offerTag: String, listner: ResponseListener<PaymentResult>)
    /**
     * No listener here either, so the request code is the only way its outcome can come back.
     */
    fun storeWalletInfo(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo)
    /**
     * A new card goes in as full CardDetails, while payWithCard takes a card token with its cvv;
     * both carry a ConsentType.
     */
    fun saveAndPayCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType)
    fun payWithCard(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType)
    fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>)
    fun deleteCard(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>)
    fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>)
    /**
     * Here requestCode comes last, not right after the activity as in the other screen calls, so
     * positional callers must keep this order.
     */
    fun payWithNetBanking(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int)
    fun payWithPhonePe(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)
    fun payWithGooglePay(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)
    /**
     * Takes the UPI app's name where the two calls above take an offerTag.
     */
    fun payWithUpiApp(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiAppName: String)
    fun checkUpiAvailability(upi: UPI, base64: String, checkSum: String, listener: ResponseListener<UpiAvailability>)
    /**
     * Takes a Context rather than an Activity, and answers through its listener.
     */
    fun fetchUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>)
    fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String)
    fun linkPayLater(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum)
    /**
     * The vendor is nullable only here, while linkPayLater and unlinkPayLater take a non-null one.
     */
    fun fetchPayLaterDetails(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLaterVendor: PayLaterEnum?)
    /**
     * Takes no vendor, activity or request code; the result reaches only the listener.
     */
    fun payWithPayLater(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>)
    fun unlinkPayLater(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum)
}
