/*
 * Opens a given URL in a WebView under a given page title. `createIntent` stores both as extras,
 * lazy properties read them back, and `onCreate` loads the URL. Progress is tied to page start and
 * finish events in `WebClient` rather than to a chrome client, and no JavaScript bridge is
 * registered.
 */
package com.alralin.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewActivity : BaseWebViewActivity() {

    companion object {

        /**
         * The "title" and "url" keys must match the lazy readers below.
         */
        fun createIntent(context: Context, title: String, url: String): Intent = Intent(
            context,
            WebViewActivity::class.java
        ).apply {
            putExtra("title", title)
            putExtra("url", url)
        }
    }

    /**
     * Missing extras become empty strings, so the title may be blank.
     */
    private val mWebViewTitle by lazy {
        intent.extras?.getString("title").orEmpty()
    }

    private val webViewUrl by lazy {
        intent.extras?.getString("url").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWebView().loadUrl(webViewUrl)
    }

    override fun getPageTitle(): String = mWebViewTitle

    override fun createWebViewClient(): WebViewClient {
        return WebClient()
    }

    override fun isExitDialogEnabled(): Boolean {
        return true
    }

    override fun createWebChromeClient(): WebChromeClient? {
        // Returns no chrome client; progress here comes from `WebClient`'s page callbacks.
        return null
    }

    private inner class WebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Every link loads inside the WebView.
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Progress is shown on each page start and hidden in `onPageFinished`, so redirects
            // and link clicks toggle it again for each page.
            showProgress()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideProgress()
            super.onPageFinished(view, url)
        }
    }
}
