package com.instabug.anr;

import android.content.Context;

import com.instabug.anr.cache.AnrCache;
import com.instabug.anr.configuration.AnrConfiguration;
import com.instabug.anr.model.AnrInfo;
import com.instabug.anr.model.AnrReport;
import com.instabug.anr.network.AnrUploader;
import com.instabug.commons.PluginDelegate;
import com.instabug.commons.configurations.ConfigurationsHandler;
import com.instabug.crash.utils.CrashUtils;
import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.util.threading.PoolProvider;

import o.Lazy2;
import o.LazyKt;
import runtime.RuntimeChecks;

/**
 * This class is responsible for managing ANR (Application Not Responding) detection and handling.
 */
public final class AnrManager implements PluginDelegate, AnrLifecycleListener {
    private final Lazy2 commonsConfigurations = LazyKt.lazy(AnrConfigKeys.INSTANCE);
    private final Lazy2 anrConfiguration = LazyKt.lazy(AnrTaskRegistry.INSTANCE);
    /**
     * Null when no watchdog is running. pause, a disabled configuration and onWatchdogStopped all
     * clear it, so a later resume or features update can start a new one.
     */
    private AnrWatchdog watchdog;

    private boolean canStartWatchdog() {
        // At most one watchdog at a time, and only while ANR reporting is enabled and at least one
        // activity has started.
        return watchdog == null && isAnrEnabled() && hasStartedActivities();
    }

    private ConfigurationsHandler getCommonsConfigurations() {
        return (ConfigurationsHandler) commonsConfigurations.getValue();
    }

    private AnrConfiguration getAnrConfiguration() {
        return (AnrConfiguration) anrConfiguration.getValue();
    }

    private synchronized void updateWatchdog() {
        if (isAnrEnabled()) {
            maybeStartWatchdog();
        } else {
            // The thread is interrupted and the field cleared, so re-enabling later starts a new
            // watchdog instead of reusing the stopped one.
            Thread thread = watchdog;
            if (thread != null) {
                thread.interrupt();
            }
            watchdog = null;
        }
    }

    private boolean hasStartedActivities() {
        return InstabugCore.getStartedActivitiesCount() > 0;
    }

    private boolean isAnrEnabled() {
        return getAnrConfiguration().isAnrEnabled();
    }

    private void startWatchdog() {
        if (Instabug.isEnabled()) {
            // The manager passes itself as the lifecycle listener, so onWatchdogStopped and
            // onAnrDetected are called back here. Nothing starts while the SDK is disabled.
            AnrWatchdog watchdog1 = new AnrWatchdog(this, new AnrInfo(), new AnrWatchdogListener());
            watchdog = watchdog1;
            watchdog1.start();
        }
    }

    private synchronized void maybeStartWatchdog() {
        if (canStartWatchdog()) {
            startWatchdog();
        }
    }

    /**
     * Check cached ANRs asynchronously.
     */
    private void checkCachedAnrsAsync() {
        if (getAnrConfiguration().isAnrEnabled()) {
            // Enablement is checked on the calling thread; the cache work runs on an IO thread.
            PoolProvider.postIOTask(AnrManager::checkCachedAnrs);
        }
    }

    /**
     * Static method to check cached ANRs.
     */
    private static void checkCachedAnrs() {
        // Cached reports are prepared before they are counted, and the uploader starts only when
        // at least one ANR is cached.
        CrashUtils.prepareCachedReports();
        if (AnrCache.getCount() > 0) {
            AnrUploader.getInstance().start();
        }
    }

    /**
     * Send cached ANRs to the server.
     */
    private void sendCachedAnrs() {
        if (isAnrEnabled() && AnrCache.getCount() > 0)
            AnrUploader.getInstance().start();
    }

    /**
     * Sends cached ANRs on a background thread.
     *
     * @param context The application context.
     */
    @Override
    public void init(Context context) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        PoolProvider.postIOTask(() -> AnrManager.runSendCachedAnrs(AnrManager.this));
    }

    /**
     * Lets the commons configurations handler apply its configuration.
     *
     * @param context The application context.
     */
    @Override
    public void start(Context context) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        getCommonsConfigurations().handleConfiguration();
    }

    /**
     * Clears the reference to the watchdog thread.
     */
    @Override
    public synchronized void onWatchdogStopped() {
        watchdog = null;
    }

    /**
     * Background task that sends the cached ANRs of the given manager.
     */
    private static void runSendCachedAnrs(AnrManager manager) {
        RuntimeChecks.checkParameterNotNull(manager, "this$0");
        manager.sendCachedAnrs();
    }

    /**
     * Stops the watchdog thread.
     */
    @Override
    public synchronized void pause() {
        // The reference is cleared even when there is no thread, so resume always passes the null
        // check in canStartWatchdog.
        Thread thread = watchdog;
        if (thread != null) {
            thread.interrupt();
        }
        watchdog = null;
    }

    /**
     * Starts the watchdog thread if it can be started.
     */
    @Override
    public void resume() {
        maybeStartWatchdog();
    }

    /**
     * Handle core events of the SDK.
     *
     * @param sdkCoreEvent the core event to handle.
     */
    @Override
    public void handleSdkCoreEvent(IBGSdkCoreEvent sdkCoreEvent) {
        RuntimeChecks.checkParameterNotNull(sdkCoreEvent, "sdkCoreEvent");
        if (RuntimeChecks.areEqual(sdkCoreEvent, IBGSdkCoreEvent.NetworkActivated.INSTANCE)) {
            // The network is activated, send the cached ANRs.
            checkCachedAnrsAsync();
        } else if (sdkCoreEvent instanceof IBGSdkCoreEvent.FeaturesFetched) {
            onFeaturesResponse(((IBGSdkCoreEvent.FeaturesFetched) sdkCoreEvent).getResponse());
        } else if (sdkCoreEvent instanceof IBGSdkCoreEvent.Features) {
            updateWatchdog();
        }
    }

    /**
     * Applies the fetched features response on a background thread.
     */
    private void onFeaturesResponse(String featuresResponse) {
        PoolProvider.postIOTask(() -> applyFeaturesResponse(AnrManager.this, featuresResponse));
    }

    /**
     * Background task that applies the features response and updates the watchdog.
     */
    private static void applyFeaturesResponse(AnrManager manager, String featuresResponse) {
        RuntimeChecks.checkParameterNotNull(manager, "this$0");
        RuntimeChecks.checkParameterNotNull(featuresResponse, "$featuresResponse");
        // The response is applied before updateWatchdog so that the enabled check reads the new
        // configuration.
        manager.getCommonsConfigurations().handleFeaturesResponse(featuresResponse);
        manager.updateWatchdog();
    }

    /**
     * Save the ANR report to cache and start uploading.
     *
     * @param anr The ANR report.
     */
    @Override
    public void onAnrDetected(AnrReport anr) {
        RuntimeChecks.checkParameterNotNull(anr, "anr");
        // The state is set before the insert so the cached copy holds it, and the uploader starts
        // once the report is in the cache.
        anr.setState(1);
        AnrCache.insert(anr);
        AnrUploader.getInstance().start();
    }
}
