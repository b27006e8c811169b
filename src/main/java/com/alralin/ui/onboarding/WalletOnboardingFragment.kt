/*
 * Drives an onboarding screen where the customer enters an OTP to create a wallet. When the view
 * is created, it requests an OTP through AlraLin.getWallet().sendOtp, stores the returned
 * validateToken and runs a 30-second countdown before the resend option reappears. The OTP is
 * either typed by hand or auto-filled when the SMS retriever receiver delivers a message, and both
 * paths call submitOtp, which needs the stored token and dreamXWalletInfo before calling
 * verifyOtpWithKyc. Progress, cancellation and the verified WalletDetails go to the host
 * OnboardingNavigator through onStep, and analytics events are sent on landing and on each
 * interaction.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.showKeyboard
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import com.alralin.ui.ViewBindingFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.lib.dreampay.R
import app.FragmentWalletOnboardingBinding
import core.OnboardingNavigator
import core.OnboardingStep
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import sdk.WalletAnalytics
import o.ScreenArgs
import shared.argument
import util.findDigits
import java.util.concurrent.TimeUnit
import common.DisposableBag

/**
 * DreamX Wallet Onboarding Fragment
 *
 * Features:
 * - SMS OTP auto-filling via the SMS retriever
 * - Resend OTP with countdown timer
 * - Progress indication during verification
 */
class WalletOnboardingFragment : ViewBindingFragment<FragmentWalletOnboardingBinding>(),
    SmsRetrieverBroadcastReceiver.SmsRetrieverListener {

    /**
     * Fragment arguments; base64Request and checksum are passed unchanged to both sendOtp and
     * verifyOtpWithKyc, and base64Request is also decoded for the phone number and analytics.
     */
    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    /**
     * When this is null, submitOtp does nothing, and analytics report withJit as false.
     */
    private var dreamXWalletInfo: DreamXWalletInfo? by argument<DreamXWalletInfo?>("dreamx_wallet_info")

    // Host notified of onboarding state changes
    private var activityCallback: OnboardingNavigator? = null
    /**
     * Set only when sendOtp completes; until then submitOtp cannot verify anything.
     */
    private var validateToken: String? = null
    /**
     * Holds the resend countdown subscription, so resetResendTimer can clear it and onDestroy can
     * dispose of it.
     */
    private val timer = CompositeDisposable()

    // Constants
    private val resendTimeoutSeconds: Long = 30

    // OTP Length - 6 digits for standard OTP
    private val otpLength = 6

    // SMS Retriever for auto-fill
    private val smsReceiver: SmsRetrieverBroadcastReceiver by lazy {
        // The fragment itself receives the callbacks, so onSmsReceived runs as soon as a retrieved
        // message is delivered.
        SmsRetrieverBroadcastReceiver().apply {
            listener = this@WalletOnboardingFragment
            retrieverType = SmsRetrieverBroadcastReceiver.SmsRetrieverType.RETRIEVER
        }
    }

    /**
     * Decoded on first read, which happens in onCreate, so setArguments must already have set
     * base64Request by then.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * Used by ViewBindingFragment to create the binding that every view access below goes through.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletOnboardingBinding =
        FragmentWalletOnboardingBinding::inflate

    /**
     * Set arguments before attaching to activity/fragment
     */
    fun setArguments(arguments: ScreenArgs.WalletOnboardingArgs) {
        // Writes through the argument delegates, so the values are stored in the fragment's
        // arguments rather than in plain fields.
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        dreamXWalletInfo = arguments.dreamXWalletInfo
    }

    /**
     * Lifecycle callbacks
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement OnboardingNavigator, activityCallback stays null and
        // every onStep call in this class is skipped.
        if (context is OnboardingNavigator) {
            activityCallback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize the layout when the keyboard is shown
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Register for auto OTP fill
        registerSmsReceiver()
        // ========== ANALYTICS TRACKING ==========
        WalletAnalytics.INSTANCE.trackCreateWalletOtpLanded(
            authModel,
            dreamXWalletInfo?.withJit ?: false,
            dreamXWalletInfo?.d11Winnings
        )
        // ======================================
    }

    /**
     * Register SMS receiver to auto-fill OTP when SMS arrives
     */
    private fun registerSmsReceiver() {
        // With no attached context, neither the retriever nor the receiver is started, and the OTP
        // can then only be typed by hand.
        with(context) {
            if (this != null) {
                // The retriever is started before the receiver is registered for the SMS_RETRIEVED
                // broadcast, which carries the message to onSmsReceived.
                SmsRetriever.getClient(this)
                    .startSmsRetriever()

                registerReceiver(
                    smsReceiver,
                    IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                )
            }
        }
    }

    /**
     * Handle SMS received - extract OTP and auto-fill
     */
    override fun onSmsReceived(message: String?) {
        // Pulls an otpLength-digit code out of the message with findDigits; a null message or
        // result skips auto-fill.
        val otp = message?.findDigits(otpLength)
        otp?.let {
            // Only auto-fill if OTP is not blank
            if (it.isNotBlank()) {
                with(binding) {
                    // The text set here also triggers OtpTextWatcher, and the cursor is then moved
                    // to the end of the filled code.
                    inputOtpLayout.editText?.setText(it)
                    inputOtpLayout.editText?.setSelection(it.length)
                    submitOtp(it)
                }
            }
        }
    }

    /**
     * Consent and timeout callbacks take no action, so the user can still enter the OTP manually.
     */
    override fun onConsentIntent(intent: Intent?) {
    }

    override fun onTimeout() {
    }

    /**
     * Setup views after they are created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Requests the first OTP as soon as the view exists, passing false where the resend click
        // passes true.
        showResendButton(false)
        activity?.showKeyboard()
    }

    /**
     * Setup all views with labels and listeners
     */
    private fun setupViews() {
        // viewport is this binding; the with block passes it as the watcher's binding.
        val viewport = binding
        with(viewport) {
            // OTP Max Length
            inputOtpLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(otpLength))

            // Label showing the customer's phone number
            otpSentLabel.text = getString(R.string.dpay_wallet_otp_label)
                .format(base64Request.asAuthModel().customer.phone)

            // Enables continueButton only when the text length equals otpLength, so with the
            // length filter, only a full 6-character code can be submitted.
            inputOtpLayout.editText?.addTextChangedListener(OtpTextWatcher(this, this@WalletOnboardingFragment))
            // Resend OTP
            resendOtpButton.setOnClickListener {
                // Sends a new OTP; the resulting Loading event restarts the countdown and hides
                // this button.
                showResendButton(true)
                trackEvent("ResendOtp")
            }

            // Close button
            binding.closeImage.setOnClickListener {
                trackEvent("close")
                // Cancellation is only reported to the host; this fragment does not remove itself.
                activityCallback?.onStep(OnboardingStep.Cancelled)
            }

            // Submit button
            continueButton.setOnClickListener {
                inputOtpLayout.editText?.let {
                    // Clears any earlier invalid-OTP error before the new attempt.
                    showOtpError(false)
                    submitOtp(it.text.toString())
                }
            }
        }
    }

    /**
     * Request an OTP for the customer's phone; the flag is passed through to the wallet API
     */
    private fun showResendButton(show: Boolean) {
        // Returns early when detached, because the listener touches binding and resources.
        if (activity == null) return
        // Without a phone number, no OTP is requested and no countdown starts.
        val phone = base64Request.asAuthModel().customer.phone ?: return

        AlraLin.getWallet().sendOtp(
            phone,
            base64Request,
            checksum,
            Wallet.ALRALIN,
            object : ResponseListener<SendOtpResult> {
                override fun onEvent(response: Response<SendOtpResult>) {
                    when {
                        // Response.Complete and Response.Error are matched by type, while
                        // Response.Loading is compared by equality.
                        response is Response.Complete -> {
                            // Focus the OTP field and keep the token for verification
                            binding.inputOtpLayout.editText?.requestFocus()
                            // The token from this send replaces any earlier one, so verification
                            // always uses the latest OTP request.
                            validateToken = (response.data as SendOtpResult).validateToken
                        }

                        response is Response.Error -> {
                            // A failed send stops the countdown and brings back the resend button
                            // at once.
                            resetResendTimer()
                        }

                        // The countdown starts when the request begins, not when it completes.
                        response == Response.Loading -> {
                            // OTP is sending, start countdown timer
                            startResendTimer()
                        }
                    }
                }
            },
            show
        )
    }

    /**
     * Hide loading overlay
     */
    private fun hideOtpLoading() {
        // Tells the host to drop the progress overlay that the Loading branch of submitOtp asked
        // for.
        activityCallback?.onStep(OnboardingStep.Loading(false))
    }

    /**
     * Verify OTP with backend
     */
    private fun submitOtp(otp: String) {
        if (activity == null) return
        // The keyboard is hidden even when verification is skipped for a missing token or wallet
        // info.
        requireContext().hideKeyboard()

        validateToken?.let { token ->
            dreamXWalletInfo?.let { info ->
                AlraLin.getWallet().verifyOtpWithKyc(
                    base64Request,
                    checksum,
                    Wallet.ALRALIN,
                    otp,
                    token,
                    info,
                    object : ResponseListener<WalletDetails> {
                        // Loading, then Complete or Error, drive the screen: the overlay plus a
                        // locked continue button, then either the wallet details step or the error
                        // state.
                        override fun onEvent(response: Response<WalletDetails>) {
                            when {
                                response is Response.Complete -> {
                                    showOtpError(false)
                                    hideOtpLoading()
                                    onWalletVerified(response.data as WalletDetails)
                                }

                                response is Response.Error -> {
                                    // Hide progress and show error
                                    hideOtpLoading()
                                    onOtpFailed()
                                }

                                response == Response.Loading -> {
                                    // Show progress overlay with locked state
                                    activityCallback?.onStep(
                                        OnboardingStep.Loading(true, getString(R.string.dpay_verifying_otp))
                                    )
                                    // Also clears the resend countdown, so the user cannot request
                                    // a new OTP while verification is running.
                                    showVerifying()
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Count down the seconds until an OTP can be resent
     */
    private fun startResendTimer() {
        // Emits 0 to 30 once per second, and the map turns those values into 30 down to 0, so the
        // label shows 30…1 and the value 0 resets the view. The timer emits its first value
        // immediately, so the label appears without a one-second delay.
        timer.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(resendTimeoutSeconds + 1L)
                .observeOn(AndroidSchedulers.mainThread())
                .map { resendTimeoutSeconds - it }
                .subscribe({
                    // Positive values update the label; the final 0 hides the timer and shows the
                    // resend button again.
                    if (it > 0L) {
                        startCountdown(it)
                    } else {
                        resetResendTimer()
                    }
                }, {
                    // Any stream error ends the countdown the same way as reaching zero.
                    resetResendTimer()
                })
        )
    }

    /**
     * Start countdown timer for resend button
     * Shows countdown text and hides resend text
     */
    private fun startCountdown(seconds: Long) {
        // While counting down, the resend button is replaced by resendImage and the timer text.
        binding.resendOtpButton.visibility = View.GONE
        binding.resendImage.visibility = View.VISIBLE
        binding.resendOtpTimer.visibility = View.VISIBLE
        binding.resendOtpTimer.text = getString(R.string.dpay_wallet_resend_timer)
            .format(seconds)
    }

    /**
     * Stop the countdown and show the resend option again
     */
    private fun resetResendTimer() {
        // clear() disposes of the running countdown but keeps the container usable for the next
        // startResendTimer; dispose() in onDestroy does not.
        timer.clear()
        binding.resendImage.visibility = View.GONE
        binding.resendOtpTimer.visibility = View.GONE
        binding.resendOtpButton.visibility = View.VISIBLE
    }

    /**
     * resendImage is shown during verification by showVerifying, so it is hidden here before the
     * host moves to the wallet details step.
     */
    private fun onWalletVerified(details: WalletDetails) {
        binding.resendImage.visibility = View.GONE
        trackEvent("Continue")
        activityCallback?.onStep(OnboardingStep.ShowWalletDetails(details))
    }

    /**
     * Every interaction event is tracked with true as the third argument and the same wallet info
     * fields as the landing event.
     */
    private fun trackEvent(action: String) {
        WalletAnalytics.INSTANCE.trackCreateWalletOtpInteracted(
            authModel,
            action,
            true,
            dreamXWalletInfo?.withJit ?: false,
            dreamXWalletInfo?.d11Winnings
        )
    }

    private fun showVerifying() {
        resetResendTimer()
        // Blocks a second submission until onOtpFailed re-enables the button.
        binding.continueButton.isEnabled = false
        binding.resendImage.visibility = View.VISIBLE
        binding.resendOtpButton.visibility = View.GONE
    }

    private fun onOtpFailed() {
        // Restores the error text, the continue button and the resend button, so the user can
        // retype the code or request a new OTP.
        showOtpError(true)
        binding.continueButton.isEnabled = true
        binding.resendImage.visibility = View.GONE
        binding.resendOtpButton.visibility = View.VISIBLE
        WalletAnalytics.INSTANCE.trackOtpError(authModel, dreamXWalletInfo?.withJit ?: false, "d11_onboarding")
    }

    private fun showOtpError(show: Boolean) {
        // The error state and its message are switched together, so enabling the error always
        // shows the invalid-OTP text.
        binding.inputOtpLayout.isErrorEnabled = show
        if (show) {
            binding.inputOtpLayout.error = getString(R.string.dpay_wallet_invalid_otp)
        } else {
            binding.inputOtpLayout.error = null
        }
    }

    /**
     * Enables the submit button once the OTP has the expected length
     */
    class OtpTextWatcher(
        private val viewport: FragmentWalletOnboardingBinding,
        private val fragment: WalletOnboardingFragment
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No implementation needed
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null or shorter text disables submission; no digit check happens here.
            viewport.continueButton.isEnabled =
                s != null && s.length == fragment.otpLength
        }

        override fun afterTextChanged(s: Editable?) {
            // No implementation needed
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground.
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, any later timer.add would be disposed at once, so no countdown can
        // outlive the fragment.
        timer.dispose()

        // Unregister SMS receiver
        unregisterSmsReceiver()
    }

    private fun unregisterSmsReceiver() {
        // Failures are swallowed, for example if the receiver was never registered because the
        // context was null in onCreate.
        runCatching {
            context?.unregisterReceiver(smsReceiver)
        }
    }
}
