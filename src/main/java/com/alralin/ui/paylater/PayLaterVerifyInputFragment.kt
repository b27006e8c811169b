/*
 * Drives the OTP screen that confirms a pay-later payment. It reads request data from fragment
 * arguments, shows the mobile number, the due date and a terms link, and starts a countdown that
 * hides the code section until a resend button appears. A full-length code, typed or pulled from
 * an incoming SMS, is sent through AlraLin.getPayLater().payWithOtp. Success is handed to the
 * host's PayLaterAffected listener, and failures are shown inline or forwarded to it. Resend calls
 * initiatePaymentWithResendOtp and restarts the countdown, and every submit, resend and response
 * is also reported to LpAnalytics.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.setFromHtml
import com.alralin.commons.showKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import common.LpAnalytics
import core.PayLaterAffected
import core.SmsPermissionHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import o.ScreenArgs
import o.SmsListener as OtpReceiverCallbacks
import shared.argument
import o.AnalyticsLogger
import o.MainThreadSchedulers

internal class PayLaterVerifyInputFragment :
    BaseFragment<FragmentWalletVerifyCredentialBinding>(),
    SmsPermissionHelper.Callback,
    OtpReceiverCallbacks {
    /**
     * Request code passed to SmsPermissionHelper when asking for SMS permission in onCreate.
     */
    private val requestCode = 104
    /**
     * Error code compared with ErrorResult.code in setOtpError; a match shows the inline
     * invalid-code message instead of forwarding the error to the listener.
     */
    private val incorrectOtpCode = "LP_INCORRECT_OTP"
    private val otpTimeoutSeconds = 30L
    /**
     * Counted in minutes, not seconds. startOtpTimer picks minute ticks by checking whether the
     * time it is given equals this value.
     */
    private val otpTimeoutMinutes = 15L
    private val tncUrl = "https://lazypay.in/tnc"
    /**
     * Single length that drives the input filter, the verify-button check and the digit count in
     * the SMS regex.
     */
    private val otpLength: Int by lazy { 4 }
    /**
     * These properties are backed by fragment arguments under the given keys, and the second value
     * is the default when a key is absent.
     */
    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    private var transactionRefNo: String by argument(" transaction_ref_no", "")
    private var payLaterName: String by argument("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    private var dueDate: String by argument("due_date", "")
    private var mobileNumber: String by argument("mobile_number", "")
    /**
     * Created on first use, either when registering after permission is granted or when onDestroy
     * unregisters it.
     */
    private val smsReceiver: TelephonySmsBroadcastReceiver by lazy { TelephonySmsBroadcastReceiver(this) }
    /**
     * Stays null unless the host context implements PayLaterAffected, in which case results and
     * errors are silently dropped through the safe calls.
     */
    private var listener: PayLaterAffected? = null

    /**
     * Copies the screen arguments into the argument-backed properties; onViewCreated and the
     * network calls read them later, so they need to be set before the fragment is shown.
     */
    fun setArguments(arguments: ScreenArgs.PayLaterVerifyArgs) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        transactionRefNo = arguments.transactionRefNo
        payLaterName = arguments.payLaterName
        dueDate = arguments.dueDate
        mobileNumber = arguments.mobileNumber
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletVerifyCredentialBinding =
        FragmentWalletVerifyCredentialBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements PayLaterAffected receives results; any other host leaves
        // listener null.
        if (context is PayLaterAffected) {
            listener = context
        }
    }

    override fun onSmsPermissionGranted() {
        registerSmsReceiver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            // Asks for SMS permission as soon as the fragment is created; a grant comes back
            // through onSmsPermissionGranted and registers the receiver.
            SmsPermissionHelper(this, requestCode, this@PayLaterVerifyInputFragment).requestSmsPermission()
        }
    }

    /**
     * On denial no receiver is registered, and the user has to type the code by hand.
     */
    override fun onSmsPermissionDenied() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mobileNumberText.text = mobileNumber
        // Capping input at otpLength means the equality check in onTextChanged fires exactly when
        // the field is full.
        binding.otpLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(otpLength))
        binding.otpLayout.visibility = View.VISIBLE
        binding.verifyButton.setText(R.string.dpay_pay_later_verify_and_pay)
        // Wraps the due date in a bold tag that setFromHtml renders as HTML inside the formatted
        // string.
        val boldDueDate = String.format("<b>%s</b>", dueDate)
        binding.dueDateText.setFromHtml(getString(R.string.dpay_pay_later_due_date, payLaterName, boldDueDate))

        val tnc = getString(R.string.dpay_pay_later_tnc, payLaterName)
        // The link starts payLaterName.length + 7 characters before the end of the text and covers
        // three characters. For example, a 50-character text with a 7-character name links
        // characters 36 to 38 (end index 39, exclusive).
        val startIndex = tnc.length - (payLaterName.length + 7)
        val endIndex = startIndex + 3
        binding.tncText.setHyperLinkedText(tnc, startIndex, endIndex, Color.BLACK)
        binding.tncText.setOnHyperLinkedTextViewClickListener(object :
            HyperLinkTextView.OnHyperLinkedTextViewClickListener {
            override fun onHyperLinkClick() {
                openTnc()
            }
        })

        binding.resendButton.setOnClickListener {
            resendOtp()
        }
        binding.verifyButton.setOnClickListener {
            onVerifyClick()
        }

        binding.otpLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verify is enabled only at exactly otpLength characters, so a partial code cannot
                // be submitted from the button.
                binding.verifyButton.isEnabled = s != null && s.length == otpLength
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The countdown starts right away, which hides the code section and the resend button
        // until it reaches zero.
        startOtpTimer(otpTimeoutSeconds)
        activity?.showKeyboard()
    }

    private fun onVerifyClick() {
        binding.otpLayout.editText?.run {
            // A non-empty field clears any error and submits the code. An empty field turns on the
            // error state with no message, because no throwable is passed.
            if (this.text?.isNotEmpty() == true) {
                setOtpError(false, null)
                verifyOtp(text.toString())
            } else {
                setOtpError(true, null)
            }
        }
    }

    private fun resendOtp() {
        activity?.run {
            // Logs the resend tap before the request; a Loading event later shows the progress
            // bar.
            LpAnalytics.INSTANCE.trackResendOtp(base64Request.asAuthModel(), transactionRefNo, dueDate)
            AlraLin.getPayLater().initiatePaymentWithResendOtp(
                transactionRefNo,
                base64Request,
                checksum,
                object : ResponseListener<PayLaterInitiatePaymentResendResult> {
                    override fun onEvent(response: Response<PayLaterInitiatePaymentResendResult>) {
                        when (response) {
                            is Response.Complete -> {
                                hideProgress()

                                val data = response.data as PayLaterInitiatePaymentResendResult
                                LpAnalytics.INSTANCE.trackResendOtpResponse(
                                    base64Request.asAuthModel(),
                                    transactionRefNo,
                                    dueDate,
                                    data.attemptsRemaining,
                                    null,
                                    null
                                )
                                // For LazyPay, remaining attempts above zero give another
                                // 30-second wait, and zero or null (treated as 0) gives the
                                // 15-minute wait. Every other provider always gets 30 seconds.
                                if (PayLaterEnum.LAZY_PAY.displayName.equals(payLaterName, true)) {
                                    if ((data.attemptsRemaining ?: 0) > 0) {
                                        startOtpTimer(otpTimeoutSeconds)
                                    } else {
                                        startOtpTimer(otpTimeoutMinutes)
                                    }
                                } else {
                                    startOtpTimer(otpTimeoutSeconds)
                                }
                            }
                            is Response.Error -> {
                                hideProgress()
                                val errorResult = response.throwable
                                // Only an ErrorResult carries a code, so other throwables are
                                // logged with just their message.
                                if (errorResult is ErrorResult) {
                                    LpAnalytics.INSTANCE.trackResendOtpResponse(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        null,
                                        errorResult.code,
                                        errorResult.message
                                    )
                                } else {
                                    LpAnalytics.INSTANCE.trackResendOtpResponse(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        null,
                                        null,
                                        errorResult.message
                                    )
                                }
                                // The timer is not restarted on failure; the host listener is told
                                // through showOtpFailed.
                                onResendFailed()
                            }
                            Response.Loading -> {
                                showProgress()
                            }
                        }
                    }
                }
            )
        }
    }

    private fun verifyOtp(otp: String) {
        activity?.run {
            // Logs the submit before calling payWithOtp. This path is shared by the verify button
            // and the automatic SMS fill.
            LpAnalytics.INSTANCE.trackSubmitOtp(base64Request.asAuthModel(), transactionRefNo, dueDate)
            AlraLin.getPayLater().payWithOtp(
                transactionRefNo,
                otp,
                base64Request,
                checksum,
                object : ResponseListener<PaymentResult> {
                    override fun onEvent(response: Response<PaymentResult>) {
                        when (response) {
                            is Response.Complete -> {
                                hideProgress()
                                LpAnalytics.INSTANCE.trackPaymentResponse(
                                    base64Request.asAuthModel(),
                                    transactionRefNo,
                                    dueDate,
                                    true,
                                    null,
                                    null
                                )
                                // Success ends the flow by passing the result to the host through
                                // finishWithResult.
                                onPaymentResult(response.data as PaymentResult)
                            }
                            is Response.Error -> {
                                hideProgress()
                                val errorResult = response.throwable
                                if (errorResult is ErrorResult) {
                                    LpAnalytics.INSTANCE.trackPaymentResponse(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        true,
                                        errorResult.code,
                                        errorResult.message
                                    )
                                } else {
                                    LpAnalytics.INSTANCE.trackPaymentResponse(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        true,
                                        null,
                                        errorResult.message
                                    )
                                }
                                // The failure goes to setOtpError, which decides between an inline
                                // message and the listener's error display.
                                onVerifyFailed(response.throwable)
                            }
                            Response.Loading -> {
                                showProgress()
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * When enabled, an incorrect-code ErrorResult shows the invalid_otp text under the field. Any
     * other throwable clears that text and goes to listener.showError. When disabled, the text is
     * cleared and any throwable is still forwarded.
     */
    private fun setOtpError(enabled: Boolean, throwable: Throwable?) {
        binding.otpLayout.isErrorEnabled = enabled
        if (enabled) {
            val result = throwable?.run {
                if (this is ErrorResult && this.code == incorrectOtpCode) {
                    binding.otpLayout.error = getString(R.string.invalid_otp)
                    true
                } else {
                    binding.otpLayout.error = null
                    listener?.showError(this)
                }
            }

            // result is null when no throwable was passed, for instance after an empty-field tap,
            // which leaves the error state on with no message.
            if (result == null) {
                binding.otpLayout.error = null
            }
        } else {
            binding.otpLayout.error = null
            throwable?.run {
                listener?.showError(this)
            }
        }
    }

    private fun registerSmsReceiver() {
        // Registered on the activity for the SMS_RECEIVED broadcast, so it keeps listening until
        // onDestroy unregisters it.
        activity?.registerReceiver(
            smsReceiver,
            IntentFilter("android.provider.Telephony.SMS_RECEIVED")
        )
    }

    private fun extractOtp(message: String): String {
        // The lookbehind and lookahead reject digits inside longer runs. For example, "Code 1234
        // ref 98765" yields 1234, while "123456" alone yields nothing and the method returns an
        // empty string.
        val pattern = Pattern.compile(
            "(?<!\\d)(\\d{${otpLength}})(?!\\d)"
        )
        val matcher = pattern.matcher(message)
        return if (matcher.find()) {
            matcher.group(1)
        } else ""
    }

    /**
     * Messages with a null sender or body are ignored. Otherwise the extracted code fills the
     * field, the caret moves to its end and the code is submitted at once without a button tap.
     */
    override fun onSmsReceived(phoneNumber: String?, message: String?) {
        if (phoneNumber != null && message != null) {
            extractOtp(message)?.run {
                if (this.isNotBlank()) {
                    binding.otpLayout.editText?.text = Editable.Factory.getInstance().newEditable(this)
                    binding.otpLayout.editText?.setSelection(this.length)
                    verifyOtp(this)
                }
            }
        }
    }

    // Counts down from time to zero, one tick per minute for the long wait and per second otherwise
    private fun startOtpTimer(time: Long) {
        // The one-element array records which unit was chosen, so each tick can label the
        // remaining time as "min" or "sec".
        val isMinutes = booleanArrayOf(false)
        val retryConfig = if (time == otpTimeoutMinutes) {
            isMinutes[0] = true
            Observable.interval(0L, 1L, TimeUnit.MINUTES)
        } else {
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
        }
        // Subscriptions go into disposer from BaseFragment, which holds them alongside the
        // fragment's other work.
        disposer.add(
            retryConfig
                .take(time + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .map { seconds ->
                    time - seconds
                }
                .subscribe(
                    { sec ->
                        updateTimer(sec, isMinutes[0])
                    },
                    {
                        // A stream error also ends the wait by showing the resend button.
                        showResendButton()
                    }
                )
        )
    }

    private fun updateTimer(sec: Long, isMinutes: Boolean) {
        // While time remains, the code section and resend button stay hidden and the timer text
        // shows the count with its unit; zero switches back to the resend state.
        if (sec > 0) {
            binding.otpSection.visibility = View.GONE
            binding.resendButton.visibility = View.GONE
            binding.countdownGroup.visibility = View.VISIBLE
            binding.timerText.visibility = View.VISIBLE
            binding.timerText.text = String.format(getString(R.string.otp_timer_text), sec, if (isMinutes) "min" else "sec")
        } else {
            showResendButton()
        }
    }

    private fun showResendButton() {
        binding.countdownGroup.visibility = View.GONE
        binding.timerText.visibility = View.GONE
        binding.otpSection.visibility = View.VISIBLE
        binding.resendButton.visibility = View.VISIBLE
    }

    /**
     * Forwards the payment result to the host, or does nothing if no listener is attached.
     */
    fun onPaymentResult(paymentResult: PaymentResult) {
        listener?.finishWithResult(paymentResult)
    }

    fun onVerifyFailed(throwable: Throwable) {
        setOtpError(true, throwable)
    }

    private fun onResendFailed() {
        listener?.showOtpFailed()
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so other views do not
        // shift.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard shown in onViewCreated whenever the screen leaves the foreground.
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a receiver that was never registered throws, for example when permission
        // was denied, and runCatching absorbs that exception.
        runCatching {
            activity?.unregisterReceiver(smsReceiver)
        }
    }

    private fun openTnc() {
        // Hides the keyboard, then opens the terms page in WebViewActivity with a localized title;
        // nothing happens if the fragment has no context.
        context?.hideKeyboard()
        context?.let {
            val intent = WebViewActivity.createIntent(it, getString(R.string.dpay_terms_and_conditions), tncUrl)
            startActivity(intent)
        }
    }
}
