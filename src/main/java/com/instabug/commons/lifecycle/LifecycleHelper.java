/*
 * Empty helper whose only public constructor ignores its marker argument and delegates to the
 * private one.
 */
package com.instabug.commons.lifecycle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LifecycleHelper {
    private LifecycleHelper() {
    }

    public LifecycleHelper(DefaultConstructorMarker backStackListener) {
        this();
    }
}
