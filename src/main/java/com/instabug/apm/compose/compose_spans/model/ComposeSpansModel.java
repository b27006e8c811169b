/*
 * Collects the timing captures of one composable in six fixed slots. The slots start empty,
 * setSpan fills them by index, and isComplete reports when none is left null. Identity is the
 * composable name alone: equals and hashCode ignore the captures. Two models for the same name are
 * therefore equal whatever they have collected.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComposeSpansModel {
    @NotNull
    private final String composableName;
    @NotNull
    private final EventTimeMetricCapture[] spans;

    public ComposeSpansModel(@NotNull final String composableName) {
        super();
        Intrinsics.checkNotNullParameter(composableName, "composableName");
        this.composableName = composableName;
        // A new Java array is already null-filled, so the loop only makes explicit that all six
        // slots start empty.
        EventTimeMetricCapture[] captures = new EventTimeMetricCapture[6];
        for (int i = 0; i < 6; i++) {
            captures[i] = null;
        }
        this.spans = captures;
    }

    @NotNull
    public final String getComposableName() {
        return this.composableName;
    }

    @NotNull
    public final EventTimeMetricCapture[] getSpans() {
        // Returns the backing array itself, so writes into the returned array change this model's
        // state.
        return this.spans;
    }

    public final void setSpan(int index, @NotNull EventTimeMetricCapture value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // An index outside 0 to 5 is ignored without error, and a second call with the same index
        // overwrites the earlier capture.
        if (index >= 0 && index < this.spans.length) {
            this.spans[index] = value;
        }
    }

    // True once every span slot has been captured.
    public final boolean isComplete() {
        for (EventTimeMetricCapture capture : this.spans) {
            if (capture == null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComposeSpansModel)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.composableName, ((ComposeSpansModel) other).composableName);
        }
    }

    @Override
    public int hashCode() {
        return this.composableName.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "ComposeSpansModel(composableName=" + this.composableName + ')';
    }
}
