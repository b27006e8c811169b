/*
 * Watches one View's global layout passes and tells its Listener whenever View.isShown flips.
 * register detaches any earlier view, attaches to the new listener when that listener is itself a
 * View, and checks at once; unregister detaches the view, so one listener is tracked at a time.
 */
package internal;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a player view when it is shown or hidden on screen.
 */
public final class VisibilityTracker {
    public interface Listener {
        void onVisibilityChanged(boolean isVisible);

        void refresh();
    }

    private final Context context;
    private Listener listener;
    private View view;
    private Boolean lastVisible;
    /**
     * Held in a field so that removal is given the same instance that was added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::check;

    public VisibilityTracker(Context context) {
        this.context = context;
    }

    public void register(Listener listener) {
        unregister();
        this.listener = listener;
        if (listener instanceof View) {
            view = (View) listener;
            view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            check();
        }
    }

    public void unregister() {
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        view = null;
        listener = null;
    }

    public void reset() {
        lastVisible = null;
    }

    private void check() {
        if (view == null || listener == null) {
            return;
        }
        boolean visible = view.isShown();
        // Null means nothing has been reported yet, so the first check after registering or reset
        // always notifies; after that only a change does.
        if (lastVisible == null || lastVisible != visible) {
            lastVisible = visible;
            listener.onVisibilityChanged(visible);
        }
    }
}
