package common

import android.app.Activity
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState

/** Opens a flow state's screen from any activity, the app's own screens or another. */
object Navigation {

    fun navigate(flowState: FlowState, activity: Activity) {
        if (activity is BaseActivity) {
            activity.performFlowOperation(flowState)
        } else {
            activity.startActivity(BaseActivity.getIntentForScreen(flowState, activity))
        }
    }
}
