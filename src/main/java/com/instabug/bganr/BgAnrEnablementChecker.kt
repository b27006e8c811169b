/*
 * Decides whether background ANR handling is enabled. It checks, in order, that Instabug is
 * enabled, then crashesConfigurationsProvider.c(), then anrConfigurationsProvider.e(), then the
 * availability flag. The first check that fails yields false.
 */
package com.instabug.bganr

import com.instabug.anr.configuration.b as AnrConfiguration
import com.instabug.commons.preferences.PreferencePropertyKt.createPreferenceProperty
import com.instabug.crash.configurations.b as CrashConfiguration
import com.instabug.library.Instabug

internal class BgAnrEnablementChecker(
    private val crashesConfigurationsProvider: CrashConfiguration,
    private val anrConfigurationsProvider: AnrConfiguration
) : AnrFeatureGate {

    override var isAvailable by createPreferenceProperty(BgAnrFeatures.getAvailabilityFlag())

    /**
     * This is recomputed on each read, so later changes to any of the flags show up without
     * rebuilding the checker.
     */
    override val isEnabled: Boolean
        get() = when {
            !Instabug.isEnabled() -> false
            !crashesConfigurationsProvider.c() -> false
            !anrConfigurationsProvider.e() -> false
            !isAvailable -> false
            else -> true
        }
}
