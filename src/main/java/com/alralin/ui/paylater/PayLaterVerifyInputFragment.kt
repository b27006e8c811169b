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
import o.AnalyticsLogger
import o.MainThreadSchedulers
import o.OtpReceiverCallbacks
import o.ScreenArgs
import o.PayLaterVerifyListener
import o.SmsConsentHelper
import o.Ticker
import o.fragmentArgument

internal class PayLaterVerifyInputFragment :
    BaseFragment<FragmentWalletVerifyCredentialBinding>(),
    SmsConsentHelper.SmsListener,
    OtpReceiverCallbacks {
    private val requestCode = 104
    private val incorrectOtpCode = "LP_INCORRECT_OTP"
    private val otpTimeoutSeconds = 30L
    private val otpTimeoutMinutes = 15L
    private val tncUrl = "https://lazypay.in/tnc"
    private val otpLength: Int by lazy { 4 }
    private var base64Request: String by fragmentArgument("base64_request", "")
    private var checksum: String by fragmentArgument("checksum", "")
    private var transactionRefNo: String by fragmentArgument(" transaction_ref_no", "")
    private var payLaterName: String by fragmentArgument("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    private var dueDate: String by fragmentArgument("due_date", "")
    private var mobileNumber: String by fragmentArgument("mobile_number", "")
    private val smsReceiver: TelephonySmsBroadcastReceiver by lazy { TelephonySmsBroadcastReceiver(this) }
    private var listener: PayLaterVerifyListener? = null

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
        if (context is PayLaterVerifyListener) {
            listener = context
        }
    }

    override fun startSmsListening() {
        registerSmsReceiver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            SmsConsentHelper(this, requestCode, this@PayLaterVerifyInputFragment).start(this@PayLaterVerifyInputFragment)
        }
    }

    override fun onStartSms() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mobileNumberText.text = mobileNumber
        binding.otpInput.otpEditText()?.filters = arrayOf(InputFilter.LengthFilter(otpLength))
        binding.otpLayout.visibility = View.VISIBLE
        binding.verifyButton.setText(R.string.dpay_pay_later_verify_and_pay)
        val boldDueDate = String.format("<b>%s</b>", dueDate)
        binding.dueDateText.setFromHtml(getString(R.string.dpay_pay_later_due_date, payLaterName, boldDueDate))

        val tnc = getString(R.string.dpay_pay_later_tnc, payLaterName)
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

        binding.otpInput.otpEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.verifyButton.isEnabled = s != null && s.length == otpLength
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        startOtpTimer(otpTimeoutSeconds)
        activity?.showKeyboard()
    }

    private fun onVerifyClick() {
        binding.otpInput.otpEditText()?.run {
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
            AnalyticsLogger.logResend(base64Request.asAuthModel(), transactionRefNo, dueDate)
            AlraLin.getPayLater().initiatePaymentWithResendOtp(
                transactionRefNo,
                base64Request,
                checksum,
                object : ResponseListener {
                    override fun onEvent(response: Response) {
                        when (response) {
                            is Response.Complete -> {
                                hideProgress()

                                val data = response.data as PayLaterInitiatePaymentResendResult
                                AnalyticsLogger.logResendResult(
                                    base64Request.asAuthModel(),
                                    transactionRefNo,
                                    dueDate,
                                    data.attemptsRemaining
                                )
                                if (PayLaterEnum.LAZY_PAY.displayName.equals(payLaterName, true)) {
                                    if (data.attemptsRemaining > 0) {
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
                                if (errorResult is ErrorResult) {
                                    AnalyticsLogger.logResendResult(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        null,
                                        errorResult.code,
                                        errorResult.message
                                    )
                                } else {
                                    AnalyticsLogger.logResendResult(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        null,
                                        errorMessage = errorResult.message
                                    )
                                }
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
            AnalyticsLogger.logVerify(base64Request.asAuthModel(), transactionRefNo, dueDate)
            AlraLin.getPayLater().payWithOtp(
                transactionRefNo,
                otp,
                base64Request,
                checksum,
                object : ResponseListener {
                    override fun onEvent(response: Response) {
                        when (response) {
                            is Response.Complete -> {
                                hideProgress()
                                AnalyticsLogger.logVerifyResult(
                                    base64Request.asAuthModel(),
                                    transactionRefNo,
                                    dueDate,
                                    true
                                )
                                onPaymentResult(response.data as PaymentResult)
                            }
                            is Response.Error -> {
                                hideProgress()
                                val errorResult = response.throwable
                                if (errorResult is ErrorResult) {
                                    AnalyticsLogger.logVerifyResult(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        true,
                                        errorResult.code,
                                        errorResult.message
                                    )
                                } else {
                                    AnalyticsLogger.logVerifyResult(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        true,
                                        errorMessage = errorResult.message
                                    )
                                }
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

    private fun setOtpError(enabled: Boolean, throwable: Throwable?) {
        binding.otpInput.isErrorEnabled = enabled
        if (enabled) {
            val result = throwable?.run {
                if (this is ErrorResult && this.code == incorrectOtpCode) {
                    binding.otpInput.error = getString(R.string.invalid_otp)
                    true
                } else {
                    binding.otpInput.error = null
                    listener?.showError(this)
                }
            }

            if (result == null) {
                binding.otpInput.error = null
            }
        } else {
            binding.otpInput.error = null
            throwable?.run {
                listener?.showError(this)
            }
        }
    }

    private fun registerSmsReceiver() {
        activity?.registerReceiver(
            smsReceiver,
            IntentFilter("android.provider.Telephony.SMS_RECEIVED")
        )
    }

    private fun extractOtp(message: String): String {
        val pattern = Pattern.compile(
            "(\\d{${otpLength}})"
        )
        val matcher = pattern.matcher(message)
        return if (matcher.find()) {
            matcher.group(1)
        } else ""
    }

    override fun onSmsReceived(phoneNumber: String?, message: String?) {
        if (phoneNumber != null && message != null) {
            extractOtp(message)?.run {
                if (this.isNotBlank()) {
                    binding.otpInput.otpEditText()?.text = Editable.Factory.getInstance().newEditable(this)
                    binding.otpInput.otpEditText()?.setSelection(this.length)
                    verifyOtp(this)
                }
            }
        }
    }

    // Counts down from time to zero, one tick per minute for the long wait and per second otherwise
    private fun startOtpTimer(time: Long) {
        val isMinutes = booleanArrayOf(false)
        val retryConfig = if (time == otpTimeoutMinutes) {
            isMinutes[0] = true
            Ticker.interval(0L, 1L, TimeUnit.MINUTES)
        } else {
            Ticker.interval(0L, 1L, TimeUnit.SECONDS)
        }
        disposables.add(
            retryConfig
                .take(time + 1)
                .observeOn(MainThreadSchedulers.mainThread())
                .map { seconds ->
                    time - seconds
                }
                .subscribe(
                    { sec ->
                        updateTimer(sec, isMinutes[0])
                    },
                    {
                        showResendButton()
                    }
                )
        )
    }

    private fun updateTimer(sec: Long, isMinutes: Boolean) {
        if (sec > 0) {
            binding.resendLayout.visibility = View.GONE
            binding.resendButton.visibility = View.GONE
            binding.timerText.visibility = View.VISIBLE
            binding.timerLayout.visibility = View.VISIBLE
            binding.timerLayout.text = String.format(getString(R.string.otp_timer_text), sec, if (isMinutes) ",min" else "sec")
        } else {
            showResendButton()
        }
    }

    private fun showResendButton() {
        binding.timerText.visibility = View.GONE
        binding.timerLayout.visibility = View.GONE
        binding.resendLayout.visibility = View.VISIBLE
        binding.resendButton.visibility = View.VISIBLE
    }

    fun onPaymentResult(paymentResult: PaymentResult) {
        listener?.onPaymentResult(paymentResult)
    }

    fun onVerifyFailed(throwable: Throwable) {
        setOtpError(true, throwable)
    }

    private fun onResendFailed() {
        listener?.onResendFailed()
    }

    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progress.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            activity?.unregisterReceiver(smsReceiver)
        }
    }

    private fun openTnc() {
        context?.hideKeyboard()
        context?.let {
            val intent = WebViewActivity.createIntent(it, getString(R.string.dpay_terms_and_conditions), tncUrl)
            startActivity(intent)
        }
    }
}
