/*
 * Runs a UPI collect payment inside a WebView. onCreate registers a JavaScript bridge named
 * JSInterface and, if a VPA extra is present, asks UpiCollectOperations to start the collect with
 * the base64 request, checksum and VPA. Those operations report Loading, Complete or Error through
 * a listener: a non-empty Complete payload is loaded as a URL in the WebView, and Error finishes
 * the activity with an error result. The loaded page later calls onPaymentComplete through the
 * bridge, which parses the JSON result, records an analytics event and finishes with that result;
 * onDestroy disposes the collect operations.
 */
package com.alralin.upi

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson
import sdk.PaymentAnalytics
import sdk.UpiCollectOperations

class UpiWebViewActivity : BaseWebViewActivity() {
    /**
     * Each extra falls back to an empty string when missing, so later checks test for emptiness
     * rather than null.
     */
    private val base64Request by lazy { intent.extras?.getString("base64_request") ?: "" }
    private val checksum by lazy { intent.extras?.getString("checksum") ?: "" }
    private val vpa by lazy { intent.extras?.getString("vpa") ?: "" }

    /**
     * Lazy, so the listener is built on first use, which is normally sendCollectRequest.
     */
    private val upiCollectOperations by lazy {
        UpiCollectOperations(object : ResponseListener<String> {
            override fun onEvent(response: Response<String>) {
                when (response) {
                    Response.Loading -> showProgress()
                    is Response.Complete -> {
                        hideProgress()
                        // A null or empty payload only hides the progress indicator and leaves the
                        // WebView on its current page.
                        if (!TextUtils.isEmpty(response.data as CharSequence?)) {
                            webView.loadUrl(response.data as String)
                        }
                    }
                    is Response.Error -> {
                        hideProgress()
                        onCollectError(response.throwable)
                    }
                }
            }
        })
    }

    companion object {
        fun createIntent(context: Context, base64Request: String, checksum: String, vpa: String): Intent =
            Intent(context, UpiWebViewActivity::class.java).apply {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("vpa", vpa)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bridge is added before startOrFinish can trigger a page load, so pages loaded
        // afterwards can call JSInterface.onPaymentComplete.
        webView.addJavascriptInterface(PaymentJsInterface(), "JSInterface")
        startOrFinish()
    }

    private fun startOrFinish() {
        // Without a VPA no collect is attempted and the activity closes without setting a result
        // here.
        if (!TextUtils.isEmpty(vpa)) {
            sendCollectRequest()
        } else {
            finish()
        }
    }

    private fun trackPaymentResult(paymentResult: PaymentResult) {
        // Only a status equal to 1 after toInt counts as success; a null status yields null, so it
        // counts as failed.
        val success = paymentResult.status?.toInt() == 1
        PaymentAnalytics.trackEvent(base64Request, "UPI_COLLECT",
                if (success) "success" else "failed",
                success.toString())
    }

    override fun createWebViewClient(): WebViewClient = UpiWebViewClient()

    override fun createWebChromeClient(): WebChromeClient? = null

    private fun sendCollectRequest() {
        upiCollectOperations.startCollect(base64Request, checksum, vpa)
    }

    fun onCollectError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    private inner class PaymentJsInterface {
        /**
         * Called from page JavaScript, which WebView runs off the main thread.
         */
        @JavascriptInterface
        fun onPaymentComplete(paymentResultString: String?) {
            // A null argument or any exception while parsing, such as malformed JSON, finishes
            // with an unknown error.
            try {
                if (paymentResultString != null) {
                    val gson = Gson()
                    val paymentResult = gson.fromJson(paymentResultString, PaymentResult::class.java)
                    trackPaymentResult(paymentResult)
                    finishWithCompleteResult(paymentResult)
                } else {
                    finishWithErrorResult(ErrorResult.unknown())
                }
            } catch (e: Exception) {
                finishWithErrorResult(ErrorResult.unknown())
            }
        }
    }

    class UpiWebViewClient : WebViewClient() {
        override
        fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Cancelling makes the WebView refuse any page whose certificate fails validation.
            handler.cancel()
        }

        override
        fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false lets the WebView load every URL itself instead of handing it to
            // another app.
            return false
        }
    }

    override fun onBackPressed() {
        // Back shows the base class exit dialog rather than finishing at once.
        createExitDialog().show()
    }

    override fun onDestroy() {
        upiCollectOperations.dispose()
        super.onDestroy()
    }

    override fun isExitDialogEnabled(): Boolean = true

    override fun getPageTitle(): String {
        return "UPI"
    }
}
