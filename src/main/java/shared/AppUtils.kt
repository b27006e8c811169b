package shared

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import common.NavigationUtils
import java.io.Serializable

/** Helpers of the JSI module: flow states from JS's names, the store page, toasts and UTM values. */
object AppUtils {
  fun copyExtras(extras: Bundle?, intent: Intent) = NavigationUtils.copyExtras(extras, intent)

  /**
   * The flow state JS names (a state's name or its string), with JS's props as its extras (clearTask: true clears the
   * task, as StartFlowAction reads it); null for a name no state has.
   */
  fun createFlowState(name: String, props: HashMap<String, Serializable>?): FlowState? {
    val state = FlowStates.findFlowStateFromString(name) ?: return null
    val flowState = FlowState(state)
    props?.let { flowState.putAllExtras(it) }
    if (props?.get("clearTask") == true) flowState.clearTask()
    return flowState
  }

  /** The in-app web page for the url; handleBackStack lets the page's own history take the back key. */
  fun createWebViewFlowState(url: String, title: String, handleBackStack: Boolean): FlowState {
    val flowState = FlowState(FlowStates.WEBVIEW)
    flowState.putExtra("url", url)
    flowState.putExtra("title", title)
    flowState.putExtra("shouldHandleWebviewBackStack", handleBackStack)
    return flowState
  }

  fun openPlayStore(activity: Activity) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
  }

  /** A warning message; the icon name is not shown here. */
  fun showWarningToast(context: Context, view: View, text: String, iconName: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
  }

  /** A message; the icon name and the success colour are not shown here. */
  fun showToast(context: Context, view: View, text: String, iconName: String, isGreen: Boolean) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
  }

  /** Keeps a UTM (or user segment) value JS received under its key. */
  fun setUtmParams(key: String?, value: Double) {
    if (key != null) DreamApplication.getInstance().settings.putString(key, value.toString())
  }
}
