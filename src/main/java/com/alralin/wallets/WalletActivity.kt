/*
 * Hosts a wallet payment flow chosen by intent extras. The wallet extra picks a handler, and the
 * flow extra decides whether that handler links an account or charges a payment. Both flows report
 * through a ResponseListener: Loading shows the progress bar, and Complete or Error hides it and
 * finishes the activity with the result or the error. onActivityResult forwards results to the
 * handler when it is Activityable, so a handler that launches another activity still gets its
 * answer. Back press finishes with a user-cancelled error, and onDestroy releases the handler.
 */
package com.alralin.wallets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.wallets.models.WalletFlow
import sdk.Activityable
import app.AmazonPayWallet as AmazonPay
import o.AlraLinAnchor as Alralin
import o.WalletVariant as MobiKwik
import o.WalletFetcher as Paytm
import o.WalletClient as PhonePe
import app.ActivityWalletBinding as WalletBinding
import o.WalletHandler as Walletable

class WalletActivity : Activity() {

    /**
     * A missing or wrongly typed flow extra becomes WalletFlow.NONE, which reaches the else branch
     * in launchWallet and finishes.
     */
    private val flow by lazy { intent.getSerializableExtra("flow") as? WalletFlow ?: WalletFlow.NONE }
    private val base64Request by lazy { intent.extras?.getString("base64_request") ?: "" }
    private val checksum by lazy { intent.extras?.getString("checksum") ?: "" }
    private val offerTags by lazy { intent.extras?.getStringArrayList("offer_tags") }
    /**
     * Unlike the other extras this is a hard cast, so a missing wallet_type throws when
     * launchWallet first reads it.
     */
    private val wallet by lazy { intent.getSerializableExtra("wallet_type") as Wallet }
    private val chargeUrl by lazy { intent.extras?.getString("url") }
    /**
     * Bundle.getDouble returns 0.0 when the key is absent, so this is null only when the intent
     * has no extras at all.
     */
    private val walletBalance by lazy { intent.extras?.getDouble("wallet_balance") }

    private lateinit var binding: WalletBinding
    /**
     * Null until launchWallet runs, and it stays null for a wallet with no matching branch; later
     * uses go through safe calls or a type check.
     */
    private var walletHandler: Walletable? = null

    companion object {
        fun createIntent(context: Context, base64Request: String, checksum: String,
                         flow: WalletFlow, wallet: Wallet, tags: List<String>?, chargeUrl: String?,
                         walletBalance: Double?): Intent {
            return Intent(context, WalletActivity::class.java).apply {
                putExtra("flow", flow)
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("wallet_type", wallet)
                putExtra("url", chargeUrl)
                putExtra("wallet_balance", walletBalance)
                // The list is copied into an ArrayList because putStringArrayListExtra takes that
                // type; a null list is stored as null.
                putStringArrayListExtra("offer_tags", if (tags != null) ArrayList(tags) else null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        launchWallet()
    }

    private fun launchWallet() {
        // Each supported Wallet value maps to its own handler; two of them also receive this
        // activity and an integer constant.
        walletHandler = when (wallet) {
            Wallet.PAYTM -> Paytm(base64Request, checksum, offerTags, walletBalance)
            Wallet.MOBIKWIK -> MobiKwik(this, 787, base64Request, checksum, chargeUrl, offerTags, walletBalance)
            Wallet.AMAZONPAY -> AmazonPay(base64Request, checksum, offerTags, walletBalance)
            Wallet.PHONEPE -> PhonePe(base64Request, checksum, offerTags, walletBalance)
            Wallet.ALRALIN -> Alralin(this, 1511, base64Request, checksum, offerTags, chargeUrl, walletBalance)
            else -> null
        }
        when (flow) {
            WalletFlow.LINK_ACCOUNT -> {
                // Linking goes through the handler's keyline child; if the handler or that child
                // is null, the call is skipped without error.
                walletHandler?.getKeylineChild()?.link(this, object : ResponseListener<WalletDetails> {
                    override fun onEvent(response: Response<WalletDetails>) {
                        when (response) {
                            Response.Loading -> showProgress()
                            is Response.Complete -> {
                                hideProgress()
                                // The cast relies on Complete carrying WalletDetails for this
                                // listener.
                                onLinkSuccess(response.data as WalletDetails)
                            }
                            is Response.Error -> {
                                hideProgress()
                                onLinkError(response.throwable)
                            }
                        }
                    }
                })
            }
            WalletFlow.CHARGE -> {
                // Charging goes through the handler's activity payment handler; a null handler or
                // payment handler skips the call.
                walletHandler?.getActivityPaymentHandler()?.charge(this, object : ResponseListener<PaymentResult> {
                    override fun onEvent(response: Response<PaymentResult>) {
                        when (response) {
                            Response.Loading -> showProgress()
                            is Response.Complete -> {
                                hideProgress()
                                onChargeSuccess(response.data as PaymentResult)
                            }
                            is Response.Error -> {
                                hideProgress()
                                onChargeError(response.throwable)
                            }
                        }
                    }
                })
            }
            else -> finish()
        }
        // Checked after the flow switch, so an unmatched wallet finishes the activity whatever the
        // flow is.
        if (walletHandler == null) finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val handler = walletHandler
        // Only handlers implementing Activityable receive results, and a null handler fails this
        // check.
        if (handler is Activityable) {
            handler.onActivityResult(this, requestCode, resultCode, data)
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the layout does not shift when progress
        // toggles.
        binding.progressBar.visibility = View.INVISIBLE
    }

    fun onLinkSuccess(details: WalletDetails) {
        finishWithCompleteResult(details)
    }

    fun onLinkError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    fun onChargeSuccess(paymentResult: PaymentResult) {
        finishWithCompleteResult(paymentResult)
    }

    fun onChargeError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    override fun onBackPressed() {
        // Back always ends the flow as a user cancellation instead of simply closing.
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onDestroy() {
        // Safe call because no handler is created for an unmatched wallet.
        walletHandler?.release()
        super.onDestroy()
    }
}
