package com.alralin.ui.wallets

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.Response
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.showKeyboard
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding
import core.SmsPermissionHelper
import core.WalletLinkCallbacks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import o.SmsListener as OtpSmsListener
import sdk.WalletAnalytics
import shared.argument
import o.ScreenArgs
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import o.ExceptionMapper

internal class WalletVerifyInputFragment : BaseFragment<FragmentWalletVerifyCredentialBinding>(), SmsPermissionHelper.Callback,
    OtpSmsListener {
    private val otpLengthLazy by lazy {
        if (wallet == Wallet.PAYTM || wallet == Wallet.MOBIKWIK || wallet == Wallet.ALRALIN) 6 else 5
    }

    private val countdownSeconds = 30L
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletVerifyCredentialBinding =
        FragmentWalletVerifyCredentialBinding::inflate

    private var base64Request by argument<String>("base64_request", "")
    private var checksum by argument("checksum", "")
    private var validateToken by argument("validate_token", "")
    private var mobileNumber by argument("mobile_number", "")
    private var wallet by argument("wallet_type", Wallet.PAYTM)

    private val smsReceiverLazy by lazy { TelephonySmsBroadcastReceiver(this) }

    private var listener: WalletLinkCallbacks? = null
    private val smsRequestCode = 104

    /**
     * Apply the data received to setup the arguments
     * @param args ScreenArgs.WalletVerifyArgs
     */
    fun setArguments(args: ScreenArgs.WalletVerifyArgs) {
        base64Request = args.base64Request
        wallet = args.wallet
        checksum = args.checksum
        validateToken = args.validateToken
        mobileNumber = args.mobileNumber
    }

    /**
     * Attach Parent
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletLinkCallbacks) listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { SmsPermissionHelper(it, smsRequestCode, this) }?.requestSmsPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Setup the UI
        binding.mobileNumberText.setText(mobileNumber)
        binding.otpLayout.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(otpLengthLazy))
        WalletAnalytics.INSTANCE.trackWalletOtpLanded(base64Request.asAuthModel(), wallet.name)

        //OnClick of Resend, Make a request to resend OTP then restart the Countdown timer
        binding.resendButton.setOnClickListener { sendOtp() }

        //OnClick of Verify
        binding.verifyButton.setOnClickListener { onVerifyClicked() }

        //Enable or disable the verify Button based on length of OTP
        binding.otpLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.verifyButton.isEnabled = s != null && s.length == otpLengthLazy
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) = Unit
        })

        //Start the Countdown Timer to auto enable resend button after 30 seconds
        startCountdown()

        //By default show the keyboard
        activity?.showKeyboard()
    }

    /**
     * Start the Countdown Timer to auto enable resend button after 30 seconds
     */
    private fun startCountdown() {
        disposer.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .map { countdownSeconds - it }
                .subscribe({
                    if (it > 0) showCountdown(it)
                    else showResendButton()
                }, { showResendButton() }))
    }

    /**
     * Show the Countdown Status Text
     * @param it Long
     */
    private fun showCountdown(it: Long) {
        if (it > 0) {
            binding.otpSection.visibility = View.GONE
            binding.timerText.visibility = View.VISIBLE
            binding.countdownGroup.visibility = View.VISIBLE
            binding.resendButton.visibility = View.GONE
            binding.timerText.text =  getString(R.string.otp_timer_text).format(it, "sec")
        } else showResendButton()
    }

    /**
     * Make a request to send OTP again
     */
    private fun sendOtp() {
        activity?.let {
            AlraLin.getWallet().sendOtp(mobileNumber, base64Request, checksum, wallet, {
                when (it) {
                    is Response.Complete -> {
                        validateToken = it.data.validateToken.orEmpty()
                        hideProgress()
                        //In the end start the countdown to enable resend button after countdown
                        startCountdown()
                    }
                    is Response.Error -> {
                        hideProgress()
                        onSendOtpFailed()
                    }
                    Response.Loading -> showProgress()
                }
            }, true)
        }
    }

    /**
     * Once the resend button timer finished, make the resend button visible and hide the timer
     */
    private fun showResendButton() {
        WalletAnalytics.INSTANCE.trackWalletOtpTimedOut(base64Request.asAuthModel(), wallet.name)
        binding.countdownGroup.visibility = View.GONE
        binding.timerText.visibility = View.GONE
        binding.otpSection.visibility = View.VISIBLE
        binding.resendButton.visibility = View.VISIBLE
    }

    /**
     * Validate the OTP and call the success callback or failed callback
     */
    private fun onVerifyClicked() {
        binding.otpLayout.editText?.let {
            if (it.text.isNotEmpty()) {
                setOtpError(false)
                verifyOtp(it.text.toString())
            } else setOtpError(true)
        }
    }

    /**
     * Start a request to verify the OTP
     * @param otp String
     */
    private fun verifyOtp(otp: String) {
        activity?.let {
            AlraLin.getWallet().verifyOtp(base64Request, checksum, wallet, otp, validateToken, {
                when (it) {
                    is Response.Complete -> {
                        hideProgress()
                        onWalletVerified(it.data)
                    }
                    is Response.Error -> {
                        hideProgress()
                        onVerifyFailed(it.throwable)
                    }
                    Response.Loading -> showProgress()
                }
            })
        }
    }


    /**
     * When the wallet was successfully verified, pass it to the listener
     * @param walletDetails WalletDetails
     */
    fun onWalletVerified(walletDetails: WalletDetails) {
        listener?.onWalletLinked(walletDetails)
    }

    /**
     * When the otp failed to verify, show the invalid otp error
     * @param throwable Throwable
     */
    fun onVerifyFailed(throwable: Throwable) {
        setOtpError(true)
    }

    /**
     * Notify the listener that sending the OTP failed
     */
    fun onSendOtpFailed() {
        listener?.onOtpFailed()
    }

    /**
     * Show the progress as visible
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Make the progress invisible
     */
    fun hideProgress() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    /**
     * Show or Hide the error based on the boolean parameter
     * @param show Boolean
     */
    private fun setOtpError(show: Boolean) {
        binding.otpLayout.isErrorEnabled = show
        if (show) binding.otpLayout.error = getString(R.string.invalid_otp)
        else binding.otpLayout.error = null
    }

    /**
     * Setup the Sms Broadcast Receiver
     */
    private fun registerSmsReceiver() {
        activity?.registerReceiver(smsReceiverLazy, IntentFilter("android.provider.Telephony.SMS_RECEIVED"))
    }

    override fun onSmsPermissionGranted() = registerSmsReceiver()

    override fun onSmsReceived(sender: String?, message: String?) {
        if (sender != null && message != null) {
            val otp = message.extractOtp()
            if (!otp.isNullOrBlank()) {
                WalletAnalytics.INSTANCE.trackWalletOtpAutoRead(base64Request.asAuthModel(), wallet.name)
                binding.otpLayout.editText?.setText(otp)
                binding.otpLayout.editText?.setSelection(otp.length)
                verifyOtp(otp)
            }
        }
    }

    override fun onSmsPermissionDenied() {
    }

    /**
     * Find an OTP of the expected number of digits with a regex pattern
     * @return String
     */
    private fun String.extractOtp(): String {
        val pattern = Pattern.compile("(?<!\\d)(\\d{$otpLengthLazy})(?!\\d)")
        val matcher = pattern.matcher(this)
        var otp = ""
        if (matcher.find()) otp = matcher.group(1)
        return otp
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        //Unregister the SMS Broadcaster
        runCatching {
            activity?.unregisterReceiver(smsReceiverLazy)
        }
    }
}
