/*
 * Runs the wallet creation step of onboarding. Once the view exists, it sets the labels for the
 * JIT or non-JIT flow. It then places a credit order and, when that completes, fetches wallet
 * details before reporting a ShowResult step to the host. The request, checksum, stored details
 * and JIT flag come in through setArguments, and the order and fetch calls read them. A failed
 * order hides the loader and shows a retry sheet, whose onRetry removes the sheet and orders
 * again.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.nonui.AlraLin
import com.alralin.ui.ViewBindingFragment
import com.lib.dreampay.R
import o.FragmentCreatingWalletBinding
import sdk.WalletAnalytics
import o.ScreenArgs
import core.OnboardingNavigator
import core.OnboardingStep
import core.RetryCallback
import o.ScreenFactory
import shared.argument

// Places a credit order for the wallet, then fetches the wallet details and hands the result to the listener
internal class CreatingWalletFragment : ViewBindingFragment<FragmentCreatingWalletBinding>(), RetryCallback {
    /**
     * Set only when the host activity implements OnboardingNavigator. While it is null, the safe
     * call in deliverResult drops the result.
     */
    private var listener: OnboardingNavigator? = null

    private var base64Request by argument("base64_request", "")
    private var checksum by argument("checksum", "")
    /**
     * Used only to supply walletMetaMapDetails, which deliverResult copies onto the freshly
     * fetched details.
     */
    private var walletDetails by argument<WalletDetails?>("wallet_details")
    private var isJit by argument("is_jit", false)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatingWalletBinding =
        FragmentCreatingWalletBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingNavigator) listener = context
    }

    /**
     * Must run before the view is created, because onViewCreated starts the order straight away
     * with these values.
     */
    fun setArguments(args: ScreenArgs.CreatingWalletArgs) {
        base64Request = args.base64Request
        checksum = args.checksum
        walletDetails = args.walletDetails
        isJit = args.isJit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WalletAnalytics.INSTANCE.trackCreatingWalletLanded(base64Request.asAuthModel(), false)
        updateLabels()
        autoOrder()
    }

    private fun updateLabels() {
        if (isJit) {
            binding.tvWalletBalance.text = getString(R.string.dpay_available_amount)
            binding.groupJitLoading.visibility = View.VISIBLE
            binding.tvLoading.text = getString(R.string.dpay_jit_loading_message)
        } else {
            binding.tvWalletBalance.text = getString(R.string.dpay_wallet_balance)
            binding.groupJitLoading.visibility = View.GONE
            binding.tvLoading.text = getString(R.string.dpay_non_jit_loading_message)
        }
    }

    /**
     * A fetch failure still delivers the order result, only with null details, so a completed
     * order is still reported to the listener.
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

    /**
     * Loading shows the spinner and text, and Error hides both before asking for the retry sheet.
     * Complete chains into fetchWalletDetails, so ShowResult is reached only after a successful
     * order.
     */
    private fun autoOrder() {
        AlraLin.getWallet().autoOrder(
            base64Request, checksum, Wallet.ALRALIN, WalletOrderType.CREDIT
        ) { response ->
            when (response) {
                is Response.Complete -> fetchWalletDetails(response.data as PaymentResult)
                is Response.Error -> {
                    binding.ivLoading.visibility = View.GONE
                    binding.tvLoading.visibility = View.GONE
                    showRetrySheet()
                }
                Response.Loading -> {
                    binding.ivLoading.visibility = View.VISIBLE
                    binding.tvLoading.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun deliverResult(
        paymentResult: PaymentResult, walletDetails: WalletDetails?
    ) {
        // The fetched details are kept except for walletMetaMapDetails, which comes from the
        // argument. Example: fetched details plus argument metadata M give a copy carrying M. If
        // the fetch failed, details stays null and M is dropped as well.
        val details: WalletDetails? =
            walletDetails?.copy(walletMetaMapDetails = this@CreatingWalletFragment.walletDetails?.walletMetaMapDetails)
        listener?.onStep(OnboardingStep.ShowResult(details, paymentResult))
    }

    private fun showRetrySheet() {
        if (!canShowRetrySheet()) return // prevent sheet from being shown multiple times
        // The sheet reads the order it reports on from its "base64_request" argument.
        ScreenFactory.createRetrySheet().apply { arguments = bundleOf("base64_request" to base64Request) }
            .show(childFragmentManager, "RetryBottomSheet")
    }

    /**
     * Refuses while a sheet with this tag is already in the child manager. It also refuses once
     * the activity is gone, finishing or destroyed.
     */
    private fun canShowRetrySheet(): Boolean {
        val activity = activity
        return activity != null && childFragmentManager.findFragmentByTag("RetryBottomSheet") == null &&
            !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * commitNow removes the sheet synchronously. If the new order fails again, canShowRetrySheet
     * no longer finds the old tag and a fresh sheet can appear.
     */
    override fun onRetry() {
        childFragmentManager.findFragmentByTag("RetryBottomSheet")?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        autoOrder()
    }
}
