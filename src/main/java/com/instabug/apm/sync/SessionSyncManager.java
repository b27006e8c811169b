/*
 * Sends cached APM sessions to the backend in chunks that keep each data category under its
 * configured limit. A sync starts from onSyncTrigger, or from onSyncRequested, which can bypass
 * shouldSync. syncPendingSessions first resends sessions already in the pending state; only when
 * there are none does syncNextChunk scan sessions in order and fill each one with its launches,
 * network logs, traces, compose spans, experiments and fragment spans. The sessions sent are given
 * sync status 0. SyncRequestCallbacks then deletes them on success and calls syncNextChunk again,
 * so chunks follow one another until the scan finds nothing. A rate-limit error stores the period
 * and deletes the chunk instead of retrying it.
 */
package com.instabug.apm.sync;

import com.instabug.apm.cache.handler.session.SessionCacheHandler;
import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler;
import com.instabug.apm.cache.model.AppLaunchEntry;
import com.instabug.apm.cache.model.Session2;
import com.instabug.apm.compose.compose_spans.ComposeSpansLocator;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfiguration;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.ApmServiceLocator;
import com.instabug.apm.handler.applaunch.AppLaunchHandler;
import com.instabug.apm.handler.executiontraces.ExecutionTracesHandler;
import com.instabug.apm.handler.experiment.ExperimentHandler;
import com.instabug.apm.handler.fragment.FragmentHandler;
import com.instabug.apm.handler.networklog.NetworkLogHandler;
import com.instabug.apm.handler.session.SessionHandler;
import com.instabug.apm.logger.internal.APMInternalLogger;
import com.instabug.apm.networking.handler.NetworkingHandler;
import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.request.Request;

import java.util.ArrayList;
import java.util.List;

public class SessionSyncManager implements Syncable {

    APMInternalLogger logger;
    ApmConfiguration apmConfiguration;
    SessionHandler sessionHandler;
    /**
     * Shares this manager with SyncRequestCallbacks, which reads its handlers and calls back into
     * syncNextChunk and handleRateLimit.
     */
    public Request.Callbacks syncCallbacks;
    /**
     * Set once any non-empty batch has gone through syncSessions. An empty batch updates the last
     * sync time only when this is true.
     */
    public boolean sessionsSent = false;
    private SessionCacheHandler sessionCacheHandler;
    private AppLaunchHandler appLaunchHandler;
    private NetworkLogHandler networkLogHandler;
    private ExecutionTracesHandler executionTracesHandler;
    private UiTraceCacheHandler uiTraceCacheHandler;
    NetworkingHandler networkingHandler;
    private ExperimentHandler experimentHandler;
    private FragmentHandler fragmentHandler;

    public SessionSyncManager() {
        logger = ApmServiceLocator.getApmLogger();
        apmConfiguration = ApmServiceLocator.getApmConfiguration();
        sessionHandler = ApmServiceLocator.getSessionHandler();
        this.syncCallbacks = new SyncRequestCallbacks(this);
        sessionCacheHandler = ApmServiceLocator.getSessionCacheHandler();
        appLaunchHandler = ApmServiceLocator.getAppLaunchHandler();
        networkLogHandler = ApmServiceLocator.getNetworkLogHandler();
        executionTracesHandler = ApmServiceLocator.getExecutionTracesHandler();
        uiTraceCacheHandler = ApmServiceLocator.getUiTraceCacheHandler();
        networkingHandler = ApmServiceLocator.getNetworkingHandler();
        experimentHandler = ApmServiceLocator.getExperimentHandler();
        fragmentHandler = ApmServiceLocator.getFragmentHandler();
    }

    /**
     * Returns the configured app-launch limit for the given launch type ("hot", "cold" or "warm").
     * exceedsLimits compares launch counts against it.
     */
    private long getLastTimestampFor(String launchType) {
        return apmConfiguration.getAppLaunchesLimit(launchType);
    }

    /**
     * Fills the session with every data category found under its ID, so the counts taken in
     * syncNextChunk come from the filled lists. A null session is left alone. The session cache,
     * compose-span, experiment and fragment sources are used only when they are present.
     */
    private void enrichSession(Session2 currentSession) {
        if (currentSession != null) {
            String sessionId = currentSession.getId();
            if (sessionCacheHandler != null)
                currentSession.setSessionCacheData(sessionCacheHandler.getSessionCacheData(sessionId));
            // App launch
            currentSession.setAppLaunches(appLaunchHandler.getAppLaunches(sessionId));
            // Network logs
            currentSession.setNetworkLogs(networkLogHandler.getNetworkLogs(sessionId));
            // Execution traces
            currentSession.setExecutionTraces(executionTracesHandler.getExecutionTraces(sessionId));
            // Ui trace
            currentSession.setUiTraces(uiTraceCacheHandler.getUiTraces(sessionId));

            // Compose spans
            ComposeSpansHandler composeSpansHandler = getComposeSpansHandler();
            if (composeSpansHandler != null) {
                currentSession.setComposeSpans(composeSpansHandler.getComposeSpans(sessionId));
            }
            // Experiments
            if (experimentHandler != null) {
                currentSession.setExperiments(experimentHandler.getExperiments(sessionId));
            }
            // Fragments
            if (fragmentHandler != null) {
                currentSession.setFragmentSpans(fragmentHandler.getFragmentSpans(sessionId));
            }
        }
    }

    /**
     * The stored period is read in seconds by isRateLimitExpired. resetAndSync then deletes the
     * chunk that was rejected and moves on to the next one.
     */
    void handleRateLimit(RateLimitedException exception) {
        // store the rate limit period
        apmConfiguration.setRateLimitPeriod(exception.getPeriod());
        resetAndSync();
    }

    /**
     * The IDs are given sync status 0 before sending, so that a later
     * deleteSessionsBySyncStatus(0), on success or on a rate limit, removes exactly this batch.
     * While isRateLimitReached keeps returning true, each chunk is marked and then deleted through
     * resetAndSync without being sent, and this repeats until the scan is empty.
     */
    private void syncSessions(List<Session2> sessions) {
        if (!sessions.isEmpty()) {
            this.sessionsSent = true;
            List<String> syncedSessionIds = new ArrayList<>();
            for (Session2 curSession : sessions) {
                syncedSessionIds.add(curSession.getId());
            }
            sessionHandler.updateSyncStatus(syncedSessionIds, 0);
            if (apmConfiguration.isApmSessionsEnabled()) {
                logger.logDebug("SDK will send APM sessions on legacy APM sessions URL");
            }
            if (apmConfiguration.isRateLimitReached()) {
                resetAndSync();
            } else {
                // Recorded before sending; isRateLimitExpired measures the backoff from this time.
                apmConfiguration.setLastRequestTime(System.currentTimeMillis());
                networkingHandler.sendSessions(sessions, syncCallbacks);
            }
        } else if (sessionsSent) {
            // only update the last sync time if sessions have been sent before
            apmConfiguration.setLastSyncTime(System.currentTimeMillis());
        }
    }

    /**
     * True as soon as any single running total is above its limit. For example, with a cold-launch
     * limit of 3, a fourth cold launch makes this true even if every other total is zero.
     */
    private boolean exceedsLimits(int hotCount, int coldCount, int warmCount, int totalSpans, int uiTraceCount, int networkCount, int executionTracesCount, int experimentsCount, int fragmentsCount) {
        return hotCount > this.getLastTimestampFor("hot") || coldCount > this.getLastTimestampFor("cold") || warmCount > this.getLastTimestampFor("warm")
                || totalSpans > apmConfiguration.getSpansLimit()
                || uiTraceCount > apmConfiguration.getUiTracesLimit()
                || networkCount > apmConfiguration.getNetworkLogsLimit()
                || executionTracesCount > apmConfiguration.getExecutionTracesLimit()
                || experimentsCount > apmConfiguration.getExperimentsLimit()
                || fragmentsCount > getMaxSpansPerSession(); // 200 when no compose spans configuration is available
    }

    /**
     * Scanning starts with the ID "-1" and then continues with the ID of the last session
     * accepted. null ends the scan.
     */
    private Session2 loadSession(String startAfterId) {
        Session2 session = sessionHandler.getNextSession(startAfterId);
        if (session != null) {
            enrichSession(session);
        }
        return session;
    }

    public static ComposeSpansConfiguration getComposeSpansConfiguration() {
        return ComposeSpansLocator.INSTANCE.getConfigurations();
    }

    public static ComposeSpansHandler getComposeSpansHandler() {
        return ComposeSpansLocator.INSTANCE.getHandler();
    }

    /**
     * Caps fragment spans using the compose-span configuration's per-session spans limit.
     */
    private int getMaxSpansPerSession() {
        ComposeSpansConfiguration spansConf = getComposeSpansConfiguration();
        return spansConf != null ? spansConf.getSpansLimitPerSession() : 200;
    }

    /**
     * Logs the rate limit message, deletes the sessions with sync status 0 and syncs the next chunk.
     */
    private void resetAndSync() {
        logRateLimitReached();
        sessionHandler.deleteSessionsBySyncStatus(0);
        syncNextChunk();
    }


    /**
     * Both the configuration switch and the sessions-sync availability check must pass.
     */
    private boolean isSessionSyncAllowed() {
        return apmConfiguration.isSessionsSyncEnabled() && ApmServiceLocator.getSessionsSyncAvailability().isAvailable();
    }

    /**
     * For example, with a 60-second period and a last request 30 s ago, 30000 >= 60000 is false.
     * After a successful send resets the last request time to 0, the difference is the whole
     * current time, so this is true.
     */
    private boolean isRateLimitExpired() {
        // true once the rate limit period has passed since the last request
        return System.currentTimeMillis() - apmConfiguration.getLastRequestTime() >=
                apmConfiguration.getRateLimitPeriod() * 1000L;
    }

    private void logRateLimitReached() {
        logger.logWarning(String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", "APM"));
    }

    /**
     * Adds sessions one at a time, keeping running totals for each category. It stops at the first
     * session that would push any total over its limit, and that session is left for the next
     * chunk. For example, with a network-log limit of 100 and sessions holding 40, 50 and 30 logs,
     * the totals are 40, 90 and 120, so two sessions are sent. If the first session alone exceeds
     * a limit, the chunk is empty and nothing is sent.
     */
    final void syncNextChunk() {
        String nextScanId = "-1";
        List<Session2> newSessions = new ArrayList<>();

        int totalSpans = 0;
        int totalUITraces = 0;
        int coldRuns = 0;
        int warmRuns = 0;
        int hotRuns = 0;
        int totalNetworkLogs = 0;
        int totalExecutionTraces = 0;
        int totalExperiments = 0;
        int totalFragments = 0;

        Session2 session;
        while ((session = loadSession(nextScanId)) != null) {

            // increment launches count
            List<AppLaunchEntry> appLaunches = session.getAppLaunches();
            if (appLaunches != null) {
                for (AppLaunchEntry appLaunch : appLaunches) {
                    // Any launch type other than "warm" or "cold", including null, is counted as
                    // hot.
                    if ("warm".equals(appLaunch.getLaunchType())) {
                        warmRuns++;
                    } else if ("cold".equals(appLaunch.getLaunchType())) {
                        coldRuns++;
                    } else {
                        hotRuns++;
                    }
                }
            }

            // increment spans count
            List spans = session.getSpans();
            totalSpans += spans != null ? spans.size() : 0;
            // increment ui trace count
            List uiTraces = session.getUiTraces();
            totalUITraces += uiTraces != null ? uiTraces.size() : 0;

            List networkLogs = session.getNetworkLogs();
            int networkLogsSize = networkLogs != null ? networkLogs.size() : 0;
            totalNetworkLogs += networkLogsSize;

            // increment execution traces count
            List executionTraces = session.getExecutionTraces();
            totalExecutionTraces += (executionTraces != null ? executionTraces.size() : 0);
            List experimentEntries = session.getExperiments();
            totalExperiments += experimentEntries != null ? experimentEntries.size() : 0;
            List fragments = session.getFragmentSpans();
            totalFragments += fragments != null ? fragments.size() : 0;

            // if we exceed any of the limits, end the chunk (without adding current session to chunk)
            if (exceedsLimits(hotRuns, coldRuns, warmRuns, totalSpans, totalUITraces, totalNetworkLogs, totalExecutionTraces, totalExperiments, totalFragments)) {
                break;
            }
            newSessions.add(session);
            nextScanId = session.getId(); // update last scanned session ID to prepare to scan next chunk
        }
        syncSessions(newSessions);
        logger.logDebug("syncNextSessionsChunk: " + newSessions.size());
    }

    @Override
    public void onSyncTrigger() {
        // Runs only when shouldSync allows it.
        if (shouldSync()) {
            syncPendingSessions();
        }
    }

    // forceSend skips the shouldSync() check
    @Override
    public void onSyncRequested(boolean forceSend) {
        if ((forceSend || shouldSync())) {
            syncPendingSessions();
        }
    }

    @Override
    public boolean shouldSync() {
        // sessions feature isn't enabled
        if (!apmConfiguration.isApmSessionsEnabled()) return false;
        // With APM sessions enabled, sync proceeds either when backoff is enabled and its period
        // has passed, or when session sync is enabled and available; either one is enough.
        return (apmConfiguration.isRateLimitBackoffEnabled() && isRateLimitExpired()) || isSessionSyncAllowed();
    }

    public void syncPendingSessions() {
        // Pending sessions are filled and sent as one batch without the chunk limits. The chunked
        // scan runs only when none are pending.
        List<Session2> pendingSessions = sessionHandler.getPendingSessions();
        if (!pendingSessions.isEmpty()) {
            for (Session2 curSession : pendingSessions) {
                enrichSession(curSession);
            }
            syncSessions(pendingSessions);
        } else {
            syncNextChunk();
        }
    }
}
