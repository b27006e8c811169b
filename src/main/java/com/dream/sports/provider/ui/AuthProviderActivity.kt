/*
 * Runs one consent step of a sign-in flow inside a WebView and reports the outcome to the activity
 * that launched it. onCreate checks the calling process against HostWhitelist, reads a redirect
 * URI from the intent and takes preAuthSessionId from its query. It then binds the views, sets up
 * Plugger with the auth provider plugin and asks AuthViewModel to check the session. handleResult
 * turns each LoginState into a finished result, except when consent is needed, where
 * showLoginState loads the consent page with the refresh token as a cookie. Web client callbacks
 * and the JavaScript bridge then toggle the toolbar, loader, WebView and error groups, and every
 * exit goes through finishWithResult.
 */
package com.dream.sports.provider.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import com.dream.sports.provider.AuthActivityResult
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.android.material.appbar.AppBarLayout

import common.AuthProviderPlugin
import common.AuthViewModel
import common.HostWhitelist
import common.LoginState
import common.NetworkConfig
import common.Plugger
import common.PluggerConfig
import common.PluginConfig
import common.PluginSettings
import common.R
import common.RetryConfig
import common.RetryStrategy
import common.ServerAPIError
import common.StringCipherState
import common.TimeoutConfig
import common.TokenStore

/**
 * Every result this activity sets uses RESULT_OK, so the caller learns the outcome only from the
 * code, errorCode, errorCause and data extras.
 */
class AuthProviderActivity() : AppCompatActivity() {

    /**
     * Full redirect URI from the launching intent; its query supplies the session id for
     * checkSession and the client parameters copied onto the consent page URL.
     */
    private var redirectUri: String = ""
    /**
     * Value of the preAuthSessionId query parameter, sent to checkSession and also copied onto the
     * consent URL.
     */
    private var preAuthSessionId: String = ""
    lateinit var webView: WebView
    lateinit var viewModel: AuthViewModel
    /**
     * Data from the last bridge message that did not finish the activity; back, the toolbar back
     * icon and the non-retry button all return it as the data extra.
     */
    private var lastData: String = ""
    lateinit var toolbarLayout: AppBarLayout
    lateinit var webViewGroup: Group
    lateinit var loaderGroup: Group
    lateinit var genericErrorGroup: Group
    private lateinit var retryButton: AppCompatButton
    /**
     * Set to true by the web client when the consent page itself fails; after that, onPageFinished
     * shows the error group instead of the page.
     */
    private var consentRequired: Boolean = false

    companion object {
        private const val REDIRECT_URI_KEY = "redirect_uri"
        /**
         * Serves three roles: the plugin network base URL, the cookie URL for the refresh token
         * and the authority of the consent page.
         */
        private const val DOMAIN_AT = "https://auth.sample.example/"
        /**
         * Cookie name and equals sign; the stored refresh token is appended to form the cookie
         * value.
         */
        private const val REFRESH_TOKEN_AT = "refreshToken="
        private const val PREAUTH_SESSION_ID_KEY = "preAuthSessionId"
        /**
         * The four BUNDLE_KEY_ constants name the extras that finishWithResult writes into the
         * result intent.
         */
        private const val BUNDLE_KEY_DATA = "data"
        private const val BUNDLE_KEY_ERROR_CAUSE = "errorCause"
        private const val BUNDLE_KEY_ERROR_CODE = "errorCode"
        private const val BUNDLE_KEY_CODE = "code"

        /**
         * Subtracted from every character in decryptString after the shift is added.
         */
        private var cipherKey = 162

        // Decodes a string that was encoded at build time: shift, rotate and optionally reverse.
        private fun decryptString(
            reverse: Boolean,
            length: Int,
            shift: Int,
            rotation: Int,
            encoded: CharArray
        ): String = synchronized(StringCipherState.lock) {
            // Each output char is encoded + shift - cipherKey; Kotlin Char arithmetic keeps the
            // low 16 bits, so the sum wraps instead of failing.
            var chars = CharArray(length)
            // The loop counter and current char live in shared StringCipherState fields, so the
            // synchronized lock keeps concurrent calls from overwriting each other.
            StringCipherState.index = 0
            while (StringCipherState.index < length) {
                StringCipherState.current = encoded[StringCipherState.index]
                chars[StringCipherState.index] = StringCipherState.current + shift
                chars[StringCipherState.index] -= cipherKey
                StringCipherState.index++
            }
            // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                StringCipherState.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(
                    copy, 0, chars, length - StringCipherState.rotation,
                    StringCipherState.rotation
                )
                System.arraycopy(
                    copy, StringCipherState.rotation, chars, 0,
                    length - StringCipherState.rotation
                )
            }
            // Reversal runs after rotation, so the "cdeab" example ends as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                StringCipherState.index = 0
                while (StringCipherState.index < length) {
                    reversed[StringCipherState.index] = chars[length - StringCipherState.index - 1]
                    StringCipherState.index++
                }
                chars = reversed
            }
            String(chars)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super and again in finishWithResult, so the screen opens and closes
        // without a transition animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_layout)

        // Only whitelisted processes may open this screen
        if (processName() !in HostWhitelist.getHosts()) {
            "processName() " + processName()
            // Returning right away means bindViews never runs here; only finishWithResult, which
            // touches no views, is used on this path.
            finishWithResult(
                "SOMETHING_WENT_WRONG",
                errorCause = "NON_WHITELISTED_HOST"
            )
            return
        }
        // Missing extras reach toString as null rather than throwing.
        redirectUri = this.intent.extras?.getString(REDIRECT_URI_KEY).toString()
        "Redirect URI " + redirectUri
        preAuthSessionId =
            Uri.parse(redirectUri).getQueryParameter(PREAUTH_SESSION_ID_KEY).toString()

        // bindViews must run before initPlugger, because the loginState observer can call
        // showLoginState, which uses the lateinit views and the retry button.
        if (redirectUri.isEmpty()) {
            finishWithResult(
                "SOMETHING_WENT_WRONG",
                errorCause = "REDIRECT_URI_EMPTY"
            )
        } else {
            bindViews()
            loadRedirect()
            initPlugger()
        }
    }

    /**
     * Back is reported as a dismissal and carries any data saved from an earlier bridge error.
     */
    override fun onBackPressed() {
        finishWithResult("LOGIN_DISMISSED", data = lastData)
    }

    /**
     * Recomputes preAuthSessionId from redirectUri with the same parse as onCreate, so the value
     * does not change.
     */
    private fun loadRedirect() {
        preAuthSessionId =
            Uri.parse(redirectUri).getQueryParameter(PREAUTH_SESSION_ID_KEY).toString()
    }

    /**
     * Leaves the screen in its loading state: toolbar and loader shown, WebView and error groups
     * hidden until a load finishes or fails.
     */
    private fun bindViews() {
        findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener {
                finishWithResult("LOGIN_DISMISSED", data = lastData)
            }

        retryButton = findViewById(R.id.retryGeneric)
        webView = findViewById(R.id.webView)
        webViewGroup = findViewById(R.id.webViewGroup)
        loaderGroup = findViewById(R.id.loaderGroup)
        genericErrorGroup = findViewById(R.id.genericErrorGroup)
        toolbarLayout = findViewById(R.id.toolbar_layout)
        // The button's label picks its action. Only the offline branch of showLoginState sets the
        // retry text, which makes a tap try the consent page again; any other label finishes with
        // SOMETHING_WENT_WRONG and lastData.
        retryButton.setOnClickListener {
            if (retryButton.text.toString() == getString(R.string.retry)) {
                loaderGroup.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.GONE
                webViewGroup.visibility = View.GONE
                showLoginState()
            } else {
                finishWithResult("SOMETHING_WENT_WRONG", data = lastData)
            }
        }
        toolbarLayout.visibility = View.VISIBLE
        webViewGroup.visibility = View.GONE
        loaderGroup.visibility = View.VISIBLE
        genericErrorGroup.visibility = View.GONE
    }

    private fun initPlugger() {
        // Retry and timeout values go into one NetworkConfig, which serves both the global Plugger
        // init and this plugin's settings.
        val retryStrategy = RetryStrategy(3, RetryConfig(5000L, RetryPolicy.LINEAR))
        val timeoutConfig = TimeoutConfig(20000L, true)
        val networkConfig = NetworkConfig(
            baseUrl = DOMAIN_AT,
            debugEnabled = false,
            delayMillis = 1000L,
            timeout = timeoutConfig,
            retry = retryStrategy
        )
        val pluginSettings = PluginSettings.Builder(true)
            .setNetworkConfig(networkConfig)
            .build()
        val pluginConfig = PluginConfig(
            ::AuthProviderPlugin,
            Plugins.AUTH_PROVIDER.getPluginName(),
            pluginSettings
        )
        // Plugger is initialised once per process; later launches only register the plugin config
        // again.
        if (!Plugger.isInitialized()) {
            Plugger.init(PluggerConfig(networkConfig, arrayListOf(pluginConfig)), this)
            Plugger.register(pluginConfig)
        } else {
            Plugger.register(pluginConfig)
        }
        // The factory comes from the registered AuthProviderPlugin instance. The cast throws if
        // provideAsPlugin returns another type.
        viewModel = ViewModelProvider(
            this,
            (Plugger.provideAsPlugin(Plugins.AUTH_PROVIDER) as AuthProviderPlugin).viewModelFactory
        ).get(
            AuthViewModel::class.java
        )
        // The observer is attached before checkSession, so the result of this check reaches
        // handleResult.
        viewModel.loginState
            .observe(
                this
            ) { status ->
                this.handleResult(status)
            }
        viewModel.checkSession(preAuthSessionId)
    }

    /**
     * Each LoginResult expects a particular type in status.data. A wrong type, or a missing code
     * parameter, throws; the catch below turns that into a generic failure.
     */
    private fun handleResult(status: LoginState?) {
        "LoginResult: " + status?.result?.name
        try {
            when (status?.result) {
                // Only this result keeps the activity open, by loading the consent page.
                LoginResult.ERROR_CONSENT_REQUIRED -> {
                    this.showLoginState()
                }

                LoginResult.ERROR_USER_LOGGED_OUT -> {
                    // Logged-out and server-error results carry a ServerAPIError whose errorCode
                    // and errorCause pass straight into the result extras.
                    val loginResultWrapper = (status?.data as ServerAPIError)
                    finishWithResult(
                        "LOGGED_OUT",
                        loginResultWrapper.error.errorCode,
                        loginResultWrapper.error.errorCause
                    )
                }

                LoginResult.MARK_CONSENT_SUCCESS -> {
                    val url = Uri.parse(status?.data as String)
                    val code = url.getQueryParameter("code")!!
                    finishWithResult(
                        "LOGIN_SUCCESS", data = code
                    )
                }

                LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE -> {
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        errorCause = LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE.getString()
                    )
                }

                LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE -> {
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        errorCause = LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE.getString()
                    )
                }

                LoginResult.ERROR_INVALID_INPUT, LoginResult.MARK_CONSENT_ERROR, LoginResult.CHECK_SESSION_ERROR -> {
                    val serverError = status?.data as ServerAPIError
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        serverError.error.errorCode,
                        serverError.error.errorCause
                    )
                }

                // Exception results send the throwable's message as errorCause, or the
                // generic-fail text when it has none, plus OPEN_LOGIN_FLOW as data.
                LoginResult.MARK_CONSENT_EXCEPTION, LoginResult.EXCEPTION_COROUTINE, LoginResult.CHECK_SESSION_EXCEPTION -> {
                    val ex = status?.data as Throwable
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        errorCause = ex.localizedMessage ?: "BUNDLE_RESULT_GENERIC_FAIL",
                        data = "OPEN_LOGIN_FLOW"
                    )
                }

                else -> {
                    // Also reached when status or its result is null.
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        data = "OPEN_LOGIN_FLOW"
                    )
                }
            }
        } catch (e: Exception) {
            // A failure inside any branch still finishes the activity, with the exception message
            // as errorCause when there is one.
            e.localizedMessage?.let {
                finishWithResult(
                    "SOMETHING_WENT_WRONG",
                    errorCause = it,
                    data = "OPEN_LOGIN_FLOW"
                )
            } ?: finishWithResult(
                "SOMETHING_WENT_WRONG",
                data = "OPEN_LOGIN_FLOW"
            )
        }
    }

    /**
     * Offline, this shows an error with a retry label; online, it sets up the WebView and loads
     * the consent page, and the web client then decides what stays visible.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun showLoginState() {
        if (!viewModel.isNetworkConnected()) {
            "viewModel.isNetworkConnected()" + viewModel.isNetworkConnected()
            toolbarLayout.visibility = View.VISIBLE
            genericErrorGroup.visibility = View.VISIBLE
            webViewGroup.visibility = View.GONE
            loaderGroup.visibility = View.GONE
            // Setting this text is what makes the retry button call this method again, not finish.
            retryButton.setText(R.string.retry)
            findViewById<AppCompatTextView>(R.id.tryAgainText).setText(R.string.internet_fail)
            findViewById<AppCompatTextView>(R.id.dreamErrorText).setText(R.string.snap)
        } else {
            // JavaScript must be on for the page to reach AuthJsBridge; LOAD_NO_CACHE makes every
            // retry fetch the page again.
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

            webView.webViewClient = AuthWebViewClient()
            webView.webChromeClient = AuthWebChromeClient()
            // The page calls postMessage through the name given here.
            webView.addJavascriptInterface(AuthJsBridge(), "DreamAuthJSBridge")

            val intentUri = Uri.parse(redirectUri)
            // The scheme comes from decryptString and the authority from DOMAIN_AT. The path is
            // the same /consent-dream-auth that the error callbacks match on, and the session and
            // client parameters are copied from the redirect URI.
            val uri = Uri.Builder()
                .scheme(
                    decryptString(
                        false,
                        resources.getString(2131886097).substring(0, 8).length - 3,
                        View.MeasureSpec.getSize(0) + 274,
                        resources.getString(com.conviva.playerinterface.R.string.exo_controls_vr_description)
                            .substring(0, 3).codePointAt(0) - 85,
                        charArrayOf()
                    ).intern()
                )
                .authority(Uri.parse(DOMAIN_AT).authority)
                .appendPath("consent-dream-auth")
                .appendQueryParameter(
                    PREAUTH_SESSION_ID_KEY,
                    intentUri.getQueryParameter(PREAUTH_SESSION_ID_KEY)
                )
                .appendQueryParameter("client_id", intentUri.getQueryParameter("client_id"))
                .appendQueryParameter("client_name", intentUri.getQueryParameter("client_name"))
                .build()

            // The consent page loads with the stored refresh token as a cookie on DOMAIN_AT.
            val cookieManager = CookieManager.getInstance()
            Plugger.getInstance()
            cookieManager.setCookie(
                DOMAIN_AT,
                REFRESH_TOKEN_AT + TokenStore.getRefreshToken()
            )

            // The loader stays visible until onPageFinished or an error callback hides it.
            toolbarLayout.visibility = View.VISIBLE
            loaderGroup.visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.detail_container).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            // Results now come only from AuthJsBridge, the error callbacks or back.
            webView.loadUrl(uri.toString())
        }
    }

    /**
     * From API 28 the platform call gives the name; older versions call
     * ActivityThread.currentProcessName by reflection. Any exception yields an empty string, which
     * onCreate checks against the whitelist like any other name.
     */
    private fun processName(): String =
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName")
                    .invoke(null)
                    ?.toString() ?: ""
            }
        } catch (e: Exception) {
            ""
        }

    /**
     * The web client uses this pair to remember that the consent page failed.
     */
    fun setConsentRequired(value: Boolean) {
        consentRequired = value
    }

    fun isConsentRequired() = consentRequired

    inner class AuthWebViewClient : WebViewClient() {
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
        }

        /**
         * Runs even after a failed load, so it checks consentRequired and keeps the error group
         * showing once the consent page has failed.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!isConsentRequired()) {
                webViewGroup.visibility = View.VISIBLE
                loaderGroup.visibility = View.GONE
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.GONE
            } else {
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
                genericErrorGroup.visibility = View.VISIBLE
                toolbarLayout.visibility = View.VISIBLE
            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Every certificate error cancels the request instead of proceeding.
            handler.cancel()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only a failure on exactly the consent page path changes the UI; failing
            // sub-resources on other paths leave the screen as it is.
            if (request?.url?.path == "/consent-dream-auth") {
                setConsentRequired(true)
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // HTTP error responses on the consent path get the same error screen as network
            // errors.
            if (request?.url?.path == "/consent-dream-auth") {
                setConsentRequired(true)
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    /**
     * Returning true marks every page console message as handled.
     */
    class AuthWebChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return true
        }
    }

    inner class AuthJsBridge {
        /**
         * postMessage maps each known status onto a fixed result code and finishes, passing the
         * page's data through.
         */
        @JavascriptInterface
        fun postMessage(status: String, data: String) {
            when (status) {
                AuthActivityResult.LOGIN_SUCCESS.getStatus() -> {
                    finishWithResult(
                        "LOGIN_SUCCESS",
                        data = data
                    )
                }

                AuthActivityResult.CONSENT_NOT_PROVIDED.getStatus() -> {
                    finishWithResult(
                        "CONSENT_NOT_PROVIDED",
                        data = data
                    )
                }

                AuthActivityResult.LOGIN_DISMISSED.getStatus() -> {
                    finishWithResult(
                        "LOGIN_DISMISSED",
                        data = data
                    )
                }

                AuthActivityResult.LOGIN_DISMISSED.getStatus() -> {
                    finishWithResult(
                        "LOGIN_DISMISSED",
                        data = data
                    )
                }

                AuthActivityResult.SWITCH_ACCOUNT.getStatus() -> {
                    finishWithResult(
                        "SWITCH_ACCOUNT",
                        data = data
                    )
                }

                AuthActivityResult.SOMETHING_WENT_WRONG.getStatus() -> {
                    // SOMETHING_WENT_WRONG does not finish; it saves the data and shows the error
                    // group, so back or the button decides what the caller gets.
                    lastData = data
                    // Bridge calls arrive off the main thread
                    runOnUiThread {
                        genericErrorGroup.visibility = View.VISIBLE
                        webViewGroup.visibility = View.GONE
                        loaderGroup.visibility = View.GONE
                    }
                }

                else -> {
                    // Unknown statuses are handled like SOMETHING_WENT_WRONG: data saved, error
                    // shown, activity left open.
                    lastData = data
                    runOnUiThread {
                        genericErrorGroup.visibility = View.VISIBLE
                        webViewGroup.visibility = View.GONE
                        loaderGroup.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Defaults give an empty code, errorCode -1 and empty errorCause and data strings, so every
     * key is present even when a caller passes only the code.
     */
    private fun finishWithResult(
        code: String = "",
        errorCode: Int = -1,
        errorCause: String? = "",
        data: String? = ""
    ) {
        val bundle = Bundle()
        bundle.putString(BUNDLE_KEY_CODE, code)
        bundle.putInt(BUNDLE_KEY_ERROR_CODE, errorCode)
        bundle.putString(BUNDLE_KEY_ERROR_CAUSE, errorCause)
        bundle.putString(BUNDLE_KEY_DATA, data)
        val resultIntent = Intent()
        resultIntent.putExtras(bundle)
        // setResult runs before finish, so the extras reach the caller.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
        overridePendingTransition(0, 0)
    }
}
