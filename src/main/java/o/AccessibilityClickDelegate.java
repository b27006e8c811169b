/*
 * Accessibility delegate that makes its host announce itself as a clickable button and sends an
 * accessibility click to a stored view. The host gets a do-nothing click listener only when it has
 * none, so the node reports as clickable without replacing real handling.
 */
package o;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickDelegate extends AccessibilityDelegateCompat {
    public final View view;

    public AccessibilityClickDelegate(View view) {
        this.view = view;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        if (!(host == null || host.hasOnClickListeners())) {
            host.setOnClickListener(new EmptyClickListener());
        }
        super.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfoCompat);
        if (accessibilityNodeInfoCompat != null) {
            accessibilityNodeInfoCompat.setClassName(Button.class.getName());
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int i, Bundle bundle) {
        View target;
        // 16 is the accessibility click action
        if (i == 16 && (target = this.view) != null) {
            // The click goes to the stored view, not the host passed in, and its performClick
            // result is returned; any other action, or a null stored view, takes the default path
            // below.
            return target.performClick();
        }
        return super.performAccessibilityAction(host, i, bundle);
    }

    public static final void noOp() {
    }
}
