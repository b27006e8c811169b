package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

public final class NetworkLogSnapshotMapper implements Mapper {

    /**
     * Anything other than an APMNetworkLog throws ClassCastException.
     */
    @Override
    public Object map(Object from) {
        return toSnapshot((APMNetworkLog) from);
    }

    public NetworkLogSnapshot toSnapshot(APMNetworkLog from) {
        // Only the URL and response code reach the snapshot; the four other fields are always null.
        return new NetworkLogSnapshot(
                from.getUrl(), null, null, null, null, from.getResponseCode()
        );
    }
}
