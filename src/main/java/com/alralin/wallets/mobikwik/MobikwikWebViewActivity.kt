/*
 * Shows a wallet charge page in a WebView and finishes the activity with the payment result that
 * the page reports through "JSInterface", the same way as the UPI variant but without intercepting
 * any URL. Progress is shown as a `PaymentProcessingDialogFragment` tagged "PPDF".
 * `ProgressChromeClient` adds it while loading and dismisses it at 100. `showProgress`,
 * `hideProgress` and `findProcessingFragment` all find the dialog through that tag. The bridge
 * parses the JSON with Gson, and null or unparsable input ends with `ErrorResult.unknown()`.
 */
package com.alralin.wallets.mobikwik

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

class MobikwikWebViewActivity : BaseWebViewActivity() {

    companion object {

        fun createIntent(context: Context, chargeUrl: String): Intent = Intent(
            context,
            MobikwikWebViewActivity::class.java
        ).apply {
            putExtra("url", chargeUrl)
        }
    }

    /**
     * An absent extra yields an empty string, which is then loaded.
     */
    private val chargeUrl by lazy {
        intent.extras?.getString("url").orEmpty()
    }

    override fun getPageTitle(): String = getString(R.string.dpay_payment)

    override fun createWebViewClient(): WebViewClient {
        return PaymentWebViewClient()
    }

    override fun createWebChromeClient(): WebChromeClient = ProgressChromeClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWebView().apply {
            // Registered before `loadUrl`, so the first page can already call "JSInterface".
            addJavascriptInterface(JsBridge(), "JSInterface")
            loadUrl(chargeUrl)
        }
    }

    override fun showProgress() {
        // show progress dialog
        try {
            // The tag check means repeated progress callbacks such as 10, 40 and 80 add only one
            // dialog. The finishing and destroyed checks avoid adding a fragment to an activity
            // that is going away.
            if (findProcessingFragment() == null && !isFinishing && !isDestroyed) {
                supportFragmentManager.beginTransaction()
                    .add(PaymentProcessingDialogFragment(), "PPDF")
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    override fun hideProgress() {
        // hide progress dialog
        try {
            if (!supportFragmentManager.isDestroyed) {
                if (!isFinishing && !isDestroyed) {
                    // Pending transactions run first, so a dialog whose add from `showProgress`
                    // has not executed yet is already findable by tag. Otherwise a quick 99
                    // followed by 100 could leave it on screen.
                    supportFragmentManager.executePendingTransactions()
                    findProcessingFragment()?.let {
                        (it as PaymentProcessingDialogFragment).dismissAllowingStateLoss()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * This is the single lookup for the shared "PPDF" tag used by both show and hide.
     */
    private fun findProcessingFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag("PPDF")
    }

    override fun onBackPressed() {
        // Back always shows the dialog from `createExitDialog`, whatever `isExitDialogEnabled`
        // returns.
        createExitDialog().show()
    }

    override fun isExitDialogEnabled(): Boolean {
        return false
    }

    inner class PaymentWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returns false for every URL, so all navigation, including any "upi:" link, loads
            // inside the WebView.
            return false
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Any SSL error cancels the request.
            handler.cancel()
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // This callback drives the processing dialog: a value below 100 shows it and exactly
            // 100 hides it.
            if (newProgress == 100) {
                hideProgress()
            } else {
                showProgress()
            }
        }
    }

    private inner class JsBridge {

        @JavascriptInterface
        fun onPaymentComplete(paymentResult: String?) {
            try {
                // A null result string and any parse or finish exception both end with an unknown
                // error, so the page always receives a terminal result path.
                if (paymentResult != null) {
                    val result = Gson().fromJson(paymentResult, PaymentResult::class.java)
                    this@MobikwikWebViewActivity.finishWithCompleteResult(result)
                } else {
                    this@MobikwikWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
                }
            } catch (ex: Exception) {
                this@MobikwikWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
            }
        }
    }
}
