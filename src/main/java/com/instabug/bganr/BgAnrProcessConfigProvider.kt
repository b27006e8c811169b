/*
 * Builds a new BgAnrConfigurationParser on each call from the locator's configurations provider.
 */
package com.instabug.bganr

internal object BgAnrProcessConfigProvider {
    fun create(): BgAnrConfigurationParser = BgAnrConfigurationParser(BgAnrServiceLocator.getConfigurationsProvider())
}
