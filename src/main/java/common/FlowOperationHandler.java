package common;

import com.app.dream11.model.FlowState;

/** Something that opens the screen a flow state names. */
public interface FlowOperationHandler {
    void performFlowOperation(FlowState flowState);
}
