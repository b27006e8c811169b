package com.instabug.apm.compose.compose_spans;

/**
 * Turns composable span tracing on and off (written from its implementation, ComposeSpansManager,
 * and ComposeSpansLocator).
 */
public interface ComposeSpansController {

    void attachListenerAsync();

    void setEnabled(boolean enabled);

    void syncStateAsync();
}
