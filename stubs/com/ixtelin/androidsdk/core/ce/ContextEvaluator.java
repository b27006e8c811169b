// Stand-in for the Ixtelin SDK (not served): the context evaluator's count of how often each
// campaign was shown.
package com.ixtelin.androidsdk.core.ce;

import java.util.HashMap;
import java.util.Map;

public final class ContextEvaluator {
    private static final ContextEvaluator INSTANCE = new ContextEvaluator();

    private final Map<String, Integer> showCounts = new HashMap<>();

    private ContextEvaluator() {
    }

    public static ContextEvaluator getInstance() {
        return INSTANCE;
    }

    public synchronized void updateShowCount(String campaignId) {
        Integer count = showCounts.get(campaignId);
        showCounts.put(campaignId, count == null ? 1 : count + 1);
    }
}
