package common;

import android.app.Activity;

import com.app.dream11.model.FlowState;

/** Gets the first chance at a requested flow state; none is taken over here. */
public final class FlowStateInterceptor {
    public static final FlowStateInterceptor INSTANCE = new FlowStateInterceptor();

    private FlowStateInterceptor() {
    }

    public boolean intercept(FlowState flowState, Activity activity) {
        return false;
    }
}
