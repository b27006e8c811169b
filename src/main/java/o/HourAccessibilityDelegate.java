/*
 * Accessibility delegate for a clock-face label: after the base ClickLabelDelegate setup, it
 * rewrites the node's content description using the presenter's timeModel.values().
 */
package o;

import android.content.Context;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

class HourAccessibilityDelegate extends ClickLabelDelegate {
    final TimePickerPresenter controller;

    HourAccessibilityDelegate(TimePickerPresenter timePickerPresenter, Context context, int i) {
        super(context, i);
        this.controller = timePickerPresenter;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Reads the model each time node info is built, so the description follows the current
        // value rather than the value at construction.
        accessibilityNodeInfoCompat.setContentDescription(view.getResources().getString(R.string.material_hour_suffix, String.valueOf(this.controller.timeModel.values())));
    }
}
