package common

import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * The React route a profile row's flow state opens: like a group screen's, the route is named
 * after the flow state and its extras become the route's params.
 */
object ProfileRouter {
    /** A user's profile; null for any other flow state. */
    @JvmStatic
    fun getRoute(flowState: FlowState, params: HashMap<String, java.io.Serializable>): FlowStates? {
        if (flowState.flowState != FlowStates.PROFILE_HOLDER) return null
        val extras = flowState.extras
        for (key in extras.keySet()) extras.getSerializable(key)?.let { params[key] = it }
        return flowState.flowState
    }

    @JvmStatic
    fun getMessageRequestRoute(flowState: MessageRequestFormFlowstate, params: HashMap<String, Any?>): FlowStates {
        val extras = flowState.extras
        for (key in extras.keySet()) params[key] = extras.getSerializable(key)
        return flowState.flowState
    }
}
