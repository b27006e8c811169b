package com.instabug.commons.lifecycle;

import runtime.BackStackListener;

public final class LifecycleHelper {
    private LifecycleHelper() {
    }

    /**
     * The listener argument is ignored. This constructor only chains to the private one.
     */
    public LifecycleHelper(BackStackListener backStackListener) {
        this();
    }
}
