package shared

import android.app.Activity
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import com.app.dream11.dream11.FlipNavigate

/** Opens a flow inside the running React home screen when a React route of the same name (CONTACT_SYNC: ContactSync) exists. */
object ReactFlowRouter {
  /** Whether JS has the chat tab in front (CHAT_TAB_IN_FOCUS / CHAT_TAB_LOST_FOCUS). */
  @JvmStatic var isChatTabFocused: Boolean = false

  /** Returns whether the flow was handed to React; otherwise the caller starts its native screen. */
  fun openInReact(flowState: FlowState, activity: Activity?): Boolean {
    val home = activity as? ReactHomeActivity ?: return false
    val route = ReactRoute.values().firstOrNull { it.name.equals(flowState.getFlowState().name.replace("_", ""), ignoreCase = true) } ?: return false
    val props = buildInitialProps()
    props.putAll(ArgumentConverter.bundleToMap(flowState.getExtras()))
    home.navigate(props, route.name, FlipNavigate.PUSH)
    return true
  }

  fun buildInitialProps(): HashMap<String, Any?> = HashMap()
}
