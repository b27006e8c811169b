/*
 * Keeps a content view's bottom padding equal to the height the keyboard covers, so its content
 * stays visible. The constructor samples the visible window frame once to record an offset, then
 * may register a global layout listener on the decor view. On each layout pass the listener
 * measures the covered height, pads the view by that height plus the offset, and notifies the
 * listener when that padding changes. It clears the padding when nothing is covered. unregister
 * removes the same listener instance that register added.
 */
package common;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardPaddingHelper {
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private final View decorView;
    private final KeyboardListener listener;
    private androidx.fragment.app.FragmentActivity activity;
    private View contentView;
    /**
     * Extra pixels added to the padding. It is set only when the frame bottom lies below the
     * screen height (screen 2000, bottom 2100 gives 100), and otherwise keeps its earlier value.
     */
    private int keyboardOffset;

    public interface KeyboardListener {
        void onKeyboardOpen();
    }

    /* Pads the content view by the keyboard height so its content stays above the keyboard. */
    private static final void updatePadding(KeyboardPaddingHelper helper) {
        Rect rect = new Rect();
        helper.decorView.getWindowVisibleDisplayFrame(rect);
        // Screen height minus visible frame bottom; for example, screen 2000 and bottom 1200 give
        // 800 covered pixels.
        int keyboardHeight = ScreenMetrics.getScreenHeight((Context) helper.activity) - rect.bottom;
        if (keyboardHeight < 0) {
            helper.keyboardOffset = Math.abs(keyboardHeight);
        }
        if (keyboardHeight > 0) {
            // Compares with the target first, so repeated layout passes at the same height neither
            // reset the padding nor call onKeyboardOpen again. For example, 800 plus offset 100
            // pads 900 only once.
            if (helper.contentView.getPaddingBottom() != keyboardHeight + helper.keyboardOffset) {
                helper.contentView.setPadding(0, 0, 0, keyboardHeight + helper.keyboardOffset);
                KeyboardListener keyboardListener = helper.listener;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardOpen();
                }
            }
        } else if (helper.contentView.getPaddingBottom() != 0) {
            helper.contentView.setPadding(0, 0, 0, 0);
        }
    }

    public final void register() {
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    public final void unregister() {
        this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }

    private final void updateKeyboardHeight() {
        Rect rect = new Rect();
        this.decorView.getWindowVisibleDisplayFrame(rect);
        int keyboardHeight = ScreenMetrics.getScreenHeight((Context) this.activity) - rect.bottom;
        if (keyboardHeight < 0) {
            this.keyboardOffset = Math.abs(keyboardHeight);
        }
    }

    public KeyboardPaddingHelper(androidx.fragment.app.FragmentActivity fragmentActivity, View view, KeyboardListener keyboardListener, boolean z) {
        this.activity = fragmentActivity;
        this.contentView = view;
        this.listener = keyboardListener;
        View decorView = fragmentActivity.getWindow().getDecorView();
        this.decorView = decorView;
        KeyboardPaddingHelper helper = this;
        this.layoutListener = () -> {
            updatePadding(helper);
        };
        // Records the offset before any layout callback, so the first padding already includes it.
        updateKeyboardHeight();
        if (z) {
            register();
        }
    }

    public KeyboardPaddingHelper(androidx.fragment.app.FragmentActivity fragmentActivity, View view, KeyboardListener keyboardListener, boolean z, int i) {
        // Bit 4 of i replaces the listener with null, so no callbacks fire. Bit 8 forces
        // registration. For example, i = 12 gives no listener and a registered helper.
        this(fragmentActivity, view, (i & 4) != 0 ? null : keyboardListener, (i & 8) != 0 ? true : z);
    }

    public static void updatePaddingFor(KeyboardPaddingHelper helper) {
        updatePadding(helper);
    }
}
