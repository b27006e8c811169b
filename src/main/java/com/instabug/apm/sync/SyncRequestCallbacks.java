/*
 * Receives the outcome of a session upload started by SessionSyncManager and drives the next step.
 * On success it deletes the sessions that were sent (sync status 0), sets the last request time to
 * 0 so the backoff check passes, notifies the APM config settings when present, and asks the
 * manager for the next chunk, which chains uploads. A rate-limit error is passed to
 * handleRateLimit. Any other error is only logged, and the status-0 sessions stay in place. The
 * onSucceeded and onFailed entry points cast their arguments to the expected types.
 */
package com.instabug.apm.sync;

import com.instabug.apm.configuration.ApmConfigSettings;
import com.instabug.apm.di.ApmServiceLocator;
import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;

class SyncRequestCallbacks implements Request.Callbacks {
    final SessionSyncManager owner;

    SyncRequestCallbacks(SessionSyncManager owner) {
        this.owner = owner;
    }

    public void handleResponse(RequestResponse response) {
        owner.sessionHandler.deleteSessionsBySyncStatus(0);
        owner.apmConfiguration.setLastRequestTime(0L);
        ApmConfigSettings apmConfig = ApmServiceLocator.getApmConfigSettings();
        if (apmConfig != null) {
            apmConfig.onSessionsSynced();
        }
        owner.syncNextChunk();
    }

    public void handleError(Throwable error) {
        if (error instanceof RateLimitedException) {
            owner.handleRateLimit((RateLimitedException) error);
            return;
        }
        // Errors without a message are dropped silently.
        if (error != null && error.getMessage() != null) {
            owner.logger.logError(error.getMessage());
        }
    }

    @Override
    public void onFailed(Object error) {
        handleError((Throwable) error);
    }

    @Override
    public void onSucceeded(Object response) {
        handleResponse((RequestResponse) response);
    }

}
