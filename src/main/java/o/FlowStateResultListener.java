package o;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

/** The screen that opens a flow state and hands back its result. */
public interface FlowStateResultListener {
    ResultStream<FlowStateResult> postFlowStateForGettingResult(FlowState flowState);

    void postFlowStateResult(FlowStateResult result);
}
