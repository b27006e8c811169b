// Stand-in for the Ixtelin SDK (not served): values the app may set at run time to override a
// campaign's config, each read once; nothing in this app sets one.
package com.ixtelin.androidsdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IxtelinDynamicConfig {
    public static final IxtelinDynamicConfig INSTANCE = new IxtelinDynamicConfig();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    private IxtelinDynamicConfig() {
    }

    /** The value set under the key, or null; it is gone after this read. */
    public String getDynamicConfigAndReset(String key) {
        return values.remove(key);
    }
}
