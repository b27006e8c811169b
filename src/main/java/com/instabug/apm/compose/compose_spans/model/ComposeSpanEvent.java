/*
 * Immutable value type that pairs an id, a composable name and an event id with one
 * EventTimeMetricCapture. equals, hashCode and toString cover all four fields. Two events are
 * therefore equal only when every field matches, with the time capture compared by its own equals.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComposeSpanEvent {
    private final int id;
    @NotNull
    private final String composableName;
    private final int eventId;
    @NotNull
    private final EventTimeMetricCapture timeCapture;

    /**
     * Both object parameters are null-checked up front, which lets the name and capture getters be
     * declared not-null.
     */
    public ComposeSpanEvent(final int id, @NotNull final String composableName, final int eventId, @NotNull final EventTimeMetricCapture timeCapture) {
        super();
        Intrinsics.checkNotNullParameter(composableName, "composableName");
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.id = id;
        this.composableName = composableName;
        this.eventId = eventId;
        this.timeCapture = timeCapture;
    }

    @NotNull
    public final String getComposableName() {
        return this.composableName;
    }

    public final int getEventId() {
        return this.eventId;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final EventTimeMetricCapture getTimeCapture() {
        return this.timeCapture;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComposeSpanEvent)) {
            return false;
        } else {
            ComposeSpanEvent event = (ComposeSpanEvent) other;
            // The two ints are compared directly, while the name and the capture go through the
            // null-safe Intrinsics.areEqual.
            if (this.id != event.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.composableName, event.composableName)) {
                return false;
            } else if (this.eventId != event.eventId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.timeCapture, event.timeCapture);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination in field declaration order; timeCapture
        // contributes its own hashCode, which has to agree with its equals for events to work as
        // map keys.
        return ((this.id * 31 + this.composableName.hashCode()) * 31 + this.eventId) * 31 + this.timeCapture.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "ComposeSpanEvent(id=" + this.id + ", composableName=" + this.composableName + ", eventId=" + this.eventId + ", timeCapture=" + this.timeCapture + ')';
    }
}
