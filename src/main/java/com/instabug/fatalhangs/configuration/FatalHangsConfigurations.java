/*
 * Holds no state; its only public constructor takes a marker argument and delegates to the private
 * no-argument one.
 */
package com.instabug.fatalhangs.configuration;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FatalHangsConfigurations {

    private FatalHangsConfigurations() {}

    public FatalHangsConfigurations(DefaultConstructorMarker changed) {
        this();
    }
}
