package core

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails

/** What the wallet onboarding screen does next, as its steps ask for it. */
sealed class OnboardingStep {
    /** The OTP was verified: create the wallet (or, with JIT, show the result). */
    data class ShowWalletDetails(val details: WalletDetails) : OnboardingStep()

    /** The wallet was created and credited: show the result. */
    data class ShowResult(val details: WalletDetails?, val result: PaymentResult?) : OnboardingStep()

    /** Show (or hide) the loading sheet. */
    data class Loading(val show: Boolean, val message: String? = null, val title: String? = null) : OnboardingStep()

    object UnknownError : OnboardingStep()

    object Cancelled : OnboardingStep()

    /** The user is done: the screen returns the payment. */
    data class Complete(val result: PaymentResult) : OnboardingStep()

    object Retry : OnboardingStep()

    /** The user is done: the screen returns the wallet. */
    data class Success(val result: WalletDetails?) : OnboardingStep()
}
