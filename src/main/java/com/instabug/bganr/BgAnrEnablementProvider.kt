/*
 * Builds a new BgAnrEnablementChecker on each call, wired with the crash and ANR configuration
 * providers from BgAnrServiceLocator.
 */
package com.instabug.bganr

internal object BgAnrEnablementProvider {
    fun create(): BgAnrEnablementChecker = BgAnrEnablementChecker(
        BgAnrServiceLocator.getCrashesConfigurationsProvider(),
        BgAnrServiceLocator.getAnrConfigurationsProvider()
    )
}
