/*
 * Runs a wallet onboarding flow in one fragment container and turns each step reported through
 * onStep into a screen swap, a loading sheet or a finished result. The launching intent, built by
 * newIntent, carries a request string, a checksum and wallet info. These are read lazily once and
 * passed to each screen built by ScreenFactory. Every swap calls replace on the same container, so
 * only one step screen is shown at a time and no back stack is kept. Error and completion steps
 * end the activity through finishWithErrorResult or finishWithCompleteResult, and back press ends
 * it as a user cancellation except on the success screen.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingActivity
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import com.lib.dreampay.databinding.ActivityWalletOnboardingBinding
import java.io.Serializable
import core.OnboardingNavigator
import core.OnboardingStep
import com.lib.dreampay.R
import o.ScreenFactory

internal class WalletOnboardingActivity : ViewBindingActivity<ActivityWalletOnboardingBinding>(),
    OnboardingNavigator {
    override val bindingInflater: (LayoutInflater) -> ActivityWalletOnboardingBinding =
        ActivityWalletOnboardingBinding::inflate

    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request") ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum") ?: ""
    }

    /**
     * The as? cast yields null when the extra is missing or of another type; then no screen is
     * ever placed, because showInitialFragment and showWalletDetails both do nothing without this
     * info.
     */
    private val dreamXWalletInfo: DreamXWalletInfo? by lazy {
        intent.extras?.getSerializable("dreamx_wallet_info") as? DreamXWalletInfo?
    }

    companion object {
        fun newIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            dreamXWalletInfo: DreamXWalletInfo
        ) = Intent(context, WalletOnboardingActivity::class.java).apply {
            // These keys must match the ones read by the lazy properties above, or those
            // properties fall back to their defaults.
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
            // The cast picks the Serializable overload of putExtra, which matches getSerializable
            // on the reading side.
            putExtra("dreamx_wallet_info", dreamXWalletInfo as Serializable)
        }
    }

    /**
     * This runs again on every recreation; the first step is only added on a fresh start, so a
     * restored fragment is kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) showInitialFragment()
    }

    private fun showInitialFragment() {
        dreamXWalletInfo?.let {
            val fragment = ScreenFactory.createWalletOnboarding(base64Request, checksum, it)
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                fragment
            ).commit()
        }
    }

    override fun onStep(onboardingStep: OnboardingStep) {
        when (onboardingStep) {
            is OnboardingStep.ShowWalletDetails -> {
                // When withJit is true, the details step goes straight to the success screen; when
                // it is false or the info is null, the creating-wallet screen is shown and
                // receives false.
                if (dreamXWalletInfo?.withJit == true) {
                    showWalletDetails(onboardingStep.details)
                } else supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.fragment_container,
                        ScreenFactory.createCreatingWallet(
                            base64Request,
                            checksum,
                            onboardingStep.details,
                            dreamXWalletInfo?.withJit ?: false
                        )
                    ).commit()
                }
            }

            is OnboardingStep.ShowResult -> showWalletDetails(onboardingStep.details, onboardingStep.result)
            is OnboardingStep.Loading -> {
                ScreenFactory.createLoadingSheet(onboardingStep.title, onboardingStep.message).apply {
                    if (onboardingStep.show) {
                        // The sheet is shown under its class name as a tag, which the hide branch
                        // looks up to dismiss it.
                        show(supportFragmentManager, LoadingBottomSheet::class.java.name)
                    } else {
                        // Hiding needs a sheet shown earlier under this tag; with none, nothing
                        // is dismissed. The answer may come while the screen is stopped.
                        with(
                            supportFragmentManager.findFragmentByTag(
                                LoadingBottomSheet::class.java.name
                            ) as? LoadingBottomSheet
                        ) {
                            this?.dismissAllowingStateLoss()
                        }
                    }
                }
            }

            OnboardingStep.UnknownError -> {
                finishWithErrorResult(ErrorResult.unknown())
            }

            OnboardingStep.Cancelled -> {
                finishWithErrorResult(ErrorResult.userCancelled())
            }

            is OnboardingStep.Complete -> {
                // Complete and Success both hand the step's result back through
                // finishWithCompleteResult.
                finishWithCompleteResult(onboardingStep.result)
            }

            // Retry rebuilds the first screen, replacing whatever the container holds.
            OnboardingStep.Retry -> showInitialFragment()
            is OnboardingStep.Success -> finishWithCompleteResult(onboardingStep.result)
        }
    }

    private fun showWalletDetails(details: WalletDetails?, result: PaymentResult? = null) {
        dreamXWalletInfo?.let { info ->
            supportFragmentManager.beginTransaction().run {
                replace(
                    R.id.fragment_container,
                    ScreenFactory.createCreateWalletSuccess(base64Request, result, details, info)
                ).commit()
            }
        }
    }

    override fun onBackPressed() {
        val topFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // On the success screen, back is swallowed; on any other screen, or with an empty
        // container, the flow ends as a user cancellation. The superclass handler is not called,
        // so back never pops fragments.
        topFragment.takeIf { it is CreateWalletSuccessFragment }?.apply {
            // Do nothing
        } ?: finishWithErrorResult(ErrorResult.userCancelled())
    }
}
