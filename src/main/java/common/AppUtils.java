/*
 * Static helpers: a check of the active network's connection, and an opener that shows a page in
 * the in-app web viewer through a flow state.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/** Device checks and screen openers the error handling shares. */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, the device counts as offline and the
        // check returns false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the url in the in-app web viewer under the given title. */
    public static void openWebPage(Activity activity, String title, String url) {
        FlowState state = new FlowState(FlowStates.WEBVIEW);
        state.putExtra("url", url);
        state.putExtra("title", title);
        // The intent targets the web-view flow state's parent activity, carries the state's
        // extras, and also carries the flow state itself under "Flow_State".
        Intent intent = new Intent(activity, state.getFlowState().getParentActivity());
        intent.putExtras(state.getExtras());
        intent.putExtra("Flow_State", state);
        activity.startActivity(intent);
    }
}
