/*
 * Runs a non-cancelable bottom sheet that verifies a mobile number by OTP, with a lazily created
 * presenter driving every step. Each page view model update binds the model to the layout and
 * hands the presenter's OTP listener to the OTP input. OTP message events fill that input only
 * while the presenter allows it. Integer action codes from data view events start or stop a
 * 30-second resend countdown, move focus, show errors, dismiss the sheet or navigate away. On
 * success the host, if it implements the callbacks, gets a message.
 */
package com.app.dream11.mobileverify

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import com.app.dream11.SMSReceiver
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.ui.OtpLayout
import com.garmeza.feature.react.ReactRoute
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.instabug.all.R
import common.BasePresenter
import common.DataViewEvent
import common.FragmentInitializer
import common.MobileVerificationCallbacks
import common.MobileVerifyBottomSheetPresenter
import common.MobileVerifyPageVM
import common.NavigationHost
import common.OtpMessageEvent
import common.PresenterFactory
import common.hideKeyboard
import common.showError
import o.countOnesBefore
import o.detachViewFromParent
import o.gravityCompatApply

class MobileVerifyBottomSheet :
    BaseBottomSheetFragment<MobileVerifyPageVM>(),
    DialogInterface.OnShowListener {
    /**
     * Stays null when the host context lacks the callbacks, so the success message is skipped
     * rather than failing.
     */
    private var listener: MobileVerificationCallbacks? = null
    /**
     * Built in onCreate and only observed in onViewCreated, so onCreate must run first for this
     * lateinit to be set.
     */
    private lateinit var smsReceiver: SMSReceiver
    private var timer: CountDownTimer? = null
    /**
     * The same presenter instance is returned by getPresenter and used for every timer, OTP and
     * error call below.
     */
    val mobileVerifyBottomSheetPresenter: MobileVerifyBottomSheetPresenter by lazy {
        PresenterFactory.getInstance().createMobileVerifyPresenter()
    }

    init {
        FragmentInitializer(this)
    }

    override fun getFragmentLayout() = 2131558538
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MobileVerificationCallbacks) {
            listener = context
        }
    }

    override fun onPageVMUpdate(pageViewModel: MobileVerifyPageVM) {
        bindPageVM(pageViewModel)
    }

    override fun getPresenter(): BasePresenter<MobileVerifyPageVM> {
        return mobileVerifyBottomSheetPresenter
    }

    /**
     * Runs on every page view model update and uses requireView, so the view must already exist.
     * Turning off cancelation means the sheet closes only through the event actions below.
     */
    private fun bindPageVM(pageVM: MobileVerifyPageVM) {
        getBinding()?.setVariable(62, pageVM)
        this.isCancelable = false
        pageVM.isLoading = true
        setupOtpListener()
    }

    fun setupOtpListener() {
        requireView().findViewById<OtpLayout>(common.R.id.otpInputLayout).setOtpListener(
            mobileVerifyBottomSheetPresenter.getOtpListener()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131951937)
        smsReceiver = SMSReceiver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver observes the view lifecycle, so its observation ends when the view is
        // destroyed, not the fragment.
        viewLifecycleOwner.lifecycle.addObserver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        mobileVerifyBottomSheetPresenter.onResumed()
        // The valueOf check makes this call and the matching calls in onPause and onDestroyView
        // run only in the opposite state, so repeated resumes do not repeat it.
        if (!detachViewFromParent.Instrument().valueOf(this)) {
            detachViewFromParent.Instrument().`$values`(this)
        }
    }

    // expand the bottom sheet initially
    override fun onShow(dialog: DialogInterface?) {
        // Any other dialog type is left as it is, and a missing sheet view is ignored.
        if (dialog is gravityCompatApply) {
            val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (sheet != null) {
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (detachViewFromParent.Instrument().valueOf(this)) {
            detachViewFromParent.Instrument().Instrument(this)
        }
    }

    @countOnesBefore
    fun onEvent(otpMessage: OtpMessageEvent) {
        // When the presenter has OTP disabled, incoming messages are dropped.
        if (mobileVerifyBottomSheetPresenter.isOtpEnabled) {
            requireView().findViewById<OtpLayout>(common.R.id.otpInputLayout)
                .setOtpText(otpMessage.getText())
        }
    }

    override fun onDestroyView() {
        // Stopping the countdown here keeps ticks from calling the presenter after the view is
        // gone.
        cancelTimer()
        if (detachViewFromParent.Instrument().valueOf(this)) {
            detachViewFromParent.Instrument().Instrument(this)
        }
        super.onDestroyView()
    }

    fun startResendTimer() {
        mobileVerifyBottomSheetPresenter.onTimerStarted()
        // Runs 30000 ms with 1000 ms ticks.
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 29500 ms left shows as "29".
                val time = (millisUntilFinished / 1000).toString()
                // With no context the tick is skipped rather than formatting a string.
                context?.let {
                    val countdown = it.getString(2131887722, time)
                    mobileVerifyBottomSheetPresenter.showResendText(countdown)
                }
            }

            override fun onFinish() {
                mobileVerifyBottomSheetPresenter.onTimerFinished()
            }
        }.start()
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    override fun onDataViewEvent(eventData: Any?) {
        super.onDataViewEvent(eventData)
        // Null or non-DataViewEvent data is ignored, as are action codes not listed here.
        eventData?.let {
            if (it is DataViewEvent) {
                when (it.getAction()) {
                    5 -> {
                        cancelTimer()
                    }
                    2 -> {
                        requireView().findViewById<TextInputLayout>(common.R.id.entermobile)
                            .requestFocus()
                    }
                    // mobile number verified
                    1, 6 -> {
                        // The countdown is cancelled and the keyboard hidden before dismissing, so
                        // neither outlives the sheet.
                        cancelTimer()
                        listener?.showMessage(getString(2131887288))
                        context.hideKeyboard()
                        dismiss()
                    }
                    3 -> {
                        // Focusing the OTP field and then clearing it lets the user type a new
                        // code at once.
                        requireView().findViewById<OtpLayout>(common.R.id.otpInputLayout).requestFocus()
                        requireView().findViewById<OtpLayout>(common.R.id.otpInputLayout).clearOtp()
                    }
                    // back to the pre-login screen
                    8 -> {
                        // The sheet is dismissed first. Navigation with a cleared stack happens
                        // only when the host activity is a ReactHomeActivity.
                        dismiss()
                        val activity = activity
                        if (activity is ReactHomeActivity) {
                            activity.navigate(
                                NavigationHost.getInstance(),
                                ReactRoute.PreLogin.name,
                                FlipNavigate.CLEAR_STACK
                            )
                        }
                    }
                    4 -> {
                        startResendTimer()
                    }
                    7 -> {
                        // The error body comes from the presenter at the moment the event arrives.
                        activity.showError(
                            getString(2131887340),
                            mobileVerifyBottomSheetPresenter.getErrorMessage()
                        )
                    }
                }
            }
        }
    }

    override fun onDismissFinishActivity() {
        // The presenter can block this, and then the base dismissal handling is skipped entirely.
        if (!mobileVerifyBottomSheetPresenter.isDismissBlocked()) {
            super.onDismissFinishActivity()
        }
    }
}
