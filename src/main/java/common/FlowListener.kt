package common

import com.app.dream11.model.FlowState

/** Runs a flow a child view asks for (a promotion banner's target, ...) on its screen. */
interface FlowListener {
    fun performFlowOperation(flowState: FlowState)
}
