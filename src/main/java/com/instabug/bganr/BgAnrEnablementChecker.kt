package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.commons.preferences.createPreferenceProperty
import com.instabug.crash.configurations.CrashConfiguration
import com.instabug.library.Instabug

internal class BgAnrEnablementChecker(
    private val crashesConfigurationsProvider: CrashConfiguration,
    private val anrConfigurationsProvider: AnrConfiguration
) : AnrFeatureGate {

    override var isAvailable by createPreferenceProperty(BgAnrFeatures.availabilityFlag)

    override val isEnabled: Boolean
        get() = when {
            // Checks stop at the first disabled gate, SDK state first, then crash, ANR and
            // availability.
            !Instabug.isEnabled() -> false
            !crashesConfigurationsProvider.isCrashReportingEnabled() -> false
            !anrConfigurationsProvider.isAnrEnabled() -> false
            !isAvailable -> false
            else -> true
        }
}
