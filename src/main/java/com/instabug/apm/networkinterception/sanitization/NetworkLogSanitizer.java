/*
 * Lets an app-registered listener inspect and rewrite each captured network log. The log is mapped
 * to a snapshot and handed to the listener, and the URL from the returned snapshot is written back
 * onto the same log. A null listener result drops the log by returning null, and a snapshot with a
 * null URL also drops it and logs an error.
 */
package com.instabug.apm.networkinterception.sanitization;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.networkinterception.map.NetworkLogUpdater;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

public final class NetworkLogSanitizer implements Sanitizer {

    @NonNull
    private final NetworkLogListener listener;
    private final Mapper mapper;
    private final com.instabug.apm.logger.internal.a logger;

    public NetworkLogSanitizer(
            @NonNull NetworkLogListener networkLogListener,
            @NonNull Mapper mapper,
            @NonNull com.instabug.apm.logger.internal.a logger
    ) {
        this.listener = networkLogListener;
        this.mapper = mapper;
        this.logger = logger;
    }

    @Nullable
    public APMNetworkLog filterItem(@NonNull APMNetworkLog item) {
        return applyListenerSnapshot(item);
    }

    private APMNetworkLog applyListenerSnapshot(APMNetworkLog apmNetworkLog) {
        // The mapper must produce a NetworkLogSnapshot, otherwise the cast throws.
        NetworkLogSnapshot snapshot = listener.onNetworkLogCaptured((NetworkLogSnapshot) mapper.map(apmNetworkLog));
        if (snapshot != null) {
            // applySnapshot changes the passed-in log itself, so its URL is already overwritten
            // and it is marked modified even when it is rejected just below.
            APMNetworkLog updatedApmNetworkLog = NetworkLogUpdater.applySnapshot(apmNetworkLog, snapshot);
            // A null URL is checked only after copying, because the snapshot's URL is what the
            // listener decided.
            if (updatedApmNetworkLog.getUrl() == null) {
                logger.e("Removing URL property from the network request is not allowed. Please contact support for more information.");
                return null;
            }
            return updatedApmNetworkLog;
        }
        // A listener that returns null discards the log entirely.
        return null;
    }

    @Override
    public Object sanitize(Object item) {
        // Any item that is not an APMNetworkLog throws ClassCastException.
        return filterItem((APMNetworkLog) item);
    }

}
