/*
 * Shows a non-cancelable bottom sheet that watches for an OTP text message and hands it to the
 * host screen's page through JavaScript. In onCreate it registers an SMS receiver, and once the
 * view exists it configures the OTP view and, with permission, scans the inbox. Each incoming or
 * stored message is parsed with regexes taken from the fragment arguments. A found OTP moves the
 * view to READY or FOUND, and submitting runs fill-and-submit JavaScript through the host. The
 * MANUAL and COMPLETED states unregister the receiver and dismiss the sheet, and analytics events
 * are logged along the way.
 */
package com.alralin.cards.otp

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.showKeyboard
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import o.PaymentEventTracker as AnalyticsLogger
import core.OtpSheetHost as AuthProvider
import shared.AutoOtpReadBinding
import core.OtpSheetHost as ConfigProvider
import shared.OtpHelperEventListener
import o.OtpParseResult
import o.OtpPageScripts as OtpParser
import o.SmsListener as OtpReadListener
import common.JavaScriptRunner as OtpTextSink

/**
 * Bottom sheet that waits for an OTP SMS, reads it from the inbox or the SMS receiver
 * and passes it on to the hosting screen.
 */
class AutoOtpReadBottomSheet : BottomSheetDialogFragment(), OtpReadListener, OtpHelperEventListener {

  /**
   * Set only when the host context implements the sink; while it is null, every JavaScript step is
   * skipped.
   */
  private var otpTextSink: OtpTextSink? = null
  private var appContext: Context? = null
  private var configProvider: ConfigProvider? = null
  private var authProvider: AuthProvider? = null
  private var _binding: AutoOtpReadBinding? = null
  /**
   * Throws unless onCreateView has already assigned _binding.
   */
  private val binding get() = _binding!!

  // Arguments
  private val smsTimeMillis by lazy { arguments?.getLong("time") ?: System.currentTimeMillis() }
  /**
   * Built with this sheet as its listener, and the same instance is used for both register and
   * unregister.
   */
  private val smsReceiver by lazy { TelephonySmsBroadcastReceiver(this@AutoOtpReadBottomSheet) }
  /**
   * The three regexes are passed unchanged to parseOtpSms for both receiver and inbox messages.
   */
  private val senderRegex: String? by lazy { arguments?.getString("SR") }
  private val messageBodyRegex: String? by lazy { arguments?.getString("MBR") }
  private val otpRegex: String? by lazy { arguments?.getString("OTPR") }
  private val configUrl: String? by lazy { arguments?.getString("url") }
  private val hasSmsPermission: Boolean by lazy { arguments?.getBoolean("has_sms_perm") ?: false }
  private val autoSubmitOtp: Boolean by lazy { arguments?.getBoolean("asotp") ?: false }
  /**
   * With arguments present but no "otpst" key, getInt gives 0, not 5; the 5 applies only when
   * arguments are null.
   */
  private val otpSubmitSeconds: Int by lazy { arguments?.getInt("otpst") ?: 5 }

  private val cardIssuer: String by lazy { arguments?.getString("c_issuer") ?: "" }
  private val cardBrand: String by lazy { arguments?.getString("c_brand") ?: "" }
  private val cardType: String by lazy { arguments?.getString("c_type") ?: "" }

  /**
   * These labels are the action names sent by logAction.
   */
  private val enterManuallyLabel: String = "Enter Manually"
  private val resendLabel: String = "Resend"
  private val autoLabel: String = "Auto"

  /**
   * ConfigProvider and AuthProvider alias the same host type, so both fields are either set
   * together or both stay null.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    appContext = context
    (context as? OtpTextSink)?.let { otpTextSink = it }
    (context as? ConfigProvider)?.let { configProvider = it }
    (context as? AuthProvider)?.let { authProvider = it }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registering here, before the view exists, means messages arriving while the sheet is up
    // reach onSmsReceived.
    registerSmsReceiver()
  }

  private fun registerSmsReceiver() {
    activity?.registerReceiver(
      smsReceiver,
      IntentFilter("android.provider.Telephony.SMS_RECEIVED"),
    )
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Back, outside taps and dragging cannot close the sheet, so it leaves only through
    // updateState.
    isCancelable = false
    dialog.setCanceledOnTouchOutside(false)
    (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View {
    _binding = AutoOtpReadBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.otpView.setOTPHelperEventListener(this@AutoOtpReadBottomSheet)
    setupOtpView()
  }

  private fun setupOtpView() {
    logOtpShown()

    // Configure OTP View
    binding.otpView.setOtpSubmitSeconds(otpSubmitSeconds)
    // Timer and resend limit come from the page config and fall back to 0 when it is missing.
    binding.otpView.setOtpWaitTimerValue(configProvider?.getPageConfig()?.timerValue?.toInt() ?: 0)
    binding.otpView.setResendLimit(configProvider?.getPageConfig()?.resendLimit?.toInt() ?: 0)

    // Initial state: Waiting
    updateState(STATE_WAIT)

    // Log that the sheet is displayed
    authProvider?.provideAuthModel()?.let {
      AnalyticsLogger.INSTANCE.trackOtpCardDisplayed(it, configUrl, cardBrand, cardType, cardIssuer)
    }

    // Check the inbox for an OTP that already arrived
    if (hasSmsPermission) {
      // Runs after STATE_WAIT is set, so an OTP already in the inbox immediately replaces the
      // waiting state.
      readInboxForOtp(appContext)
    }
  }

  // OtpReadListener and OtpHelperEventListener callbacks

  override fun onSmsReceived(sender: String?, message: String?) {
    // SMS delivered by the broadcast receiver
    val parseResult = OtpParser.parseOtpSms(sender, senderRegex, messageBodyRegex, otpRegex, message.orEmpty())

    // Unlike the inbox path, this does not check isMatched; any non-null OTP is applied, and the
    // result is logged either way.
    parseResult.otp?.let { otp ->
      onOtpValueSet(otp)
    }
    logOtpResult(parseResult)
  }

  override fun onEnterManually() {
    logAction(enterManuallyLabel)
    enterManually()
  }

  override fun onManualEntryRequested() {
    logAction(enterManuallyLabel)
    enterManually()
  }

  override fun onResend() {
    logAction(resendLabel)
    // Builds the resend click from the page config text and returns to waiting while the receiver
    // stays registered.
    otpTextSink?.runJavaScript(OtpParser.clickResendLink(configProvider?.getPageConfig()?.text.orEmpty()))
    updateState(STATE_WAIT)
  }

  /**
   * Fires after the user or the view's timer submits; the event is logged with the given
   * interaction type.
   */
  override fun onOtpSubmit(otpValue: String, interactionType: String) {
    authProvider?.provideAuthModel()?.let {
      AnalyticsLogger.INSTANCE.trackOtpReceivedInteraction(it, configUrl, interactionType, cardBrand, cardType, cardIssuer)
    }

    // Without a page config nothing is filled and the sheet stays open.
    configProvider?.getPageConfig()?.let {
      otpTextSink?.runJavaScript(OtpParser.fillOtpAndSubmit(it.value, it.format, otpValue))
      updateState(STATE_COMPLETED)
    }
  }

  /**
   * Only logged; the state is left unchanged.
   */
  override fun onAutoAbort() {
    authProvider?.provideAuthModel()?.let {
      AnalyticsLogger.INSTANCE.trackOtpReceivedInteraction(it, configUrl, "auto_abort", cardBrand, cardType, cardIssuer)
    }
  }

  /**
   * When the page reports a timeout, the timed-out state is shown and the sheet stays; otherwise,
   * including when there is no config, the flow falls back to manual entry, which dismisses the
   * sheet.
   */
  override fun onOtpTimeout() {
    if (configProvider?.getPageConfig()?.isTimedOut == true) {
      logEventName("OTPTimedOutDisplay")
      updateState(STATE_TIMED_OUT)
    } else {
      enterManually()
    }
  }

  /**
   * updateState dismisses the sheet first, then the page input is focused and the keyboard shown
   * so the user types directly into the page.
   */
  private fun enterManually() {
    updateState(STATE_MANUAL)
    otpTextSink?.runJavaScript(OtpParser.focusInput(configProvider?.getPageConfig()?.value.orEmpty()))
    activity?.showKeyboard()
  }

  fun onOtpValueSet(otpValue: String) {
    binding.otpView.setOtpValue(otpValue)

    // The state is read after the value is set, so values entered in manual state are not logged
    // as "Auto".
    if (binding.otpView.state != STATE_MANUAL) {
      logAction(autoLabel)
    }

    // Submit automatically or wait for the user
    if (autoSubmitOtp) {
      updateState(STATE_READY)
    } else {
      updateState(STATE_FOUND)
    }

    authProvider?.provideAuthModel()?.let {
      AnalyticsLogger.INSTANCE.trackOtpReceivedDisplay(it, configUrl, cardBrand, cardType, cardIssuer)
    }
  }

  /**
   * Queries inbox rows with date >= smsTimeMillis and stops at the first message that yields an
   * OTP; the cursor is closed by use, and any error is printed and swallowed.
   */
  private fun readInboxForOtp(context: Context?) {
    context?.let { ctx ->
      try {
        // Look for matching messages received since the given time
        ctx.contentResolver.query(
          Telephony.Sms.Inbox.CONTENT_URI, null, "date>=?",
          arrayOf(smsTimeMillis.toString()), null
        )?.use {
          while (it.moveToNext()) {
            val body = it.getString(it.getColumnIndex(Telephony.Sms.BODY))
            val sender = it.getString(it.getColumnIndex(Telephony.Sms.ADDRESS))
            val parseResult = OtpParser.parseOtpSms(sender, senderRegex, messageBodyRegex, otpRegex, body)
            // Requires both a match and a non-null OTP before applying it.
            if (parseResult.isMatched && parseResult.otp != null) {
              onOtpValueSet(parseResult.otp)
              break
            }
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * MANUAL and COMPLETED are terminal: the view state is set, the receiver removed and the sheet
   * dismissed, even if the host state has already been saved.
   */
  private fun updateState(state: Int) {
    when (state) {
      STATE_MANUAL, STATE_COMPLETED -> {
        binding.otpView.setState(state)
        unregisterSmsReceiver()
        dismissAllowingStateLoss()
      }

      else -> binding.otpView.setState(state)
    }
  }

  private fun unregisterSmsReceiver() {
    // unregisterReceiver throws when the receiver is not registered, which happens on the second
    // call, for example onDestroy after a terminal state; runCatching discards that.
    runCatching {
      activity?.unregisterReceiver(smsReceiver)
    }
  }

  private fun logOtpShown() {
    authProvider?.let {
      // Runs from setupOtpView, so it fires each time the view is created.
      AnalyticsLogger.trackOtpConfigCheck(
        it.provideAuthModel(),
        hasSmsPermission,
        true,
        null,
        configUrl,
        cardBrand,
        cardType,
        cardIssuer,
      )
    }
  }

  private fun logOtpResult(layout: OtpParseResult) {
    authProvider?.provideAuthModel()?.let {
      // Parsed groups are logged as one comma-joined string, or null when there are none.
      AnalyticsLogger.INSTANCE.trackOtpSmsReceived(it, configUrl, layout.isMatched, layout.groups?.joinToString(","), cardBrand, cardType, cardIssuer)
    }
  }

  private fun logAction(action: String) {
    authProvider?.provideAuthModel()?.let {
      AnalyticsLogger.INSTANCE.trackOtpCardInteraction(it, action, configUrl, cardBrand, cardType, cardIssuer)
    }
  }

  private fun logEventName(eventName: String) {
    authProvider?.provideAuthModel()?.let {
      AnalyticsLogger.INSTANCE.trackCardEvent(it, eventName, cardBrand, cardType, cardIssuer)
    }
  }

  override fun onDetach() {
    // After detach, callbacks skip the JavaScript and config-dependent steps.
    otpTextSink = null
    configProvider = null
    super.onDetach()
  }

  override fun onDestroy() {
    // Unregistering again here covers sheets destroyed without reaching a terminal state.
    binding.otpView.onDestroyed()
    unregisterSmsReceiver()
    super.onDestroy()
  }

  private companion object {
    // States understood by the OTP helper view
    const val STATE_MANUAL = 0
    const val STATE_WAIT = 1
    const val STATE_READY = 2
    const val STATE_FOUND = 3
    const val STATE_COMPLETED = 4
    const val STATE_TIMED_OUT = 5
  }
}
