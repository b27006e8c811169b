/*
 * Copies only the URL from a listener's snapshot onto the given network log, flags that log as
 * modified, and returns the same instance.
 */
package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

public abstract class NetworkLogUpdater {

    public static final APMNetworkLog applySnapshot(
            APMNetworkLog apmNetworkLog,
            NetworkLogSnapshot snapshot
    ) {
        apmNetworkLog.setUrl(snapshot.getUrl());
        apmNetworkLog.setModified(true);
        return apmNetworkLog;
    }
}
