package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent;

/**
 * Takes the composable phase events the compose listener hands on (written from
 * ComposeSpansListener and SpanEventRepository).
 */
public interface ComposeSpanRepository {

    void submitEvent(ComposeSpanEvent event);
}
