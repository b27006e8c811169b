// Stand-in for the Firebase Remote Config server (not reachable here): the project's published
// template, kept in memory; a test publishes values and the stand-in's fetch reads them.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigBackend {
    private static final Map<String, String> TEMPLATE = new HashMap<>();

    private RemoteConfigBackend() {
    }

    public static synchronized void publish(String key, Object value) {
        TEMPLATE.put(key, String.valueOf(value));
    }

    static synchronized Map<String, String> template() {
        return new HashMap<>(TEMPLATE);
    }
}
