package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;

/**
 * A utility class that listens for keyboard visibility changes in an {@link Activity} using {@link WindowInsets}.
 *
 * This class is responsible for detecting when the keyboard appears or disappears
 * and forwards those events to a {@link KeyboardEventHandler}.
 *
 * Uses Android 11+ (API 30) {@link android.view.WindowInsets.Type#ime()} APIs for keyboard detection.
 *
 * The target activity is held weakly; the callback is notified when keyboard visibility changes.
 */
public final class KeyboardInsetsListener {
    /**
     * Last visibility seen. It starts false, so a first insets pass with the keyboard hidden
     * notifies nothing.
     */
    private boolean keyboardVisible;
    private final WeakReference<Activity> activityRef;
    private final KeyboardEventHandler keyboardCallback;
    private final View.OnApplyWindowInsetsListener insetsListener;

    public KeyboardInsetsListener(Activity activity, KeyboardEventHandler keyboardCallback) {
        activityRef = new WeakReference<>(activity);
        this.keyboardCallback = keyboardCallback;
        // Kept in a field so the same instance is attached each time. Removal clears the decor
        // view's listener with null rather than matching this instance.
        insetsListener = (view, insets) -> onApplyWindowInsets(insets);
        // Attaching in the constructor replaces any insets listener already set on the decor view.
        attachInsetsListener();
    }

    private WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Taken on the callback thread from the monotonic clock, so queue delay doesn't shift
        // durations; 5_000_000_000 ns becomes 5_000_000 µs.
        long now = System.nanoTime() / 1000;
        // The ordered queue handles show/hide in arrival order, and keyboardVisible is only
        // touched from these tasks.
        PoolProvider.postOrderedIOTask("KeyboardListener", () -> handleInsets(insets, now));
        return insets;
    }

    /**
     * Removes the current keyboard inset listener from the activity's decor view.
     *
     * This method detaches the OnApplyWindowInsetsListener that was previously set
     * using {@link #attachInsetsListener()}. It should be called when the listener is no longer needed,
     * especially in cleanup scenarios such as activity destruction.
     *
     * Note: If the activity is no longer available, this method will do nothing.
     */
    public final void removeInsetsListener() {
        Activity activity = activityRef.get();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setOnApplyWindowInsetsListener(null);
                }
            }
        }
    }

    private void handleInsets(WindowInsets insets, long now) {
        // WindowInsets.Type.ime() and isVisible need API 30, so this listener must only be created
        // on Android 11 or later.
        boolean visible = insets.isVisible(WindowInsets.Type.ime());
        if (visible != keyboardVisible) {
            // Flipping equals assigning visible here, since the two differ. Only real transitions
            // reach the callback.
            keyboardVisible = !keyboardVisible;
            notifyKeyboardChanged(keyboardVisible, now);
        }
    }

    /**
     * Attaches a listener to the window insets of the activity's decor view
     * to detect changes in keyboard (IME) visibility.
     */
    private void attachInsetsListener() {
        Activity activity = activityRef.get();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setOnApplyWindowInsetsListener(insetsListener);
                }
            }
        }
    }

    /**
     * Notifies the keyboard callback when the keyboard visibility changes.
     *
     * @param isKeyboardVisible {@code true} if the keyboard is now visible, {@code false} if it's hidden.
     * @param timeStamp The timestamp (in microseconds) when the keyboard visibility change occurred.
     */
    private void notifyKeyboardChanged(boolean isKeyboardVisible, long timeStamp) {
        keyboardCallback.onKeyboardChanged(isKeyboardVisible, timeStamp);
    }
}
