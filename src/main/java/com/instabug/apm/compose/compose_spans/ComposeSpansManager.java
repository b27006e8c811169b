/*
 * Ties the compose span setting to whether one event listener is registered. Public calls only
 * store the runtime flag and post work to the executor. The posted syncState reads
 * isComposeTraceAllowed and then either registers a factory-made listener with
 * ComposeEventDispatcher, or unregisters it and clears the handler. The listener field is read and
 * written only while holding this object's monitor.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.ComposeEventDispatcher;
import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.apm.logger.APMLogger;

import java.util.concurrent.Executor;

public final class ComposeSpansManager implements ComposeSpansController {
    private final com.instabug.apm.configuration.c apmConfigurations;
    private final com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfiguration configurations;
    private final Executor executor;
    private final com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler handler;
    private final com.instabug.library.factory.Factory listenerFactory;
    private ComposeEventListener listener;

    public ComposeSpansManager(com.instabug.apm.configuration.c apmConfigurations, Executor executor, com.instabug.library.factory.Factory listenerFactory, com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfiguration configurations, com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler handler) {
        this.apmConfigurations = apmConfigurations;
        this.executor = executor;
        this.listenerFactory = listenerFactory;
        this.configurations = configurations;
        this.handler = handler;
    }

    /**
     * When tracing is not allowed, the listener is removed and the handler cleared. When it is
     * allowed, a listener is added only if none is registered, so repeated syncs do nothing extra.
     */
    private static final void syncState(ComposeSpansManager manager) {
        if (manager.configurations.isComposeTraceAllowed()) {
            manager.attachListenerIfEnabled();
            return;
        }
        manager.detachListener();
        manager.handler.clear();
    }

    private static final void attachListener(ComposeSpansManager manager) {
        manager.attachListenerIfEnabled();
    }

    /**
     * The flag is stored on the calling thread; attaching or detaching happens later, when the
     * posted sync runs.
     */
    private final void applyEnabled(boolean enabled) {
        configurations.setRuntimeEnabled(enabled);
        syncStateAsync();
    }

    /**
     * Checking listener for null inside the lock stops a second registration when attach and sync
     * run close together. The allowed check is repeated here because attachListenerAsync bypasses
     * syncState.
     */
    private final void attachListenerIfEnabled() {
        synchronized (this) {
            if (listener == null && configurations.isComposeTraceAllowed()) {
                ComposeEventListener componentEventListener = (ComposeEventListener) listenerFactory.create();
                listener = componentEventListener;
                ComposeEventDispatcher.INSTANCE.addListener(componentEventListener);
            }
        }
    }

    private final void detachListener() {
        synchronized (this) {
            ComposeEventListener componentEventListener = listener;
            if (componentEventListener != null) {
                ComposeEventDispatcher.INSTANCE.removeListener(componentEventListener);
                listener = null;
            }
        }
    }

    @Override
    public void attachListenerAsync() {
        executor.execute(() -> attachListener(this));
    }

    /**
     * Checks run in order: d0, then c0, then the feature flag. The first failing check picks the
     * logged error and leaves the runtime flag unchanged; only when all pass is the value stored
     * and a sync posted.
     */
    @Override
    public void setEnabled(boolean enabled) {
        String message;
        if (!apmConfigurations.d0()) {
            message = "setComposableSpansEnabled wasn\u2019t called as the performance monitoring product (APM) seems to be disabled for your company on Instabug. Please contact Instabug\u2019s support team from your dashboard for more information.";
        } else if (!apmConfigurations.c0()) {
            message = "setComposableSpansEnabled wasn't called as the performance monitoring product (APM) seems to be disabled from your side. Please make sure to enable it first by following the instructions at this link: https://docs.instabug.com/reference/showing-and-manipulating-the-invocation#enable-or-disable-apm";
        } else if (configurations.getFeatureEnabled()) {
            applyEnabled(enabled);
            return;
        } else {
            message = "setComposableSpansEnabled wasn\u2019t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug\u2019s support team from your dashboard for more information.";
        }
        APMLogger.e(message);
    }

    @Override
    public void syncStateAsync() {
        executor.execute(() -> syncState(this));
    }
}
