package common;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.Observable;

/** Runs a flow a child view asks for (a promotion banner's target, ...) on its screen. */
public interface FlowListener {
    void performFlowOperation(FlowState flowState);

    /**
     * Runs a flow whose screen answers with a result. A listener that has no screen to wait on
     * runs the flow and answers nothing.
     */
    default Observable<FlowStateResult> performFlowOperationForResult(FlowState flowState) {
        performFlowOperation(flowState);
        return Observable.empty();
    }
}
