/*
 * Drives a TimePickerView clock face from a TimeModel and writes hand movements back into it. The
 * two rotation callbacks, Instrument(float, boolean) and values(float, boolean), turn hand angles
 * into model values and keep hourRotation and minuteRotation in step. They also refresh the clock
 * text through updateClock and give haptic feedback when the stored time changes. updateSelection
 * switches the face between hour and minute mode, where selection 12 means minutes, by swapping
 * labels, hand angle and accessibility delegates.
 */
package o;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.timepicker.ClockHandView;
import com.google.android.material.timepicker.TimeModel;
import com.google.android.material.timepicker.TimePickerView;

public class TimePickerPresenter implements ClockHandView.valueOf, TimePickerView.InstrumentAction, ClockHandView.InstrumentAction, PickerPresenter, TimePickerView.values {
    /**
     * Each dial has twelve labels 30 degrees apart, so 24-hour labels step by two hours, which
     * gives 15 degrees per hour.
     */
    private static final String[] HOURS = {"12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
    private static final String[] HOURS_24 = {"00", "2", "4", "6", "8", "10", "12", "14", "16", "18", "20", "22"};
    private static final String[] MINUTES = {"00", "5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    private float hourRotation;
    private float minuteRotation;
    /**
     * True only while values(float, boolean) repositions the hand, so Instrument(float, boolean)
     * ignores rotation reports in that window instead of rewriting the model.
     */
    private boolean updatingHand = false;
    private final TimePickerView timePickerView;
    final TimeModel timeModel;

    public TimePickerPresenter(TimePickerView timePickerView, TimeModel timeModel) {
        this.timePickerView = timePickerView;
        this.timeModel = timeModel;
        initialize();
    }

    public void initialize() {
        if (this.timeModel.valueOf == 0) {
            this.timePickerView.$values();
        }
        this.timePickerView.Instrument(this);
        this.timePickerView.$values(this);
        this.timePickerView.InstrumentAction(this);
        this.timePickerView.setOnActionUpListener(this);
        setupLabels();
        invalidate();
    }

    @Override
    public void invalidate() {
        // Example: on the 12-hour face a timeModel.values() of 3 gives 90 degrees, and on the
        // 24-hour face 15 gives 225. A timeModel.values of 20 gives a minuteRotation of 120.
        this.hourRotation = this.timeModel.values() * getDegreesPerUnit();
        this.minuteRotation = this.timeModel.values * 6;
        updateSelection(this.timeModel.$values, false);
        updateClock();
    }

    @Override
    public void show() {
        this.timePickerView.setVisibility(0);
    }

    @Override
    public void hide() {
        this.timePickerView.setVisibility(8);
    }

    private String[] getDisplayLabels() {
        return this.timeModel.valueOf == 1 ? HOURS_24 : HOURS;
    }

    private int getDegreesPerUnit() {
        return this.timeModel.valueOf == 1 ? 15 : 30;
    }

    @Override
    public void Instrument(float f, boolean z) {
        if (this.updatingHand) {
            return;
        }
        int i = this.timeModel.InstrumentAction;
        int i2 = this.timeModel.values;
        int round = Math.round(f);
        if (this.timeModel.$values == 12) {
            // Adding half of the 6-degree step rounds to the nearest unit: 93 degrees becomes 96,
            // and 96 / 6 stores 16.
            round += 3;
            this.timeModel.Instrument(round / 6);
            this.minuteRotation = (float) Math.floor(this.timeModel.values * 6);
        } else {
            // Adding half a step rounds the same way: 100 degrees gives (100 + 15) / 30 = 3 on the
            // 12-hour face and (100 + 7) / 15 = 7 on the 24-hour face.
            this.timeModel.$values((round + (getDegreesPerUnit() / 2)) / getDegreesPerUnit());
            this.hourRotation = this.timeModel.values() * getDegreesPerUnit();
        }
        if (!z) {
            updateClock();
            performHapticIfChanged(i, i2);
        }
    }

    private void performHapticIfChanged(int i, int i2) {
        // Compares against InstrumentAction and values captured before the change, so feedback
        // fires only when one of them actually moved.
        if (this.timeModel.values != i2 || this.timeModel.InstrumentAction != i) {
            this.timePickerView.performHapticFeedback(Build.VERSION.SDK_INT >= 21 ? 4 : 1);
        }
    }

    @Override
    public void valueOf(int i) {
        updateSelection(i, true);
    }

    @Override
    public void Instrument(int i) {
        this.timeModel.values(i);
    }

    void updateSelection(int i, boolean z) {
        boolean z2 = i == 12;
        this.timePickerView.setAnimateOnTouchUp(z2);
        this.timeModel.$values = i;
        this.timePickerView.setValues(z2 ? MINUTES : getDisplayLabels(), z2 ? R.string.material_minute_suffix : R.string.material_hour_suffix);
        this.timePickerView.setHandRotation(z2 ? this.minuteRotation : this.hourRotation, z);
        this.timePickerView.setActiveSelection(i);
        // Fresh delegates are built on every call. Each reads the model when node info is built,
        // and the anonymous one reports timeModel.values with the minute suffix.
        this.timePickerView.setMinuteHourDelegate(new HourAccessibilityDelegate(this, this.timePickerView.getContext(), R.string.material_hour_selection));
        this.timePickerView.setHourClickDelegate(new ClickLabelDelegate(this.timePickerView.getContext(), R.string.material_minute_selection) {
            @Override
            public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                accessibilityNodeInfoCompat.setContentDescription(view.getResources().getString(R.string.material_minute_suffix, String.valueOf(TimePickerPresenter.this.timeModel.values)));
            }
        });
    }

    @Override
    public void values(float f, boolean z) {
        this.updatingHand = true;
        int i = this.timeModel.values;
        int i2 = this.timeModel.InstrumentAction;
        if (this.timeModel.$values == 10) {
            this.timePickerView.setHandRotation(this.hourRotation, false);
            AccessibilityManager accessibilityManager = ContextCompat.getSystemService(this.timePickerView.getContext(), AccessibilityManager.class);
            // With touch exploration on, releasing on the hour face keeps that face; otherwise the
            // face switches to minutes with animation.
            boolean z2 = accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled();
            if (!z2) {
                updateSelection(12, true);
            }
        } else {
            int round = Math.round(f);
            if (!z) {
                round += 15;
                // Snaps to the nearest multiple of five: 100 degrees gives 115 / 30 = 3, which is
                // stored as 15, with a minuteRotation of 90.
                this.timeModel.Instrument((round / 30) * 5);
                this.minuteRotation = this.timeModel.values * 6;
            }
            this.timePickerView.setHandRotation(this.minuteRotation, z);
        }
        this.updatingHand = false;
        updateClock();
        // The arguments follow the parameter order, InstrumentAction first, because i and i2 are
        // captured in the opposite order here.
        performHapticIfChanged(i2, i);
    }

    private void updateClock() {
        this.timePickerView.values(this.timeModel.Instrument, this.timeModel.values(), this.timeModel.values);
    }

    private void setupLabels() {
        // The static arrays are rewritten in place through TimeModel.valueOf, so each new instance
        // reformats labels that every instance shares.
        localizeLabels(HOURS, "%d");
        localizeLabels(HOURS_24, "%d");
        localizeLabels(MINUTES, "%02d");
    }

    private void localizeLabels(String[] strArr, String str) {
        for (int i = 0; i < strArr.length; i++) {
            strArr[i] = TimeModel.valueOf(this.timePickerView.getResources(), strArr[i], str);
        }
    }
}
