/*
 * Runs one card payment inside a WebView and returns its result to the calling activity. On
 * creation it sends either an ACS request (CVV plus saved-card token) or a save-card-and-pay
 * request, then loads the URL that comes back. The result arrives either as query parameters on a
 * redirect or as JSON through the JavaScript bridge, and both paths end in finishWithResult.
 * Alongside this it fetches an OTP-read config, matches each loaded page against it, checks the
 * page's OTP elements with injected script, and then starts the SMS permission, bottom-sheet and
 * SMS user-consent flow. State is shared across threads through the @Volatile fields.
 */
package com.alralin.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.otp.AutoOtpReadBottomSheet
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.getReturnIntent
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.graphql.api.GetOTPReadConfigQuery.PaymentPage
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import com.alralin.webview.BaseWebViewActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import core.AcsRequest
import o.PaymentEventTracker as CardAnalytics
import core.ErrorConsumer
import core.OtpConfigApi
import core.OtpPageConfig
import core.OtpSheetHost
import o.OtpPageScripts as OtpUtils
import core.ProcessingHost
import core.SaveCardAndPayRequest
import core.SmsPermissionHelper
import core.toConfig
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import o.IoSchedulers
import o.UiSchedulers

/**
 * The JavaScript bridge methods run on a WebView background thread, while the clients and
 * lifecycle callbacks run on the main thread.
 */
internal class CardWebViewActivity : BaseWebViewActivity(),
    SmsPermissionHelper.Callback,
    SmsRetrieverBroadcastReceiver.SmsRetrieverListener,
    OtpSheetHost,
    ProcessingHost {

    /**
     * The caller must supply this extra, because a missing value makes the non-null cast fail on
     * first access.
     */
    private val transactionType: CardTransactionType by lazy {
        intent.extras?.getSerializable(EXTRA_KEY_TRANSACTION_TYPE) as CardTransactionType
    }
    private val base64Request: String by lazy { intent.extras?.getString(EXTRA_KEY_BASE64_REQUEST) ?: "" }
    private val checksum: String by lazy { intent.extras?.getString(EXTRA_KEY_CHECKSUM) ?: "" }
    private val cvv: String? by lazy { intent.extras?.getString(EXTRA_KEY_CVV) }
    private val cardIssuer: String by lazy { intent.extras?.getString(EXTRA_KEY_C_ISSUER) ?: "" }
    private val cardBrand: String by lazy { intent.extras?.getString(EXTRA_KEY_C_BRAND) ?: "" }
    private val cardType: String by lazy { intent.extras?.getString(EXTRA_KEY_C_TYPE) ?: "" }
    /**
     * The safe cast yields null for a missing or mistyped extra, and then no save-card request is
     * sent.
     */
    private val cardDetails: CardDetails? by lazy { intent.extras?.getSerializable(EXTRA_KEY_C_DETAILS) as? CardDetails }
    private val isNewCard: Boolean by lazy { intent.extras?.getBoolean(EXTRA_KEY_IS_NEW_CARD) ?: false }
    /**
     * Falls back to ConsentType.NONE when the extra is absent.
     */
    private val consentType: ConsentType by lazy { (intent.getSerializableExtra(EXTRA_KEY_CONSENT_TYPE) ?: ConsentType.NONE) as ConsentType }
    /**
     * Built once from the base64 request and read by the config request and by every analytics
     * call.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }
    override fun getPageTitle(): String { return getString(R.string.dpay_payment)
         }
    override fun createWebViewClient(): WebViewClient { return PaymentWebViewClient()
         }
    override fun createWebChromeClient(): WebChromeClient? { return PaymentWebChromeClient()
         }
    /**
     * Stays null until the config request succeeds, so pages that finish loading earlier, or after
     * a failed request, skip OTP detection.
     */
    private var otpConfigData: GetOTPReadConfigQuery.Data? = null

    /**
     * The page whose OTP input, submit button and resend link have been confirmed by script. It
     * drives autofill, the SMS regexes and getPageConfig.
     */
    @Volatile
    private var paymentPage: PaymentPage? = null
    /**
     * A candidate found by URL that is waiting for the script's element check. It becomes
     * paymentPage only when elementsExist reports that all elements are present.
     */
    @Volatile
    private var matchedPage: PaymentPage? = null
    /**
     * These defaults apply until the config response overwrites them in loadOtpConfig.
     */
    private var autoSubmitOtp = false
    private var otpSubmitTimeInSeconds = 5
    private var cardToken: String? = null
    private var otpBottomSheet: AutoOtpReadBottomSheet? = null
    /**
     * A consent-type receiver. onDestroy touches it even if it was never registered, and
     * unregisterSmsReceiver swallows the resulting failure.
     */
    private val smsReceiver: SmsRetrieverBroadcastReceiver by lazy {
        SmsRetrieverBroadcastReceiver().apply {
            listener = this@CardWebViewActivity
            retrieverType = SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT
        }
    }
    /**
     * Flushes pending transactions first, so a dialog whose add was only just committed can be
     * found by tag and dismissed. Every failure is swallowed.
     */
    override fun hideProgress() { try {
            if (!supportFragmentManager.isDestroyed && !isFinishing && !isDestroyed) {
                supportFragmentManager.executePendingTransactions()
                (findProcessingFragment() as PaymentProcessingDialogFragment?)?.dismissAllowingStateLoss()
            }
        } catch (e: Exception) { }
         }

    /**
     * Set by onPaymentComplete. From then on, redirects are no longer parsed, so a URL-derived
     * result cannot replace the bridge's result.
     */
    @Volatile
    private var paymentCompleted = false
    /**
     * The token is read before handleTransactionType because the ACS request needs it. The bridge
     * is registered before any URL is loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState)
        cardToken = intent.extras?.getString(EXTRA_KEY_CARD_TOKEN)
        // Page scripts reach the bridge under the name "JSInterface".
        webView.addJavascriptInterface(JsInterface(), "JSInterface")
        handleTransactionType(transactionType)
        loadOtpConfig()
    }

    /**
     * Any other transaction type sends nothing, so the WebView stays empty.
     */
    private fun handleTransactionType(type: CardTransactionType) { when (type) {
            CardTransactionType.ACS -> cvv?.let { submitAcsResult(it) }
            CardTransactionType.SAVE_CARD_AND_PAY -> cardDetails?.let { submitCardDetails(it) }
            else -> Unit
        }
    }

    /**
     * Loading shows the processing dialog, Complete loads the returned string as a URL, and Error
     * tracks a failure and finishes.
     */
    private fun submitCardDetails(cardDetails: CardDetails) { SaveCardAndPayRequest(base64Request, checksum, cardDetails, consentType).execute(object :
            ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                when (response) {
                    is Response.Complete -> {
                        webView.loadUrl(response.data as String)
                    }
                    is Response.Error -> finishWithError(response.throwable)
                    Response.Loading -> showProcessing()
                }
            }
        })
    }

    private fun submitAcsResult(cvv: String) {
        // Without a card token no request is made, even when a CVV is present.
        cardToken?.let { token -> AcsRequest(base64Request, checksum, cvv, token, consentType).execute(object : ResponseListener<String> {
                override fun onEvent(response: Response<String>) { when (response) {
                        is Response.Complete -> { webView.loadUrl(response.data as String)
                             }

                        is Response.Error -> finishWithError(response.throwable)
                        Response.Loading -> showProcessing()
                         }
                }
            })
        }
    }

    /**
     * Logs the capture start and then requests the config on the io scheduler. doOnNext sits after
     * observeOn, so the auto-submit values are written on the main thread. Errors go to
     * ErrorConsumer and leave otpConfigData null.
     */
    private fun loadOtpConfig() {
        CardAnalytics.INSTANCE.trackCardEvent(authModel, OTP_CAPTURE_START, cardBrand, cardType, cardIssuer)
        disposables.add(OtpConfigApi.get()
            .getOtpReadConfig(authModel.merchantKey, authModel.accountKey, checksum, base64Request, authModel.customer.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnNext {
                autoSubmitOtp = it.otpReadConfig.autoSubmitOTP
                otpSubmitTimeInSeconds = it.otpReadConfig.otpSubmitTimeInSeconds
            }
            .subscribe({ otpConfigData = it }, ErrorConsumer()))
    }

    /**
     * The "PPDF" tag keeps the dialog to a single instance, even though onProgressChanged calls
     * this on every progress step.
     */
    override fun showProcessing() { try {
            if (findProcessingFragment() == null && !isFinishing && !isDestroyed)
                supportFragmentManager.beginTransaction().add(PaymentProcessingDialogFragment(), "PPDF").commitAllowingStateLoss()
        } catch (e: Exception) { }
    }

    private fun findProcessingFragment(): Fragment? { return supportFragmentManager.findFragmentByTag("PPDF")
    }

    /**
     * Finishes only when all four query parameters are present. For example,
     * status=1&orderId=A&amount=10.5&txnRefNo=R gives status 1 and amount 10.5, and
     * shouldParseAndTrack is false. A non-numeric status or amount throws here and finishes with
     * an unknown error.
     */
    private fun parseRedirectUrl(url: String) { try {
            val uri = Uri.parse(url)
            val status = uri.getQueryParameter("status")
            val orderId = uri.getQueryParameter("orderId")
            val amount = uri.getQueryParameter("amount")
            val txnRefNo = uri.getQueryParameter("txnRefNo")
            // Where the request names post-payment URLs, only a redirect to one of them carries the result.
            val returnUrls = listOfNotNull(authModel.postPaymentUrl?.success, authModel.postPaymentUrl?.failure)
                .filter { it.isNotEmpty() }.map { Uri.parse(it) }
            // Scheme and authority are compared ignoring case, and the path must match exactly,
            // while the query is ignored. An empty list accepts any URL.
            val fromReturnUrl = returnUrls.isEmpty() || returnUrls.any {
                it.scheme.equals(uri.scheme, true) && it.authority.equals(uri.authority, true) && it.path == uri.path
            }
            if (fromReturnUrl && status != null && orderId != null && amount != null && txnRefNo != null) {
                finishWithResult(PaymentResult(status.toInt(), null, orderId, amount.toDouble(),
                        txnRefNo, null, null, null, null), false
                )
            }
        } catch (e: Exception) {
            //Parsing Failed
            finishWithErrorResult(ErrorResult.unknown())
        }
    }

    internal inner class PaymentWebViewClient : WebViewClient() {

        /**
         * Always returns false, so the WebView loads every URL itself and this method only
         * inspects it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (!paymentCompleted) parseRedirectUrl(url)
            return false
        }

        /**
         * Every finished page is tracked, but detection runs only when the loaded config has
         * autoReadOTP set to true.
         */
        override fun onPageFinished(view: WebView, url: String) {
            CardAnalytics.INSTANCE.trackOtpUrlTraversed(authModel, url, cardBrand, cardType, cardIssuer)
            if (otpConfigData?.otpReadConfig?.autoReadOTP == true) checkPageUrl(url)
        }

        /**
         * Cancelling means a page with a certificate error is not loaded.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) { handler.cancel()
        }
    }

    /**
     * The last URL that matched a configured page. It is passed to the bottom sheet and to
     * analytics.
     */
    @Volatile
    private var currentUrl: String? = null

    /**
     * With a confirmed page, there are three cases. A URL that matches its regex anywhere (find)
     * gets the autofill listener. Otherwise the URL is rescanned unless disableURLScan is true, in
     * which case the sheet is dismissed. Without a confirmed page, the URL is always scanned.
     */
    fun checkPageUrl(url: String) {
        var isMatched = false
        paymentPage?.let { page ->
            if (Pattern.compile(page.urlRegex).matcher(url).find()) {
                autoFillOtp(page.otpInput)
                isMatched = true
            } else if (paymentPage?.disableURLScan != true) {
                checkPaymentPage(url)
                isMatched = true
            } else {
                otpBottomSheet?.dismissAllowingStateLoss()
                isMatched = true
            }
        }
        if (!isMatched) checkPaymentPage(url)
    }

    /**
     * Only records the candidate and injects the element check. The answer comes back
     * asynchronously through elementsExist, and paymentPage is left unchanged until then.
     */
    private fun checkPaymentPage(url: String) {
        otpConfigData?.otpReadConfig?.paymentPages?.let { pages ->
            val page = OtpUtils.findPaymentPage(pages, url)
            if (page != null) {
                currentUrl = url
                matchedPage = page
                runJavaScript(OtpUtils.checkElementsExist(page.showResendButton, page.otpInput, page.submitButton, page.resendLink))
            }
        }
    }

    /**
     * The injected listener calls onInputFocus when the OTP field gains focus.
     */
    private fun autoFillOtp(selector: String) {
        runJavaScript(OtpUtils.attachFocusListener(selector))
    }

    /**
     * Holds the config subscription, which onDestroy disposes.
     */
    private val disposables = CompositeDisposable()

    internal inner class JsInterface {
        private val activity = this@CardWebViewActivity

        // Each flag counts as present only when it is exactly the string "true". For example,
        // ("true", "false", "x") tracks "submitButton,resendLink" and stops there. Three "true"
        // values promote matchedPage and request SMS permission.
        @JavascriptInterface
        fun elementsExist(inputTextExist: String, submitButtonExist: String, resendLinkExist: String) {
            val missingFields = mutableListOf<String>()
            if ("true" != inputTextExist) missingFields.add("inputText")
            if ("true" != submitButtonExist) missingFields.add("submitButton")
            if ("true" != resendLinkExist) missingFields.add("resendLink")
            val fields = if (missingFields.isNotEmpty()) {
                missingFields.joinToString(",") { it }
            } else {
                null
            }
            if (fields == null) {
                paymentPage = matchedPage
                permissionsHelper.requestSmsPermission()
            } else {
                runOnUiThread {
                    CardAnalytics.trackOtpConfigCheck(authModel, false, false, fields, currentUrl, cardBrand, cardType, cardIssuer)
                }
            }
        }

        // The flag is set first, so redirects that follow are ignored. A null result or JSON that
        // Gson cannot parse finishes with an unknown error.
        @JavascriptInterface
        fun onPaymentComplete(result: String?) {
            paymentCompleted = true
            try {
                if (result != null) { finishWithResult(Gson().fromJson(result, PaymentResult::class.java))
                } else activity.finishWithError(ErrorResult.unknown())
            } catch (e: Exception) { activity.finishWithError(ErrorResult.unknown())
            }
        }

        @JavascriptInterface
        fun onInputFocus() {
            activity.webView.applyInputOverride()
        }
    }

    internal inner class PaymentWebChromeClient : WebChromeClient() {
        /**
         * The processing dialog is shown during every page load and hidden when progress reaches
         * 100.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) { hideProgress()
                 } else { showProcessing() }
        }
    }

    override fun onBackPressed() { createExitDialog().show()
    }


    /**
     * Permission results reach the helper through onRequestPermissionsResult, using request code
     * 102.
     */
    private val permissionsHelper = SmsPermissionHelper(this, SMS_PERMISSION_REQ_CODE, this)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) { super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSmsPermissionGranted() {
        showOtpBottomSheet(true)
    }

    /**
     * Without the permission, the sheet opens anyway and the SMS user-consent flow is started to
     * capture the OTP.
     */
    override fun onSmsPermissionDenied() {
        showOtpBottomSheet(false)
        startSmsConsentListener()
    }

    /**
     * Reads the regexes from the confirmed paymentPage, the auto-submit values from the config,
     * and the activity's start time. The sheet is added under tag "AORBS", and failures are only
     * printed.
     */
    private fun showOtpBottomSheet(hasSmsPermission: Boolean) { try {
            otpBottomSheet = AutoOtpReadBottomSheet().apply {
                arguments = bundleOf(
                    "SR" to paymentPage?.senderRegex,
                    "MBR" to paymentPage?.messageBodyRegex,
                    "OTPR" to paymentPage?.otpRegex,
                    "asotp" to autoSubmitOtp,
                    "otpst" to otpSubmitTimeInSeconds,
                    "has_sms_perm" to hasSmsPermission,
                    "url" to currentUrl,
                    "c_brand" to cardBrand,
                    "c_type" to cardType,
                    "c_issuer" to cardIssuer,
                    "time" to startTimeMillis
                )
            }
            supportFragmentManager.beginTransaction().add(otpBottomSheet!!, "AORBS").commitAllowingStateLoss()
        } catch (e: Exception) { e.printStackTrace() }
    }

    private fun startSmsConsentListener() {
        // Passing null as the sender accepts a message from any sender. Registering with
        // SEND_PERMISSION limits delivery to broadcasters that hold that permission.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
        registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
    }

    /**
     * Identifies the consent activity's result in onActivityResult.
     */
    private val activityRequestCode = 1393
    override fun onSmsReceived(otpMessage: String?) { }

    /**
     * The consent screen is launched only while the SMS permission is still missing.
     */
    override fun onConsentIntent(intent: Intent?) { if (!permissionsHelper.hasSmsPermission()) startActivityForResult(intent, activityRequestCode)

    }

    /**
     * Tracked as a config check with the timeout flag set and no missing fields.
     */
    override fun onTimeout() { CardAnalytics.trackOtpConfigCheck(authModel, false, true, null, currentUrl, cardBrand, cardType, cardIssuer)
    }

    /**
     * A non-OK result, for example when the user declines consent, dismisses the sheet. An OK
     * result is parsed with the confirmed page's regexes, and only a match sends the OTP to the
     * sheet, though analytics are tracked either way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == activityRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val msg = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (msg != null) {
                    val page = OtpUtils.parseOtpSms(null, paymentPage?.senderRegex,
                        paymentPage?.messageBodyRegex,
                        paymentPage?.otpRegex, msg)
                    if (page.isMatched) page.otp?.let { otp -> otpBottomSheet?.onOtpValueSet(otp) }
                    CardAnalytics.INSTANCE.trackOtpSmsReceived(authModel, currentUrl, page.isMatched, page.groups?.joinToString(","), null, null, null)
                }
            } else otpBottomSheet?.dismissAllowingStateLoss()
        }
    }

    /**
     * Captured when the activity object is created and passed to the sheet as "time".
     */
    private var startTimeMillis = System.currentTimeMillis()

    /**
     * Disposes the config request before teardown so its callback cannot write to a destroyed
     * activity.
     */
    override fun onDestroy() { disposables.dispose()
        unregisterSmsReceiver()
        super.onDestroy()
    }

    private fun unregisterSmsReceiver() { try {
            unregisterReceiver(smsReceiver)
        } catch (e: Throwable) {
        }
    }

    /**
     * Stays null until a page has passed the element check.
     */
    override fun getPageConfig(): OtpPageConfig? { return paymentPage?.toConfig()
    }

    override fun provideAuthModel(): AuthModel { return authModel
    }

    override fun onWebMessage(message: String) { }
    override fun isNativeDialogEnabled(): Boolean { return false
    }

    /**
     * Tracks a FAIL status before handing the throwable to finishWithErrorResult.
     */
    fun finishWithError(throwable: Throwable) { CardAnalytics.INSTANCE.trackPaymentStatus(authModel, transactionType, PaymentStatus.FAIL, true)
        finishWithErrorResult(throwable)
    }

    /**
     * Always sets RESULT_OK, and the outcome travels in the payload. For example, status 1 is
     * tracked as SUCCESS, while status 0 or null is tracked as FAIL but still returns RESULT_OK.
     */
    fun <T> finishWithResult(result: T, shouldParseAndTrack: Boolean = true) { val intent = getReturnIntent(result, null)
        if (result is PaymentResult) {
            CardAnalytics.INSTANCE.trackPaymentStatus(authModel,
                transactionType,
                if (result.status?.toInt() == 1) PaymentStatus.SUCCESS else PaymentStatus.FAIL,
                shouldParseAndTrack
            )
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * These keys are shared by the factories below and the lazy reads above, so both sides must
     * change together.
     */
    companion object {

        private const val EXTRA_KEY_TRANSACTION_TYPE = "transaction_type"
        private const val EXTRA_KEY_BASE64_REQUEST = "base64_request"
        private const val EXTRA_KEY_CHECKSUM = "checksum"
        private const val EXTRA_KEY_CVV = "cvv"
        private const val EXTRA_KEY_CARD_TOKEN = "card_token"
        private const val EXTRA_KEY_C_ISSUER = "c_issuer"
        private const val EXTRA_KEY_C_BRAND = "c_brand"
        private const val EXTRA_KEY_C_TYPE = "c_type"
        private const val EXTRA_KEY_C_DETAILS = "c_details"
        private const val EXTRA_KEY_IS_NEW_CARD = "is_new_card"
        private const val EXTRA_KEY_CONSENT_TYPE = "consent_type"
        private const val OTP_CAPTURE_START = "OtpCaptureStart"
        private const val SMS_PERMISSION_REQ_CODE = 102

        /**
         * The only factory that sets the CVV and card token, both of which the ACS submission
         * needs.
         */
        fun createAcsIntent(context: Context, base64Request: String, checksum: String,
                            cardIssuer: String?, cardBrand: String?, cardType: String?,
                            cardToken: String, cvv: String, consentType: ConsentType
        ): Intent {
            val intent = Intent(context, CardWebViewActivity::class.java)
            intent.putExtra(EXTRA_KEY_TRANSACTION_TYPE, CardTransactionType.ACS)
            intent.putExtra(EXTRA_KEY_BASE64_REQUEST, base64Request)
            intent.putExtra(EXTRA_KEY_CHECKSUM, checksum)
            intent.putExtra(EXTRA_KEY_CVV, cvv)
            intent.putExtra(EXTRA_KEY_CARD_TOKEN, cardToken)
            intent.putExtra(EXTRA_KEY_C_ISSUER, cardIssuer)
            intent.putExtra(EXTRA_KEY_C_BRAND, cardBrand)
            intent.putExtra(EXTRA_KEY_C_TYPE, cardType)
            intent.putExtra(EXTRA_KEY_CONSENT_TYPE, consentType)
            return intent
        }

        /**
         * Sets card details but no token or CVV. Neither factory sets is_new_card, so intents
         * built here read false.
         */
        fun createSaveCardIntent(context: Context, base64Request: String, checksum: String,
                                 cardIssuer: String?, cardBrand: String?, cardType: String?,
                                 cardDetails: CardDetails, consentType: ConsentType
        ): Intent {
            val intent = Intent(context, CardWebViewActivity::class.java)
            intent.putExtra(EXTRA_KEY_TRANSACTION_TYPE, CardTransactionType.SAVE_CARD_AND_PAY)
            intent.putExtra(EXTRA_KEY_BASE64_REQUEST, base64Request)
            intent.putExtra(EXTRA_KEY_CHECKSUM, checksum)
            intent.putExtra(EXTRA_KEY_C_ISSUER, cardIssuer)
            intent.putExtra(EXTRA_KEY_C_BRAND, cardBrand)
            intent.putExtra(EXTRA_KEY_C_TYPE, cardType)
            intent.putExtra(EXTRA_KEY_C_DETAILS, cardDetails)
            intent.putExtra(EXTRA_KEY_CONSENT_TYPE, consentType)
            return intent
        }
    }
}
