package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;

import java.util.List;

/**
 * Keeps finished composable spans per session (written from SpanEventRepository and its
 * implementation, ComposeSpansManagerImpl).
 */
public interface ComposeSpansHandler {

    List getSessionSpans(String sessionId);

    void clear();

    void saveSpans(ComposeSpansCacheModel model, String sessionId);
}
