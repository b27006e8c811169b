package com.instabug.bganr

import android.content.Context
import com.instabug.commons.PluginDelegate
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.logWarning
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.utils.AndroidVersionUtils
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.sessionV3.sync.allFilter
import com.instabug.library.sessionV3.sync.noneFilter
import com.instabug.library.util.threading.PoolProvider

/**
 * Plugin delegate that detects background ANRs and reports them as session incidents.
 */
class BackgroundAnrPlugin : PluginDelegate {

    /**
     * Starts as true, so a start task that runs before wake or a feature event starts the monitor.
     * Wake and applyEnabledState overwrite it from the configuration.
     */
    private var enabled: Boolean = true

    /**
     * Registers the plugin as a watcher of both watched directories.
     */
    private fun addWatchers() {
        BgAnrDependencies.primaryWatchedDirectory.addWatcher(3)
        BgAnrDependencies.secondaryWatchedDirectory.addWatcher(3)
    }

    /**
     * Adds the watchers when the platform supports background ANRs.
     */
    override fun init(context: Context) {
        // Every entry point returns early below Android 11, so no watchers, tasks or monitoring
        // exist there.
        if (!AndroidVersionUtils.isAtLeastR()) {
            logWarning("Instabug Background ANR is disabled because It's supported starting from Android 11.")
            return
        }
        addWatchers()

    }

    /**
     * Stops detection and removes the watchers on the ordered IO queue.
     */
    override fun stop() {
        if (!AndroidVersionUtils.isAtLeastR()) {
            return
        }
        // Detection stops before the watchers are removed, and both run after any task posted
        // earlier.
        runOrderedIoTask {
            stopDetection()
            removeWatchers()
        }
    }

    /**
     * Starts the state snapshot captor.
     */
    private fun startDetection() {
        BgAnrDependencies.captorsRegistry.start(
            3,
            StateSnapshotCaptor.Factory()
        )
    }

    /**
     * Migrates ANRs collected so far:
     * 1. Reports each migrated ANR as an [Incident] of its session.
     * 2. Notifies session data readiness.
     * 3. Starts monitoring.
     */
    private fun migrateAnrs(context: Context): MigrationResult {
        val migrationResult = BgAnrDependencies.migrator.migrate(context)
        logVerbose("BG ANRs-> migration result $migrationResult")
        // Consent is given before the results are reported and readiness is notified.
        clearConsentData()
        reportMigratedAnrs(migrationResult)
        notifySessionDataReadiness(migrationResult)
        startMonitoring()
        return migrationResult
    }

    private fun notifySessionDataReadiness(migrationResult: MigrationResult) {
        // When at least one incident was migrated, noneFilter is passed; with no incidents,
        // allFilter is passed.
        val batchingFilter = when {
            migrationResult.incidents.isNotEmpty() -> noneFilter
            else -> allFilter
        }
        InstabugCore.notifyV3SessionDataReadiness(batchingFilter)
    }

    private fun reportMigratedAnrs(migrationResult: MigrationResult) {
        migrationResult.incidents.forEach {
            BgAnrDependencies.sessionIncidentHandler.reportSessionIncident(
                it.sessionId,
                it.metadata.uuid,
                it.type
            )
        }
        // With incidents in sessions A, A and B and migrated sessions A, B and C, only C gets the
        // null-id report below.
        val reportedSessions = migrationResult.incidents.map {
            it.sessionId
        }.toSet()
        // Migrated sessions without an ANR are reported with no incident id
        migrationResult.migratedSessions.minus(reportedSessions).forEach {
            BgAnrDependencies.sessionIncidentHandler.reportSessionIncident(it, null, Incident.Type.BG_ANR)
        }
    }

    /**
     * Starts monitoring when the plugin is enabled.
     */
    private fun startMonitoring() {
        if (enabled.not()) {
            return
        }
        BgAnrDependencies.monitor.start()
    }

    private fun clearConsentData() {
        BgAnrDependencies.primaryWatchedDirectory.consentOnCleansing(3)
        BgAnrDependencies.secondaryWatchedDirectory.consentOnCleansing(3)
    }

    /**
     * Registers a background ANR incident for the currently running session.
     */
    private fun reportSessionAnr() {
        // With no running session, nothing is registered.
        InstabugCore.getRunningSession()?.let {
            BgAnrDependencies.sessionIncidentHandler.registerSessionIncident(
                it.id,
                Incident.Type.BG_ANR
            )
        }
    }

    /**
     * Unlike reportSessionAnr, this reports right away with no incident id. It does nothing when
     * no session is running.
     */
    private fun reportLostSessionAnr() {
        InstabugCore.getRunningSession()?.let {
            BgAnrDependencies.sessionIncidentHandler.reportSessionIncident(
                it.id, null, Incident.Type.BG_ANR
            )
        }
    }

    private fun removeWatchers() {
        BgAnrDependencies.primaryWatchedDirectory.removeWatcher(3)
        BgAnrDependencies.secondaryWatchedDirectory.removeWatcher(3)
    }

    /**
     * Starts monitoring on the ordered IO queue.
     */
    override fun start(context: Context) {
        if (!AndroidVersionUtils.isAtLeastR()) {
            return
        }
        runOrderedIoTask {
            startMonitoring()
        }
    }

    /**
     * Restores the enabled state from the feature configurations and, when enabled,
     * starts detection and migrates previous ANRs.
     */
    override fun wake() {
        if (!AndroidVersionUtils.isAtLeastR()) {
            return
        }
        logVerbose("BG ANRs-> Plugin is waking..")
        runOrderedIoTask {
            // Watchers are not added here; init adds them.
            enabled = BgAnrDependencies.configurationsProvider.isEnabled
            if (enabled) {
                reportSessionAnr()
                startDetection()
                // Without a context, migration, and the monitor start it triggers, are skipped.
                BgAnrDependencies.context?.let { migrateAnrs(it) }
            }
        }
    }

    /**
     * Applies the feature's enabled state when it differs from the current one.
     */
    private fun applyEnabledState() {
        // Because also is inline, this return leaves applyEnabledState itself, so nothing below
        // runs when the state is unchanged.
        val useCases = BgAnrDependencies.also {
            if (it.configurationsProvider.isEnabled == enabled) {
                // No need to apply the same state twice.
                return
            }
        }
        if (useCases.configurationsProvider.isEnabled) {
            // Set before migrateAnrs, because startMonitoring inside it does nothing while enabled
            // is false.
            enabled = true
            logVerbose("BG ANRs-> enabled")
            reportSessionAnr()
            startDetection()
            useCases.context?.let {
                migrateAnrs(it)
            }
            addWatchers()
        } else {
            enabled = false
            logVerbose("BG ANRs-> disabled")
            // Reported before detection stops and the files directory is deleted.
            reportLostSessionAnr()
            // stop detection
            stopDetection()
            // delete files directory
            useCases.cacheDirectory.deleteFileDir()
            // remove watchers
            removeWatchers()

            // This warning is logged only on the disabling path.
            if (useCases.configurationsProvider.isAvailable().not()) {
                logWarning("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }
        }
    }

    private fun stopDetection() {
        BgAnrDependencies.captorsRegistry.stop(3, 1)
    }

    override fun sleep() {
        // No-op
    }

    /**
     * Handles fetched and changed features by applying the enabled state, and
     * network activation by consenting to cleansing while enabled.
     */
    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (!AndroidVersionUtils.isAtLeastR()) {
            return
        }
        if (sdkCoreEvent is IBGSdkCoreEvent.FeaturesFetched) {
            logVerbose("BG ANRs-> received features fetched")
            runOrderedIoTask {
                BgAnrDependencies.configurationsHandler.handleConfiguration(sdkCoreEvent.response)
                applyEnabledState()
            }
        } else if (sdkCoreEvent is IBGSdkCoreEvent.Features) {
            logVerbose("BG ANRs-> received features")
            runOrderedIoTask {
                applyEnabledState()
            }
        } else if (sdkCoreEvent is IBGSdkCoreEvent.NetworkActivated) {
            logVerbose("BG ANRs-> received network activated")
            runOrderedIoTask {
                // Consent is given only while enabled. When disabled, the files directory has
                // already been deleted.
                if (enabled) {
                    clearConsentData()
                }
            }
        }
    }

    private fun runOrderedIoTask(fn: () -> Unit) {
        // Every task shares the "bg-anr-op" ordered queue, so they run one at a time in posting
        // order. All reads and writes of enabled happen inside these tasks.
        PoolProvider.postOrderedIOTask("bg-anr-op") {
            fn.invoke()
        }
    }

}
