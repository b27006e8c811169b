/*
 * Turns each Compose lifecycle callback into a ComposeSpanEvent and passes it straight to the
 * shared repository, which groups the events into spans. Each event holds the composable's id and
 * name, the captured time and a numeric phase code. The listener keeps no state beyond that
 * repository, so every callback is one submitEvent call.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.apm.model.EventTimeMetricCapture;

public final class ComposeSpansListener implements ComposeEventListener {
    private final ComposeSpanRepository repository;

    public ComposeSpansListener(ComposeSpanRepository repository) {
        this.repository = repository;
    }

    /**
     * Phase codes follow lifecycle order: 0 composition start, 1 composition end, 2 and 3
     * measure-and-layout start and end, 4 and 5 rendering start and end, 6 dispose.
     */
    @Override
    public void onCompositionEnded(int id, String name, EventTimeMetricCapture time) {
        repository.submitEvent(new com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent(id, name, 1, time));
    }

    @Override
    public void onCompositionStarted(int id, String name, EventTimeMetricCapture time, boolean isFirst) {
        // Code 0 makes the repository end and submit any span still open under this id and name
        // before it opens a new one.
        repository.submitEvent(new com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent(id, name, 0, time));
    }

    @Override
    public void onDispose(int id, String name, EventTimeMetricCapture time) {
        repository.submitEvent(new com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent(id, name, 6, time));
    }

    @Override
    public void onMeasuringAndLayoutEnded(int id, String name, EventTimeMetricCapture time) {
        repository.submitEvent(new com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent(id, name, 3, time));
    }

    @Override
    public void onMeasuringAndLayoutStarted(int id, String name, EventTimeMetricCapture time) {
        repository.submitEvent(new com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent(id, name, 2, time));
    }

    @Override
    public void onRenderingEnded(int id, String name, EventTimeMetricCapture time) {
        repository.submitEvent(new com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent(id, name, 5, time));
    }

    @Override
    public void onRenderingStarted(int id, String name, EventTimeMetricCapture time) {
        repository.submitEvent(new com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent(id, name, 4, time));
    }
}
