package o

import android.app.Activity
import android.webkit.JavascriptInterface
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.WebViewerActivity
import com.app.dream11.model.FlowState
import com.google.gson.Gson
import common.ErrorReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference

/**
 * A bridge between JavaScript loaded in a WebView and native code.
 *
 * @param activity the activity from which the current web page is launched.
 */
class WebViewBridge(activity: Activity) {

    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * Handle events sent from the WebView
     * @param data: the JSON event that the WebView sent.
     */
    @JavascriptInterface
    fun fireEvent(data: String) {
        try {
            handleEvent(Gson().fromJson(data, WebEvent::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.Companion.log(e)
        }
    }

    @JavascriptInterface
    fun onShareClick(link: String){
        ShareHelper().share(link)
    }

    private fun handleEvent(any: WebEvent?) {
        any?.run {
            when (action()) {
                closeWebViewAction -> {
                    activityRef.get()?.finish()
                }
                openDeepLinkAction -> {
                    openDeepLink(deepLink())
                }
                else -> {
                    WebViewerActivity.handleUnknownEvent()
                }
            }
        }
    }

    private fun openDeepLink(deepLink: String) {
        DeepLinkResolver().resolve(deepLink)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { performFlow(it) }
    }

    private fun performFlow(flowState: FlowState) {
        activityRef.get()?.run {
            (this as? BaseActivity)?.performFlowOperation(flowState)
        }
    }

    private val closeWebViewAction = "closeWebView"
    private val openDeepLinkAction = "openDeepLink"

}
