package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;

import java.util.List;

/**
 * Stores composable spans by session (written from ComposeSpansManagerImpl and its implementation,
 * ComposeSpansDatabaseHandler).
 */
public interface ComposeSpansCacheHandler {

    long insert(ComposeSpansCacheModel model, String sessionId);

    List getSessionSpans(String sessionId);

    int trimSessionSpans(String sessionId, int limit);

    void trimSpans(int limit);

    void deleteAllSpans();
}
