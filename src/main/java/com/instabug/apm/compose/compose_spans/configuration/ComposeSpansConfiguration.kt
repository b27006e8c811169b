package com.instabug.apm.compose.compose_spans.configuration

/**
 * Composable span tracing settings (written from its implementation, ComposeTraceConfiguration,
 * and ComposeSpansManagerImpl, which reads it).
 */
interface ComposeSpansConfiguration {
    var featureEnabled: Boolean
    var composeCustomLayoutBEEnabled: Boolean
    fun setRequestLimit(limit: Int)
    fun getRequestLimit(): Int
    fun setStoreLimit(limit: Int)
    fun getStoreLimit(): Int
    fun setRuntimeEnabled(enabled: Boolean)
    fun isComposeTraceAllowed(): Boolean
    fun clear()
}
