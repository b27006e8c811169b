// Stand-in for the Firebase Remote Config server (not reachable here): the project's published
// template, kept in memory; a test publishes values and the stand-in's fetch reads them. Each
// publish makes a new version of the template, which clients fetch past their cache (as the real
// server's real-time updates invalidate it).
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigBackend {
    private static final Map<String, String> TEMPLATE = new HashMap<>();
    private static long version;

    private RemoteConfigBackend() {
    }

    public static synchronized void publish(String key, Object value) {
        TEMPLATE.put(key, String.valueOf(value));
        version++;
    }

    static synchronized long version() {
        return version;
    }

    static synchronized Map<String, String> template() {
        return new HashMap<>(TEMPLATE);
    }
}
