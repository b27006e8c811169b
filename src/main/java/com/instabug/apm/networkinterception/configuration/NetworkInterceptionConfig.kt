package com.instabug.apm.networkinterception.configuration

/**
 * APM's network-log keyword sanitization settings, written from its implementation
 * (NetworkSanitizationConfiguration) and its reader (InstabugSanitizerFactory).
 */
interface NetworkInterceptionConfig {
    var keywordSanitizationFeatureEnabled: Boolean
    var iBGSanitizationKeywords: Set<*>
    fun isSanitizationActive(): Boolean
    fun enableSanitization()
    fun resetKeywords()
}
