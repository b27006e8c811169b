/*
 * Adds a back-press callback to the host activity's dispatcher, bound to the fragment as lifecycle
 * owner, and can detach it again. register does nothing while disabled or once registered, and
 * unregister acts only after a register.
 */
package o;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

public final class FragmentBackHandler {

    private final Fragment fragment;
    private final OnBackPressedCallback callback;
    /**
     * Checked only by register; switching it off later leaves an existing registration in place.
     */
    private boolean enabled;
    private boolean registered;

    public FragmentBackHandler(final Fragment fragment, final OnBackPressedCallback mOnBackPressedCallback) {
        Checks.requireNotNull(fragment, "fragment");
        Checks.requireNotNull(mOnBackPressedCallback, "mOnBackPressedCallback");
        this.fragment = fragment;
        this.callback = mOnBackPressedCallback;
        this.enabled = true;
    }

    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public final void register() {
        if (this.registered) {
            return;
        }
        if (!this.enabled) {
            return;
        }

        final OnBackPressedDispatcher onBackPressedDispatcher;
        final ComponentActivity componentActivity = fragment.getActivity();
        // With no activity the handler still marks itself registered, so later register calls do
        // nothing and unregister still calls callback.remove().
        if (componentActivity == null) {
            this.registered = true;
            return;
        }

        onBackPressedDispatcher = componentActivity.getOnBackPressedDispatcher();
        if (onBackPressedDispatcher == null) {
            this.registered = true;
            return;
        }

        onBackPressedDispatcher.addCallback(fragment, this.callback);
        this.registered = true;
    }

    public final void unregister() {
        if (!registered) {
            return;
        }

        // remove() detaches the callback from every dispatcher it was added to.
        callback.remove();
        registered = false;
    }
}
