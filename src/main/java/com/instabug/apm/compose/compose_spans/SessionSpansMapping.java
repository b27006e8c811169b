/*
 * Fills a session cache model with the compose spans the handler holds for that session id,
 * passing them to the model's c method.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.e;
import com.instabug.apm.networking.mapping.sessions.d;

public final class SessionSpansMapping implements d {

    private final com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler handler;

    public SessionSpansMapping(com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler composeSpansHandler) {
        this.handler = composeSpansHandler;
    }

    @Override
    public void a(String sessionId, e sessionCacheModel) {
        sessionCacheModel.c(handler.getSessionSpans(sessionId));
    }
}
