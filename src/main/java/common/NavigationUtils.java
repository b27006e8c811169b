/*
 * Static helpers the screens share, with no instances. A snackbar goes on the given view or the
 * activity's content root, shown at once or posted to run later. A web page opens as a WEBVIEW
 * flow state whose "url" extra is sent through BaseActivity's screen intent. Overlays go through
 * BaseActivity's flow handling too.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.google.android.material.snackbar.Snackbar;

/** Navigation steps the screens share: snackbars, web pages, extras, overlays. */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static void showSnackBar(Activity activity, View container, String msg, String time,
                                    boolean executeNow) {
        // With no container, the snackbar sits on the activity's content root. A time of "long",
        // in any letter case, gives LENGTH_LONG; anything else, null included, gives LENGTH_SHORT.
        View view = container != null ? container : activity.findViewById(android.R.id.content);
        Runnable show = () -> Snackbar.make(view, msg, "long".equalsIgnoreCase(time)
                ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
        if (executeNow) {
            show.run();
        } else {
            // Queued on the view's thread, so the snackbar shows after the caller returns.
            view.post(show);
        }
    }

    /** Opens the web page at base + path in the in-app web viewer. */
    public static void openWebPage(Activity activity, String base, String path) {
        FlowState state = new FlowState(FlowStates.WEBVIEW);
        state.putExtra("url", base + path);
        activity.startActivity(BaseActivity.getIntentForScreen(state, activity));
    }

    public static void copyExtras(Bundle extras, Intent intent) {
        // Null extras leave the intent as it was.
        if (extras != null) {
            intent.putExtras(extras);
        }
    }

    public static boolean isLeaderboardScreen(String screenName) {
        // A case-insensitive substring test: "ContestLeaderBoard" gives true, null gives false.
        return screenName != null && screenName.toLowerCase().contains("leaderboard");
    }

    /** An overlay state opens over the current screen like any other flow. */
    public static void showOverlay(Activity activity, FlowState overlayState) {
        // Any other activity shows no overlay and raises no error.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).performFlowOperation(overlayState);
        }
    }
}
