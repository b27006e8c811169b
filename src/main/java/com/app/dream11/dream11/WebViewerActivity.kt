/*
 * Shows a web page inside the app, with the URL and title coming from intent extras or from a push
 * payload in "launchData". onCreate configures the WebView, clears its cache, sets cookies, and
 * either hands the URL to an outside app or loads it with extra query parameters. Hosts matching
 * the app's own domains also get the session refresh token as a request header and a cookie.
 * ViewerWebViewClient applies the same cookie and hand-off rules to every later navigation and
 * closes the screen when a payment-status URL appears. Back presses either leave the screen or
 * step back through the WebView's history, depending on a launch flag.
 */
package com.app.dream11.dream11

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.app.dream11.core.service.cache.CacheController
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import o.WebViewBridge as AndroidJSInterface
import common.AppComponent
import o.DecoderState
import common.ExceptionLogger
import common.LocalData
import common.Logger
import common.SignupHandler
import common.TraceUtil
import common.UrlUtils
import java.net.URI
import java.util.regex.Pattern
import kotlin.text.Regex
import org.json.JSONException
import org.json.JSONObject

class WebViewerActivity : BaseActivity() {
    /**
     * Set from the "shouldShowCrossIconOnWebview" extra, and only when that extra is a Boolean;
     * when true, onCreate shows both the back arrow and the cross image on the toolbar.
     */
    private var showCrossIcon = false
    /**
     * When true, back presses walk the WebView history before leaving the screen; it is read only
     * when the extra holds a real Boolean, so a string "true" leaves it false.
     */
    private var shouldHandleBackStack = false
    private var url: String? = null
    /**
     * Readable from outside but assigned only in onCreate, and hidden once any page finishes
     * loading.
     */
    var progressBar: ProgressBar? = null
        private set
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = layoutInflater.inflate(R.layout.activity_webviewer, null)
        setChildsContent(contentView)
        setToolbarBackgroundColor(R.color.lavender_blue)
        setStatusBarColor(R.color.lavender_blue)

        val extras = intent.extras
        val webView = contentView.findViewById<WebView>(R.id.webView)!!
        webView.webViewClient = ViewerWebViewClient()
        webView.settings.setAllowFileAccessFromFileURLs(false)
        webView.settings.setAllowUniversalAccessFromFileURLs(false)
        webView.settings.setAllowFileAccess(false)
        webView.settings.setAllowContentAccess(false)
        webView.settings.setMediaPlaybackRequiresUserGesture(false)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        progressBar = contentView.findViewById(R.id.progressBar)
        progressBar?.indeterminateDrawable?.setColorFilter(
            webView.resources.getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY
        )

        // Starts empty, so a missing "url" extra makes url null and then nothing is loaded; an
        // empty string loads unchanged because getUrlWithAppType returns blank input as is.
        url = ""
        title = getString(R.string.title_activity_web_viewer)
        if (extras != null) {
            url = extras.getString("url")
            title = extras.getString("title", title)
            // The type check avoids taking a default false when the extra was stored as some other
            // type.
            if (extras.containsKey("shouldHandleWebviewBackStack")){
                if (extras.get("shouldHandleWebviewBackStack") is Boolean) {
                    shouldHandleBackStack = extras.getBoolean("shouldHandleWebviewBackStack")
                }
            }
            if (extras.containsKey("shouldShowCrossIconOnWebview")&&extras.get("shouldShowCrossIconOnWebview") is Boolean){
                showCrossIcon = extras.getBoolean("shouldShowCrossIconOnWebview")
            }
        }

        webView.settings.domStorageEnabled = true
        // A push payload replaces the URL and title from the extras, but only for pushType "rules"
        // or "helpdesk"; any other pushType keeps the extras, and malformed JSON is printed and
        // ignored.
        if (intent.extras != null && intent.getStringExtra("launchData") != null) {
            try {
                val jsonObject = JSONObject(intent.extras?.getString("launchData"))
                if (jsonObject.optString("pushType") == "rules") {
                    url = UrlUtils.buildUrl("points-system-android", "", AppComponent().getEnvironment())
                    title = getString(R.string.prediction_header)
                } else if (jsonObject.optString("pushType") == "helpdesk") {
                    url = UrlUtils.buildUrl("contactus/", "", AppComponent().getEnvironment())
                    title = getString(R.string.help)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        webView.settings.javaScriptEnabled = true
        // The bridge is registered before any loadUrl call, so the first page can already reach it
        // under the name "AndroidJSinterface".
        webView.addJavascriptInterface(AndroidJSInterface(this), "AndroidJSinterface")

        // Runs before the first load, so the cleared history and disabled cache apply from the
        // first page onward.
        clearWebCache(webView)

        setTitle(title)
        url?.let {
            if (isWhitelistedUrl(it)) {
                openExternalUrl(it)
            } else {
                setCookies(webView, it)
                // The hide-top-bar check runs on the raw URL, while the page loads the URL that
                // carries the added appType and ln parameters.
                val formattedUrl = getUrlWithAppType(url ?: "")
                if (hasHideTopBar(it)) {
                    hideToolbar()
                }

                // Only trusted hosts receive the refresh token as an extra request header; other
                // hosts load with no extra headers.
                if (isTrustedDomain(it)) {
                    val extraHeaders = HashMap<String, String>()
                    extraHeaders[refreshTokenKey] = AppComponent().getSessionManager().getRefreshToken()
                    webView.loadUrl(formattedUrl, extraHeaders)
                } else {
                    webView.loadUrl(formattedUrl)
                }
            }
        }

        webView.settings.builtInZoomControls = true
        if (showCrossIcon){
            showBackArrow()
            showCrossImageOnToolbar()
        }

        webView.requestFocusFromTouch()
    }

    /**
     * Plain substring test, so "hidetopbar=true" anywhere in the URL, even inside another
     * parameter value, hides the toolbar.
     */
    private fun hasHideTopBar(url: String?) =
        url?.contains(hideTopBarParam) ?: false

    // Checks whether the URL's host is one of the app's own domains.
    private fun isTrustedDomain(url: String?): Boolean {
        // In debug mode any URL containing either domain word counts as trusted, whatever its
        // host.
        if (UrlUtils.isDebugMode()) {
            if (url != null && url.contains("fantasyhub")) {
                return true
            }
            if (url != null && url.contains("fhdev")) {
                return true
            }
        }
        if (url != null) {
            try {
                // URI.host is null for relative or malformed URLs; assigning it to a non-null
                // String then throws, and the catch below logs it and returns false.
                val host: String = URI(url).host
                val domain = host.replace("www.", "")
                if (domain.isEmpty()) {
                    return false
                }
                val parts = domain.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (domain == "fantasyhub.example") {
                    return true
                }
                if (domain == "fhdev.example") {
                    return true
                }
                if (parts.size != 3) {
                    return false
                }
                if ((parts[1] == "fantasyhub" || parts[1] == "fhdev") && parts[2] == "com") {
                    return true
                }
                return false
            } catch (e: Exception) {
                ExceptionLogger.log(e)
            }
        }
        return false
    }

    /**
     * Each pattern is matched with find, so it behaves as a substring test on the host.
     */
    private fun isStreamingUrl(it: String): Boolean {
        return streamingDevPattern.matcher(it).find() || streamingPattern.matcher(
            it
        ).find()
    }

    private fun isIplUrl(url: String): Boolean {
        return iplPattern.matcher(url).find()
    }

    private fun isWplUrl(url: String): Boolean {
        return wplPattern.matcher(url).find()
    }

    override fun onStart() {
        super.onStart()
        showProgressIfEmpty()
    }

    /**
     * Starts an API trace named after the class and the current title, or the class name followed
     * by a space when the title is empty.
     */
    fun showProgressIfEmpty() {
        val pageTitle = if (TextUtils.isEmpty(title)) "" else title!!
        TraceUtil.getApiTraceInstance(this.javaClass.simpleName + " " + pageTitle, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        // Every menu item is reported as handled, not only home.
        return true
    }

    override fun onBackPressed() {
        // Only the non-back-stack path calls signupHandler.onExit before leaving.
        if (!shouldHandleBackStack){
            signupHandler.onExit()
            super.onBackPressed()
        }else{
            val webView = findViewById<WebView>(R.id.webView)!!
            if (webView.canGoBack()){
                webView.goBack()
            }else{
                super.onBackPressed()
            }
        }
    }

    /**
     * Claims only the WEBVIEW flow state for this screen and lets every other state pass.
     */
    override fun handleFlowState(flowState: FlowState): Boolean {
        return when (flowState.flowState) {
            FlowStates.WEBVIEW -> true
            else -> false
        }
    }

    /**
     * Adds an appType parameter, whose value is built by decrypt from resource and target-SDK
     * values, and an ln parameter holding the current language key.
     */
    private fun getUrlWithAppType(url: String): String {
        return if (url.isBlank()) {
            url
        } else {
            Uri.parse(url).buildUpon().appendQueryParameter(
                "appType",
                decrypt(
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                    resources.getString(2131886533).substring(0, 13).codePointAt(5) - 21,
                    (applicationInfo.targetSdkVersion + 13034).toChar()
                ).intern()
            )
                .appendQueryParameter("ln", LocalData.getInstance().getCurrentLanguage().langKey).build()
                .toString()
        }
    }

    private fun setCookies(webView: WebView, url: String) {
        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are accepted for this WebView whether or not any cookies are then
        // set.
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        val cookiesString = CacheController().getCookies()

        // Cached cookies and the refresh-token cookie are set only for hosts that shouldOpenInApp
        // accepts; a parse failure is logged and no cookie is written.
        if (shouldOpenInApp(url)) {
            try {
                // Spaces are encoded first because java.net.URI rejects raw spaces and would
                // throw.
                val uri = URI(url.replace(" ", "%20"))
                cookieManager.setCookie(uri.host, cookiesString)
                val host = uri.host
                if (isTrustedDomain(url)) {
                    val value: String? = AppComponent().getSessionManager().getRefreshToken()
                    cookieManager.setCookie(host, "$cookieName=$value;")
                }
            } catch (e: Exception) {
                ExceptionLogger.log(e)
            }
        }
    }

    /**
     * clearCache(true) also removes the disk cache, and LOAD_NO_CACHE keeps later loads from
     * reading the cache.
     */
    private fun clearWebCache(webView: WebView) {
        webView.settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        webView.clearCache(true)
        webView.clearFormData()
        webView.clearHistory()
    }

    /**
     * Substring match, so any URL containing "openExternal=true" is also sent outside the app.
     */
    private fun isWhitelistedUrl(url: String): Boolean {
        return whitelistedUrls.any { url.contains(it) }
    }

    /**
     * Finishing right after starting the viewer means this screen never stays open behind the
     * outside app.
     */
    private fun openExternalUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        finish()
    }

    /**
     * The screen closes for any payment-status URL; the success callback fires only when the
     * success marker also appears, ignoring case.
     */
    private fun handlePaymentSuccess(url: String) {
        if (url.contains(AppConstants.fcPaymentStatusSuccess, ignoreCase = true)) {
            signupHandler.onPaymentSuccess()
        }
        finish()
    }

    private fun shouldOpenInApp(url: String): Boolean {
        val host = try {
            URI(url.replace(" ", "%20")).host
        } catch (e: Exception) {
            null
        } ?: return false
        // Host matching uses substrings, so "api.fantasyhub.com" passes through appPattern.
        if (appPattern.matcher(host).find() || appDevPattern.matcher(host).find() ||
            isStreamingUrl(host) || isIplUrl(host) || isWplUrl(host)
        ) {
            return true
        }
        return false
    }

    private inner class ViewerWebViewClient : WebViewClient() {
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            // Returning true tells the WebView the lost renderer was handled here, so the view is
            // detached, destroyed and the screen closed; below API O, or without detail, false is
            // returned and the default handling applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null) {
                val activity: Activity = this@WebViewerActivity
                val layout = activity.findViewById<View>(R.id.rlContainer)
                (layout as ViewGroup).removeView(view)
                view?.destroy()
                activity.finish()
                return true
            }
            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                    // Cookies are set before the hand-off checks, so they are written even for
                    // URLs that then open outside or end the screen.
                    setCookies(view, url)

                    if (isWhitelistedUrl(url)) {
                        openExternalUrl(url)
                        return true
                    } else
                    if (url.contains(AppConstants.fcPaymentStatus, ignoreCase = true)) {
                        handlePaymentSuccess(url)
                        return true
                    }


            } catch (e: Exception) {
                Logger.log("Could not open $url")
            }
            // False lets the WebView load the URL itself, which is also the result after an
            // exception has been logged.
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The bar is hidden on the first finished page and is not shown again for later
            // navigations.
            progressBar?.visibility = View.GONE
        }
    }

    companion object {
        val logTag = "WebViewerActivity"

        /** A web page sent an event this screen has no action for. */
        fun handleUnknownEvent() {
            Logger.log("$logTag: unknown web event")
        }
        /**
         * Compiled once and shared across instances; shouldOpenInApp uses them on hosts, not full
         * URLs.
         */
        private val appPattern = Pattern.compile(".*fantasyhub.*")
        private val appDevPattern = Pattern.compile(".*fhdev.*")
        private val streamingPattern = Pattern.compile(".*streamhub.*")
        private val streamingDevPattern = Pattern.compile(".*streamhubdev.*")
        private val iplPattern = Pattern.compile(".*iplt20.*")
        private val wplPattern = Pattern.compile(".*wplt20.*")

        /**
         * Both values are set in init and read only by decrypt.
         */
        private var decryptKey = 0L
        private var cipherChars = CharArray(0)

        init {
            decryptKey = -4364509957840445457L
            cipherChars = charArrayOf(
                13162.toChar(),
                60554.toChar(),
                36017.toChar(),
                44212.toChar(),
                19672.toChar(),
                27849.toChar(),
                3317.toChar(),
                11492.toChar(),
                52230.toChar(),
                60416.toChar(),
                35889.toChar()
            )
        }
    }

    // Decodes num characters of cipherChars starting at the given offset.
    private fun decrypt(input: Int, num: Int, key: Char): String {
        // The loop counter lives in shared DecoderState, so the lock keeps concurrent calls from
        // advancing each other's index.
        synchronized(DecoderState.lock) {
            val inputChars = CharArray(num)
            DecoderState.index = 0
            while (DecoderState.index < num) {
                inputChars[DecoderState.index] =
                    (cipherChars[DecoderState.index + input].code.toLong() xor (DecoderState.index * decryptKey) xor key.code.toLong()).toInt().toChar()
                DecoderState.index++
            }
            return String(inputChars)
        }
    }

    /**
     * Names of the header and cookie that carry the refresh token for trusted domains.
     */
    private val hideTopBarParam = "hidetopbar=true"
    private val refreshTokenKey = "refreshToken"
    private val cookieName = "__refreshToken"
    private val signupHandler = SignupHandler()


    /**
     * Entries are matched as substrings of the full URL, so prefixes such as store links also
     * match their longer variants.
     */
    private val whitelistedUrls = setOf(
        "https://play.google.com/store/apps/details?id=com.example.companion",
        "https://companion.example/app",
        "https://replay.streamhub.example",
        "https://streamhub.onelink.example",
        "https://streamhub.pagelink.example",
        "market://details?id=com.example.companion",
        "openExternal=true"
    )
}
