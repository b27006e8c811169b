package com.alralin.wallets.alralin

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

class AlraLinWebViewActivity : BaseWebViewActivity() {

    companion object {

        /**
         * The "url" extra key must match the one `chargeUrl` reads.
         */
        fun createIntent(context: Context, chargeUrl: String): Intent = Intent(
            context,
            AlraLinWebViewActivity::class.java
        ).apply {
            putExtra("url", chargeUrl)
        }
    }

    /**
     * Read once on first access; if the extra is absent, the value becomes an empty string and
     * that is what `onCreate` passes to `loadUrl`.
     */
    private val chargeUrl by lazy {
        intent.extras?.getString("url").orEmpty()
    }

    override fun getPageTitle(): String = getString(R.string.dpay_payment)

    override fun createWebViewClient(): WebViewClient {
        return UpiWebViewClient()
    }

    override fun createWebChromeClient(): WebChromeClient = ProgressChromeClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWebView().apply {
            // The bridge is added before `loadUrl`, so the script of the charge page can reach
            // "JSInterface" from its first load.
            addJavascriptInterface(JsBridge(), "JSInterface")
            loadUrl(chargeUrl)
        }
    }

    override fun onBackPressed() {
        // Back always shows the dialog from `createExitDialog`; this path does not consult
        // `isExitDialogEnabled`.
        createExitDialog().show()
    }

    override fun isExitDialogEnabled(): Boolean {
        return false
    }

    inner class UpiWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // UPI payment links are handed to an external UPI app
            if (url.startsWith("upi://pay?")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    // With no installed app for the UPI intent, the activity ends with an unknown
                    // error instead of leaving the page waiting.
                    this@AlraLinWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
                }
                return true
            }
            return false
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Any SSL error cancels the request rather than proceeding.
            handler.cancel()
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Every value below 100 calls `showProgress` again, so a load reporting 10, 50 and 100
            // shows progress twice and then hides it.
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
                if (paymentResult != null) {
                    // Malformed JSON throws from Gson and lands in the catch below, so it also
                    // ends as an unknown error.
                    val result = Gson().fromJson(paymentResult, PaymentResult::class.java)
                    this@AlraLinWebViewActivity.finishWithCompleteResult(result)
                } else {
                    this@AlraLinWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
                }
            } catch (ex: Exception) {
                this@AlraLinWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
            }
        }
    }
}
