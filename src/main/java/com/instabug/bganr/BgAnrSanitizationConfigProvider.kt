/*
 * Builds a new BgAnrCacheDirectory on each call from the locator's parent cache directory.
 */
package com.instabug.bganr

internal object BgAnrSanitizationConfigProvider {
    fun create(): BgAnrCacheDirectory = BgAnrCacheDirectory(BgAnrServiceLocator.getParentCacheDirectory())
}
