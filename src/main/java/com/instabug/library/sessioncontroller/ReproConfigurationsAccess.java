/*
 * Static access point that hands out the shared ManualSessionControl instance as the
 * manual-session configuration.
 */
package com.instabug.library.sessioncontroller;

public final class ReproConfigurationsAccess {
    private ReproConfigurationsAccess() {
    }

    public static final ManualSessionControlConfigurations getReproConfigurations() {
        return ManualSessionControl.INSTANCE;
    }
}
