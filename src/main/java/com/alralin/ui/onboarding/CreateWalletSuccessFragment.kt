/*
 * Shows the screen that follows a successful wallet creation: the wallet balance, an optional
 * bonus, a horizontal list of benefits and a button to get the wallet app. Inputs come either as
 * fragment arguments or through setArguments, and the view, click and analytics code reads them
 * only through the delegated properties. onViewCreated builds the views and then sends one
 * onboarding-status event; each click afterwards sends an interaction event. Clicks reach the
 * private handlers through the companion object's static methods, which are given to the listener
 * objects along with the fragment. The Done path hands the next OnboardingStep to the host
 * activity.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.CreateWalletSuccessClickListener
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Android
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingFragment
import com.alralin.ui.commons.CustomTypefaceSpan
import com.lib.dreampay.R
import o.CreateWalletSuccessBinding as FragmentCreateWalletSuccessBinding
import o.ScreenArgs
import o.WalletSuccessActionListener
import o.WalletSuccessClickListener
import core.OnboardingNavigator
import core.OnboardingStep
import o.BenefitsAdapter as SubSectionAdapter
import sdk.WalletAnalytics
import shared.argument
import util.asCurrency
import util.dpToPx

class CreateWalletSuccessFragment : ViewBindingFragment<FragmentCreateWalletSuccessBinding>() {
    override val bindingInflater:
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateWalletSuccessBinding =
        FragmentCreateWalletSuccessBinding::inflate

    private var paymentResult: PaymentResult? by argument<PaymentResult?>("payment_result")
    private var base64Request: String by argument("base64_request", "")
    private var walletDetails: WalletDetails? by argument<WalletDetails?>("wallet_details")
    private var dreamXWalletInfo: DreamXWalletInfo? by argument<DreamXWalletInfo?>("dreamx_wallet_info")
    /**
     * Set only in onAttach and only when the host activity implements OnboardingNavigator; while
     * null, onDoneClick returns without tracking or navigating.
     */
    private var listener: OnboardingNavigator? = null
    /**
     * Fallback used by downloadApk when the wallet details carry no non-blank download link.
     */
    private var installUrl =
        "https://downloads.example/android/wallet-app-release.apk"
    /**
     * Decoded on first read and reused afterwards, so every analytics event in this fragment
     * shares one auth model.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingNavigator) {
            listener = context
        }
    }

    /**
     * Must run before the view is created for the screen to show anything, because setupViews
     * returns early when walletDetails or dreamXWalletInfo is still null.
     */
    fun setArguments(arguments: ScreenArgs.CreateWalletSuccessArgs) {
        base64Request = arguments.base64Request
        paymentResult = arguments.paymentResult
        walletDetails = arguments.walletDetails
        dreamXWalletInfo = arguments.dreamXWalletInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        val availableBalance =
            walletDetails?.walletMetaMapDetails?.availableAmount?.toDoubleOrNull()
        // With JIT the event reports a balance of 0.0, even though setupViews shows
        // availableAmount on screen in that case.
        val balance = if (dreamXWalletInfo?.withJit == true) {
            0.0
        }else{
            walletDetails?.balance
        }
        val winningBalance = walletDetails?.walletMetaMapDetails?.bonus?.toDoubleOrNull()
        val authModel = authModel
        val withJit = dreamXWalletInfo?.withJit ?: false
        val d11CashBalance = dreamXWalletInfo?.d11Winnings
        val orderId = paymentResult?.orderId
        // Example: withJit true and availableAmount "abc" gives availableBalance null, so source
        // becomes "fetch_balance"; in every other case source is null.
        val source = if (dreamXWalletInfo?.withJit == true && availableBalance == null) {
            "fetch_balance"
        } else {
            null
        }
        WalletAnalytics.INSTANCE.trackOnboardingStatus(
            authModel,
            withJit,
            orderId,
            true,
            source,
            availableBalance,
            balance,
            d11CashBalance,
            winningBalance
        )
    }

    private fun setupViews() {
        // If either input is missing, nothing below runs: no balance, no sections and no click
        // listeners.
        val dreamXInfo = dreamXWalletInfo ?: return
        val walletDetails = walletDetails ?: return

        // With JIT the shown balance is availableAmount parsed as a number, or 0.0 when it is
        // missing or not numeric; otherwise it is walletDetails.balance, and a null balance there
        // also becomes 0.0.
        val balance = if (dreamXInfo.withJit) {
            walletDetails.walletMetaMapDetails?.availableAmount?.toDoubleOrNull() ?: 0.0
        } else {
            walletDetails.balance
        }
        updateBalance(balance ?: 0.0)

        setupSections()

        binding.getAppButton.setOnClickListener {
            openStoreOrDownload()
        }

        binding.getAppButton.setOnClickListener {
            openStoreOrDownload()
        }

        // A View keeps a single click listener, so this one replaces the two lambdas set just
        // above.
        binding.getAppButton.setOnClickListener(WalletSuccessActionListener(this))

        binding.downloadAppEvent.root.setOnClickListener(WalletSuccessClickListener(this))

        // The wallet details passed here are the ones onDoneClick later uses to build the next
        // step.
        binding.crossIcon.setOnClickListener(CreateWalletSuccessClickListener(this, walletDetails))
    }

    private fun onDoneClick(walletDetails: WalletDetails) {
        val listener = listener ?: return

        trackWalletAction("Done")

        // JIT always leads to Success; without JIT, a present payment result leads to Complete and
        // a missing one falls back to Success.
        val command: OnboardingStep = if (dreamXWalletInfo?.withJit == true) {
            OnboardingStep.Success(walletDetails)
        } else {
            val payment = paymentResult
            if (payment != null) {
                OnboardingStep.Complete(payment)
            } else {
                OnboardingStep.Success(walletDetails)
            }
        }

        listener.onStep(command)
    }

    private fun openStoreOrDownload() {
        val android = walletDetails?.walletMetaMapDetails?.download?.android
        // Null android details or a null, empty or blank store link all count as no store, so the
        // app is downloaded directly.
        val hasValidStore = !android?.store.isNullOrBlank()

        if (!hasValidStore) {
            downloadApk(android)
        } else {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(android?.store)
                    // Restricting the intent to the Play Store package makes startActivity throw
                    // when that app is absent, and the catch then falls back to the direct
                    // download.
                    setPackage("com.android.vending")
                }
                startActivity(intent)
            } catch (e: Exception) {
                downloadApk(android)
            }
        }

        // The label records whether a store link existed, not whether the store actually opened,
        // so a failed store launch is still tracked as "Play Store".
        trackWalletAction(if (hasValidStore) "Play Store" else "Download")
    }

    private fun trackWalletAction(action: String) {
        val walletMetaDetails = walletDetails
        val availableBalance = walletMetaDetails?.walletMetaMapDetails?.availableAmount?.toDoubleOrNull()
        // Uses the same balance rules as the status event in onViewCreated, so the two events
        // report matching values.
        val balance = if (dreamXWalletInfo?.withJit == true) 0.0 else walletMetaDetails?.balance
        val winningBalance = walletDetails?.walletMetaMapDetails?.bonus?.toDoubleOrNull()
        val authModel = authModel
        val withJit = dreamXWalletInfo?.withJit ?: false
        val d11CashBalance = dreamXWalletInfo?.d11Winnings
        val orderId = paymentResult?.orderId
        WalletAnalytics.INSTANCE.trackCreateWalletOnboardingStatusInteracted(
            authModel,
            withJit,
            action,
            orderId,
            true,
            availableBalance,
            balance,
            d11CashBalance,
            winningBalance
        )
    }

    private fun setupSections() {
        val walletDetails = walletDetails ?: return
        val sections = walletDetails.walletMetaMapDetails?.sections ?: return
        // Only the first section is shown; an empty list sets the heading to null and leaves the
        // recycler without an adapter.
        val section = sections.firstOrNull()

        binding.benefitsHeading.text = section?.heading

        // When the section has no sub-sections, the recycler keeps whatever layout manager and
        // adapter it already had.
        section?.subSections?.let {
            binding.benefitsRecycler.apply {
                layoutManager = LinearLayoutManager(
                    this@CreateWalletSuccessFragment.requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
                adapter = SubSectionAdapter(it)
            }
        }
    }

    // The paise (the last three characters, ".50") are drawn in the regular font at 16dp, the rest in bold at 28dp.
    private fun formatAmount(value: Double): SpannableStringBuilder {
        // For an amount like "1,234.50", the split falls at index 5: "1,234" is large and ".50" is
        // small. A whole amount ("1,234") has no paise: all of it is large.
        val amount = value.asCurrency(false, 2)
        // The split assumes exactly two digits after the dot, as asked for by the precision
        // argument passed to asCurrency above.
        val split = if (amount.contains('.')) amount.length - 3 else amount.length
        return try {
            val spannableStringBuilder = SpannableStringBuilder(amount)
            val customFont = ResourcesCompat.getFont(
                requireContext(),
                R.font.roboto_regular
            )
            val boldFont = ResourcesCompat.getFont(
                requireContext(),
                R.font.roboto_bold
            )
            // If setSpan throws, the catch returns the plain text. A font that fails to load skips
            // only its typeface span. The size spans still apply.
            if (customFont != null) {
                spannableStringBuilder.setSpan(
                    CustomTypefaceSpan("", customFont),
                    split,
                    amount.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            if (boldFont != null) {
                spannableStringBuilder.setSpan(
                    CustomTypefaceSpan("", boldFont),
                    0,
                    split,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            // The dp sizes are converted to pixels for the current display and truncated to whole
            // pixels, as AbsoluteSizeSpan takes an int.
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(
                    16f.dpToPx(requireContext()).toInt()
                ),
                split,
                amount.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(
                    28f.dpToPx(requireContext()).toInt()
                ),
                0,
                split,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableStringBuilder
        } catch (e: Exception) {
            SpannableStringBuilder(amount)
        }
    }

    private fun updateBalance(balance: Double) {
        binding.apply {
            // The total is set before the early returns below, so it appears even when the wallet
            // has no meta details.
            totalBalance.text = formatAmount(balance)

            val walletDetails = walletDetails ?: return
            val metaMapDetails = walletDetails.walletMetaMapDetails ?: return
            // A present bonus shows the bonus line and switches the download description to its
            // JIT text; a missing bonus makes the line INVISIBLE, which keeps its space in the
            // layout.
            metaMapDetails.bonus?.let { bonusAmount ->
                bonusText.visibility = View.VISIBLE
                bonusText.text = getString(
                    R.string.dreamx_bonus,
                    bonusAmount.toDouble().asCurrency(true, 2)
                )
                downloadAppDescription.text = getString(
                    R.string.dpay_download_app_description_jit
                )
            } ?: run {
                bonusText.visibility = View.INVISIBLE
            }

            val dreamXInfo = dreamXWalletInfo
            // Only the JIT case changes the balance title and group; without JIT the group keeps
            // the visibility set in the layout.
            if (dreamXInfo != null && dreamXInfo.withJit) {
                balanceInfoTitle.text = getString(R.string.wallet_balance_title_jit)
                jitBalanceGroup.visibility = View.VISIBLE
                // The wallet balance line always shows zero here, while the total above shows
                // availableAmount.
                walletBalance.text = 0.0.asCurrency(true, 2)

                // When winningAmount is null, the winnings view keeps its previous text.
                metaMapDetails.winningAmount?.let {
                    winnings.text = it.toDouble().asCurrency(true, 2)
                }
            }
        }
    }

    /**
     * Opens the android download link when it is non-blank and installUrl otherwise; any app that
     * handles ACTION_VIEW for the URI may take it.
     */
    private fun downloadApk(android: Android?) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    if (android?.download.isNullOrBlank()) installUrl else android?.download
                )
            )
        )
    }

    /**
     * Static entry points that let code outside the class, given a fragment instance, run its
     * private click handlers; both action methods end in the same store-or-download path.
     */
    companion object {
        @JvmStatic
        fun handleActionClick(fragment: CreateWalletSuccessFragment) = fragment.openStoreOrDownload()

        @JvmStatic
        fun handleClick(fragment: CreateWalletSuccessFragment) = fragment.openStoreOrDownload()

        @JvmStatic
        fun onWalletDetailsClicked(fragment: CreateWalletSuccessFragment, walletDetails: WalletDetails) =
            fragment.onDoneClick(walletDetails)
    }
}
