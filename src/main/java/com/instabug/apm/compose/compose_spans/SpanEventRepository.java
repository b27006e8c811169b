/*
 * Pairs Compose lifecycle events into spans. Events with the same id and composable name share one
 * open span model in a bounded map, and phase times are recorded on it. When the span ends it is
 * mapped to a cache model and saved through the handler, with the id of the session returned by
 * c(). Events that match no open span are dropped silently.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.library.map.Mapper;
import com.instabug.library.model.common.Session;
import com.instabug.library.util.collections.LimitedLinkedHashmap;

import java.util.Map;

public final class SpanEventRepository implements ComposeSpanRepository {

    private final com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler handler;
    private final com.instabug.apm.handler.session.c sessionHandler;
    private final Mapper mapper;
    private final Mapper nameSanitizer;
    private final Map spans;

    public SpanEventRepository(com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler handler, com.instabug.apm.handler.session.c sessionHandler, Mapper mapper, Mapper nameSanitizer) {
        this.handler = handler;
        this.sessionHandler = sessionHandler;
        this.mapper = mapper;
        this.nameSanitizer = nameSanitizer;
        // Open spans stay here until they end; the map is built with a limit of 50 and is private
        // to this repository.
        this.spans = new LimitedLinkedHashmap(50);
    }

    private com.instabug.apm.compose.compose_spans.model.ComposeSpansModel removeSpan(String key) {
        return (com.instabug.apm.compose.compose_spans.model.ComposeSpansModel) spans.remove(key);
    }

    private void submitSpan(com.instabug.apm.compose.compose_spans.model.ComposeSpansModel model) {
        com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel cacheModel = (com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel) mapper.map(model);
        if (cacheModel == null) {
            return;
        }
        com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler composeSpansHandler = handler;
        Session currentSession = sessionHandler.c();
        // A null session still saves the span, with a null session id.
        composeSpansHandler.saveSpans(cacheModel, currentSession == null ? null : currentSession.getId());
    }

    private void updateSpan(String key, com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent event) {
        com.instabug.apm.compose.compose_spans.model.ComposeSpansModel model = (com.instabug.apm.compose.compose_spans.model.ComposeSpansModel) spans.get(key);
        if (model != null) {
            model.setSpan(event.getEventId(), event.getTimeCapture());
        }
    }

    /**
     * Example: id 12 and name Card give "12-Card", so the same composable name at two ids gives
     * two separate spans.
     */
    private String buildSpanKey(com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent event) {
        return new StringBuilder().append(event.getId()).append('-').append(event.getComposableName()).toString();
    }

    private void endSpan(String key) {
        com.instabug.apm.compose.compose_spans.model.ComposeSpansModel removeSpan = removeSpan(key);
        if (removeSpan == null) {
            return;
        }
        submitSpan(removeSpan);
    }

    /**
     * If the sanitizer returns null, no span is stored, so later events under this key find
     * nothing and are ignored.
     */
    private void startSpan(String key, com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent event) {
        String str = (String) nameSanitizer.map(event.getComposableName());
        if (str == null) {
            return;
        }
        spans.put(key, new com.instabug.apm.compose.compose_spans.model.ComposeSpansModel(str));
    }

    /**
     * Code 0 ends any open span for the key, opens a new one and falls through to record the start
     * time. Codes 1 to 4 only record times on an open span. Code 5 records its time, then ends and
     * submits the span. Code 6 ends and submits the span without recording a time.
     */
    @Override
    public void submitEvent(com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent event) {
        String spanKey = buildSpanKey(event);
        int eventId = event.getEventId();
        // 0: composition started, 5: rendering ended, 6: disposed
        if (eventId == 0) {
            endSpan(spanKey);
            startSpan(spanKey, event);
        } else if (eventId != 5) {
            if (eventId == 6) {
                endSpan(spanKey);
                return;
            }
        } else {
            updateSpan(spanKey, event);
            endSpan(spanKey);
            return;
        }
        updateSpan(spanKey, event);
    }
}
