/*
 * Keeps the network keyword sanitization settings in preference properties: an enabled flag that
 * defaults to true and a keyword list that defaults to ExcludedParams.getExcludedKeys().
 * Sanitization counts as active only when apmConfig.x() and the flag both hold.
 */
package com.instabug.apm.networkinterception.configuration

import com.instabug.apm.configuration.c as ApmConfiguration
import com.instabug.apm.configuration.PreferencePropertyFactory

internal class NetworkSanitizationConfiguration(
    private val apmConfig: ApmConfiguration,
    preferencePropertyFactory: PreferencePropertyFactory
) : NetworkInterceptionConfig {

    private val keywordSanitizationEnabledProperty = preferencePropertyFactory.create(
        "IS_KW_SANITIZATION_FEATURE_ENABLED",
        defaultValue = true
    )
    private val keywordsProperty = preferencePropertyFactory.create(
        "SANITIZATION_KEYWORDS",
        defaultValue = ExcludedParams.getExcludedKeys()
    )

    override var keywordSanitizationFeatureEnabled by keywordSanitizationEnabledProperty
    override var iBGSanitizationKeywords by keywordsProperty

    override fun isSanitizationActive(): Boolean = apmConfig.x() && this.keywordSanitizationFeatureEnabled

    /**
     * Enabling always discards any custom keyword list stored earlier, because resetKeywords
     * overwrites it with the default set.
     */
    override fun enableSanitization() {
        keywordSanitizationFeatureEnabled = true
        resetKeywords()
    }

    override fun resetKeywords() {
        iBGSanitizationKeywords = ExcludedParams.getExcludedKeys()
    }
}
