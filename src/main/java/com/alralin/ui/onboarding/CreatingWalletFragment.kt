package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.nonui.AlraLin
import com.alralin.ui.ViewBindingFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentCreatingWalletBinding
import core.Analytics
import o.ScreenArgs
import core.PaymentEvent
import core.PaymentListener
import core.RetryCallback
import core.RetrySheetFactory
import core.argument
import core.nullableArgument

// Places a credit order for the wallet, then fetches the wallet details and hands the result to the listener
internal class CreatingWalletFragment : ViewBindingFragment<FragmentCreatingWalletBinding>(), RetryCallback {
    /**
     * Set only when the host activity implements PaymentListener. Otherwise every event from this
     * fragment is silently dropped.
     */
    private var listener: PaymentListener? = null

    private var base64Request by argument("base64_request", "")
    private var checksum by argument("checksum", "")
    private var walletDetails by nullableArgument<WalletDetails>("wallet_details")
    private var isJit by argument("is_jit", false)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatingWalletBinding =
        FragmentCreatingWalletBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PaymentListener) listener = context
    }

    /**
     * Must run before the view is created, because onViewCreated reads these values to pick the
     * labels and place the order.
     */
    fun setArguments(args: ScreenArgs.CreatingWalletArgs) {
        base64Request = args.base64Request
        checksum = args.checksum
        walletDetails = args.walletDetails
        isJit = args.isJit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackWalletPage(base64Request.asAuthModel(), false)
        updateLabels()
        // The credit order is placed as soon as the view exists, with no user action.
        autoOrder()
    }

    private fun updateLabels() {
        if (isJit) {
            binding.titleText.text = getString(R.string.dpay_available_amount)
            binding.amountView.visibility = View.VISIBLE
            binding.messageText.text = getString(R.string.dpay_jit_loading_message)
        } else {
            binding.titleText.text = getString(R.string.dpay_wallet_balance)
            binding.amountView.visibility = View.GONE
            binding.messageText.text = getString(R.string.dpay_non_jit_loading_message)
        }
    }

    /**
     * Reached only after a successful order. If this lookup fails, the payment is still reported
     * as completed, just with null details.
     */
    private fun fetchWalletDetails(paymentResult: PaymentResult) {
        AlraLin.getWallet().fetchWalletDetails(
            base64Request, checksum, Wallet.ALRALIN
        ) { response ->
            when (response) {
                is Response.Complete -> deliverResult(paymentResult, response.data as WalletDetails)
                is Response.Error -> deliverResult(paymentResult, null) // deliver the result without wallet details
                Response.Loading -> Unit // ignore loading
            }
        }
    }

    private fun autoOrder() {
        AlraLin.getWallet().autoOrder(
            base64Request, checksum, Wallet.ALRALIN, WalletOrderType.CREDIT
        ) { response ->
            when (response) {
                is Response.Complete -> fetchWalletDetails(response.data as PaymentResult)
                is Response.Error -> {
                    // The progress views are hidden before the retry sheet appears, so the sheet
                    // is the only thing left on screen to act on.
                    binding.loadingView.visibility = View.GONE
                    binding.messageText.visibility = View.GONE
                    showRetrySheet()
                }
                Response.Loading -> {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.messageText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Changes the fetched details in place. Their walletMetaMapDetails are replaced by the ones
     * from the arguments, even when those are null. When the lookup fails, the argument metadata
     * is not delivered at all.
     */
    private fun deliverResult(
        paymentResult: PaymentResult, walletDetails: WalletDetails?
    ) {
        val details: WalletDetails? =
            walletDetails?.apply { this.walletMetaMapDetails = this@CreatingWalletFragment.walletDetails?.walletMetaMapDetails }
        listener?.onPaymentEvent(PaymentEvent.Completed(paymentResult, details))
    }

    private fun showRetrySheet() {
        if (!canShowRetrySheet()) return // prevent sheet from being shown multiple times
        RetrySheetFactory.create().show(childFragmentManager, "RetryBottomSheet")
    }

    /**
     * The tag must match the one used in showRetrySheet. Nothing is shown while the activity is
     * finishing or destroyed.
     */
    private fun canShowRetrySheet(): Boolean {
        val activity = activity
        return activity != null && childFragmentManager.findFragmentByTag("RetryBottomSheet") == null &&
            !activity.isFinishing && !activity.isDestroyed
    }

    override fun onRetry() {
        listener?.onPaymentEvent(PaymentEvent.Cancelled)
    }
}
