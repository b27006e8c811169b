package common;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The flow states requested app-wide (each screen opens them while it is in front), and the flow
 * the app restarts with when the last screen of a task is left.
 */
public class AppFlowController {
    private static final PublishSubject<FlowState> FLOW_STATES = PublishSubject.create();
    private FlowState nextFlowState;

    public Observable<FlowState> getFlowStates() {
        return FLOW_STATES;
    }

    public void prepareNextFlow() {
        nextFlowState = new FlowState(FlowStates.RN_HOME);
        nextFlowState.clearTask();
    }

    public Observable<FlowState> getNextFlowState() {
        return nextFlowState == null ? Observable.<FlowState>empty() : Observable.just(nextFlowState);
    }

    public void openApp(FlowState flowState) {
        FLOW_STATES.onNext(new FlowState(FlowStates.RN_HOME, flowState));
    }
}
