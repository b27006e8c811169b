package common

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import java.io.Serializable

/**
 * The React route a group screen's flow state opens: the route is named after the flow state, and
 * its extras become the route's params.
 */
object GroupRouteResolver {
    object Routes {
        @JvmStatic
        fun buildGroupRoute(extras: HashMap<String, Serializable?>, flowState: FlowState): FlowStates {
            val bundle = flowState.extras
            for (key in bundle.keySet()) extras[key] = bundle.getSerializable(key)
            return flowState.flowState
        }

        @JvmStatic
        fun buildChannelRoute(extras: HashMap<String?, Serializable?>, flowState: FlowState): FlowStates {
            val bundle = flowState.extras
            for (key in bundle.keySet()) extras[key] = bundle.getSerializable(key)
            return flowState.flowState
        }

        @JvmStatic
        fun buildRouteFromFlow(flowState: FlowState, extras: HashMap<String, Serializable?>): FlowStates =
            buildGroupRoute(extras, flowState)
    }
}
