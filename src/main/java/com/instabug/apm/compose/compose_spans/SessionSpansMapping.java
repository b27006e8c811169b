package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.networking.mapping.sessions.SessionsMapping;

/**
 * Puts the spans the handler holds for the given session id onto that session's cache model.
 */
public final class SessionSpansMapping implements SessionsMapping {

    private final com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler handler;

    public SessionSpansMapping(com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler composeSpansHandler) {
        this.handler = composeSpansHandler;
    }

    @Override
    public void attachSpans(String sessionId, SessionCacheModel sessionCacheModel) {
        sessionCacheModel.setComposeSpans(handler.getSessionSpans(sessionId));
    }
}
