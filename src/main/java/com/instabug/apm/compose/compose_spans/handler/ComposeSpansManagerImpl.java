/*
 * Coordinates compose span persistence for sessions on top of a cache handler and a metadata
 * handler. Saving inserts a span only while the feature flag is on, then notifies the metadata
 * handler and trims stored spans to the configured limits. Clearing deletes every cached span and
 * then calls the metadata handler. The limits are read from ComposeSpansConfiguration at each
 * save, so new configuration values take effect on the next save.
 */
package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfiguration;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComposeSpansManagerImpl implements ComposeSpansHandler {
    private final @NotNull ComposeSpansCacheHandler spansCacheHandler;
    private final @NotNull com.instabug.apm.cache.handler.session.c metaDataCacheHandler;
    private final @NotNull ComposeSpansConfiguration configurations;
    private final @NotNull com.instabug.apm.logger.internal.a logger;

    public ComposeSpansManagerImpl(@NotNull ComposeSpansCacheHandler composeSpansCacheHandler, @NotNull com.instabug.apm.cache.handler.session.c metaDataCacheHandler, @NotNull ComposeSpansConfiguration configurations, @NotNull com.instabug.apm.logger.internal.a logger) {
        Intrinsics.checkNotNullParameter(composeSpansCacheHandler, "composeSpansCacheHandler");
        Intrinsics.checkNotNullParameter(metaDataCacheHandler, "metaDataCacheHandler");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(logger, "logger");

        this.spansCacheHandler = composeSpansCacheHandler;
        this.metaDataCacheHandler = metaDataCacheHandler;
        this.configurations = configurations;
        this.logger = logger;
    }

    @Override
    @NotNull
    public List getSessionSpans(@NotNull String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        List spans = this.spansCacheHandler.getSessionSpans(sessionId);
        // A database failure makes the cache handler return null, which is replaced here by an
        // empty list so callers always get a list.
        return spans == null ? (List) Collections.emptyList() : spans;
    }

    @Override
    public void clear() {
        this.spansCacheHandler.deleteAllSpans();
        this.metaDataCacheHandler.g();
    }

    @Override
    public void saveSpans(@NotNull ComposeSpansCacheModel model, @Nullable String sessionId) {
        Intrinsics.checkNotNullParameter(model, "model");

        if (sessionId != null) {

            // When the feature is off, no insert happens and it stays null, which counts as not
            // inserted.
            Long it = this.configurations.getFeatureEnabled() ? this.spansCacheHandler.insert(model, sessionId) : null;
            boolean inserted;
            if (it != null) {
                // -1 is the cache handler's failure value, so a failed insert skips the metadata
                // update and all trimming.
                inserted = it != -1L;
            } else {
                inserted = false;
            }

            Integer droppedCount = null;
            if (inserted) {
                this.metaDataCacheHandler.e(sessionId, 1);
                // The session is trimmed to the request limit first, then the whole table to the
                // store limit; only the session trim's count is reported as dropped. Example: with
                // a request limit of 200 and 201 spans now in the session, trimmedCount is 1.
                int trimmedCount = this.spansCacheHandler.trimSessionSpans(sessionId, this.configurations.getRequestLimit());
                this.spansCacheHandler.trimSpans(this.configurations.getStoreLimit());
                // A zero count leaves droppedCount null, so the metadata call and log line below
                // run only when session rows were actually removed.
                if (trimmedCount > 0) {
                    droppedCount = trimmedCount;
                }
            }

            if (droppedCount != null) {
                int droppedCountFinal = droppedCount;

                this.metaDataCacheHandler.k(sessionId, droppedCountFinal);
                this.logger.a("Composable spans dropped count: " + droppedCountFinal);
            }
        } else {
            // A null session id means no span is stored and no trimming runs.
            this.logger.b("No sessions found, skipping saving compose spans");
        }
    }
}
