/*
 * Implements PaymentApi by forwarding each UPI, wallet, card, net-banking and pay-later call to a
 * helper object. Before the helper call, a setup step picked by family runs first: ensureReady for
 * UPI, setUp for wallets, refresh for cards, warmUp for net banking and prepare for pay later.
 * checkUpiAvailability is the one method with no setup step. Most methods wrap the setup step and
 * the helper call together in dispatch, which hands them to Dispatcher with the dispatcher
 * supplied by the DispatcherHolder. startDreamXWallet and fetchBinInfo skip dispatch and run on
 * the calling thread.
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
import o.UpiHelper as UpiFlows
import common.WalletActions as WalletService
import o.CardFacade as CardService
import o.NetBankingHelper as BankSetup
import app.PayLaterHelper as PaymentOptions

/**
 * feature is read only inside dispatch, and dispatch asks it for a dispatcher again on every call
 * instead of keeping one.
 */
class PaymentGateway(private val feature: DispatcherHolder) : PaymentApi {

    // --- UPI flows -------------------------------------------------------

    override fun startOfferCheckout(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        offerTag: String,
    ) = dispatch {
        SdkInit.ensureReady()
        // The single offerTag is wrapped in a one-element list for the helper, so "X" is sent as
        // listOf("X").
        UpiFlows.payWithGPay(activity, base64, checkSum, listOf(offerTag), requestCode)
    }

    override fun startOfferFlow(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        offerTag: String,
    ) = dispatch {
        SdkInit.ensureReady()
        // Same steps as startOfferCheckout, but the request goes to payWithPhonePe instead.
        UpiFlows.payWithPhonePe(activity, base64, checkSum, listOf(offerTag), requestCode)
    }

    override fun startUpiAppFlow(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        upiAppName: String,
    ) = dispatch {
        SdkInit.ensureReady()
        // requestCode moves to the last argument here, after upiAppName, which differs from the
        // order of this method's own parameters.
        UpiFlows.payWithUpiApp(activity, base64, checkSum, upiAppName, requestCode)
    }

    override fun startVpaFlow(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        vpa: String,
    ) = dispatch {
        SdkInit.ensureReady()
        UpiFlows.payWithVpa(activity, base64, checkSum, vpa, requestCode)
    }

    override fun fetchUpiApps(
        context: Context,
        base64Request: String,
        checksum: String,
        responseListener: ResponseListener<UpiAppsResponse>,
    ) = dispatch {
        SdkInit.ensureReady()
        // Only context and responseListener reach the helper call.
        UpiFlows.fetchUpiApps(context, responseListener)
    }

    // --- Wallet flows ----------------------------------------------------

    override fun fetchWalletDetails(
        base64: String,
        checkSum: String,
        wallet: Wallet,
        listener: ResponseListener<WalletDetails>,
    ) = dispatch {
        SdkInit.setUp()
        WalletService.fetchWalletDetails(base64, checkSum, wallet, listener)
    }

    override fun startWalletFlow(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        wallet: Wallet,
    ) = dispatch {
        SdkInit.setUp()
        // The last argument is fixed to false, so callers of this API cannot set it.
        WalletService.link(activity, requestCode, base64, checkSum, wallet, false)
    }

    override fun unlinkWallet(
        base64: String,
        checkSum: String,
        wallet: Wallet,
        listener: ResponseListener<UnlinkResult>,
    ) = dispatch {
        SdkInit.setUp()
        WalletService.unlink(base64, checkSum, wallet, listener)
    }

    override fun startWalletOfferFlow(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        wallet: Wallet,
        offerTag: String,
    ) = dispatch {
        SdkInit.setUp()
        // The one offerTag is sent as a single-element list, the same way the UPI offer flows send
        // it.
        WalletService.pay(activity, requestCode, base64, checkSum, wallet, listOf(offerTag))
    }

    override fun startWalletBalanceFlow(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        wallet: Wallet,
        walletBalance: Double,
        offerTag: String,
        autoDebitListener: ResponseListener<PaymentResult>,
    ) = dispatch {
        SdkInit.setUp()
        // walletBalance and autoDebitListener are passed through unchanged; any result reaches the
        // caller only through that listener.
        WalletService.payOrAutoDebit(activity, requestCode, base64, checkSum, wallet, walletBalance, listOf(offerTag), autoDebitListener)
    }

    // --- Card flows ------------------------------------------------------

    override fun startCardFlow(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
    ) = dispatch {
        SdkInit.refresh()
        // A fixed null fills the argument between checksum and cardDetails.
        CardService.saveAndPay(activity, requestCode, base64, checksum, null, cardDetails, consentType)
    }

    override fun startSavedCardFlow(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        cvv: String,
        cardToken: String,
        consentType: ConsentType,
    ) = dispatch {
        SdkInit.refresh()
        // The last three arguments are always null from this entry point.
        CardService.payWithSavedCard(activity, requestCode, base64, checkSum, cvv, cardToken, consentType, null, null, null)
    }

    override fun fetchSavedCards(
        base64: String,
        checkSum: String,
        listener: ResponseListener<List<SavedCardModel>>,
    ) = dispatch {
        SdkInit.refresh()
        CardService.getSavedCards(base64, checkSum, listener)
    }

    override fun verifyToken(
        base64: String,
        checkSum: String,
        token: String,
        listener: ResponseListener<Boolean>,
    ) = dispatch {
        SdkInit.refresh()
        CardService.deleteCard(base64, checkSum, token, listener)
    }

    // --- Net banking -----------------------------------------------------

    override fun startNetBanking(
        activity: Activity,
        base64: String,
        checkSum: String,
        bankCode: String,
        requestCode: Int,
    ) = dispatch {
        SdkInit.warmUp()
        // requestCode is passed last to the helper, although it comes fifth in this method's
        // signature.
        BankSetup.payWithBank(activity, base64, checkSum, bankCode, requestCode)
    }

    override fun checkUpiAvailability(
        upi: UPI,
        base64: String?,
        checkSum: String?,
        listener: ResponseListener<UpiAvailability>,
    ) = dispatch {
        // No SdkInit step runs before this call, and the nullable base64 and checkSum are passed
        // on as they are, including when null.
        UpiFlows.checkUpiAvailability(upi, base64, checkSum, listener)
    }

    // --- Pay Later flows -------------------------------------------------

    override fun startPayLater(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        payLaterVendor: PayLaterEnum,
    ) = dispatch {
        SdkInit.prepare()
        // A fixed null goes in the argument before payLaterVendor.
        PaymentOptions.startPayLater(activity, requestCode, base64, checkSum, null, payLaterVendor)
    }

    override fun fetchPayLaterDetails(
        base64: String,
        checkSum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
        ple: PayLaterEnum?,
    ) = dispatch {
        SdkInit.prepare()
        // A null ple falls back to LAZY_PAY, so fetchPayLaterDetails(a, b, l, null) checks
        // eligibility for LAZY_PAY.
        PaymentOptions.checkEligibility(base64, checkSum, listener, ple ?: PayLaterEnum.LAZY_PAY)
    }

    override fun fetchPaymentResult(
        base64: String,
        checkSum: String,
        listener: ResponseListener<PaymentResult>,
    ) = dispatch {
        SdkInit.prepare()
        // Results come back only through listener; this method itself returns Unit.
        PaymentOptions.autoDebit(base64, checkSum, listener)
    }

    override fun verifyPayLater(
        base64: String,
        checkSum: String,
        listener: ResponseListener<Boolean>,
        payLaterVendor: PayLaterEnum,
    ) = dispatch {
        SdkInit.prepare()
        PaymentOptions.unlink(base64, checkSum, listener, payLaterVendor)
    }

    // Runs directly, not through the dispatcher.
    override fun startDreamXWallet(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        walletInfo: DreamXWalletInfo,
    ) {
        // Runs synchronously on the caller's thread, so setUp and startOnboarding happen before
        // this method returns.
        SdkInit.setUp()
        WalletService.startOnboarding(activity, requestCode, base64, checkSum, walletInfo)
    }

    // Runs directly, not through the dispatcher.
    override fun fetchBinInfo(
        base64: String,
        checkSum: String,
        cardNumber: String,
        paymentFlow: BinDetailsPaymentFlow,
        listener: ResponseListener<BinInfo>,
    ) {
        SdkInit.refresh()
        // Also runs on the caller's thread; refresh always completes before getBinInfo is called.
        CardService.getBinInfo(base64, checkSum, cardNumber, paymentFlow, listener)
    }

    /**
     * Because the function is inline and task is crossinline, the task body is copied into the
     * lambda given to Dispatcher.dispatch, and a return inside it cannot leave the outer method.
     * The setup step and the helper call always travel in the same task, so setup comes first
     * within that same run. When and where the task runs is decided by Dispatcher.
     */
    private inline fun dispatch(crossinline task: () -> Unit) {
        Dispatcher.dispatch(feature.dispatcher()) { task() }
    }
}
