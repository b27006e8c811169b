package shared;

import android.view.View;

/**
 * Told when a native host view joins or leaves the window, with the view's id, so the fragment it
 * hosts can be added or removed.
 */
public interface ViewAttachListener {
    void onViewAttached(int viewId, View view);

    void onViewDetached(int viewId, View view);
}
