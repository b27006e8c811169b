/*
 * Singleton factory whose createConfigurations builds a new SessionReplayConfig on each call, so
 * separate calls get separate objects.
 */
package com.instabug.library.sessionreplay.configurations;

public final class ReproConfigurationsFactory {
    static final ReproConfigurationsFactory instance = new ReproConfigurationsFactory();

    private ReproConfigurationsFactory() {
    }

    public final ReproRuntimeConfigurations createConfigurations() {
        return new SessionReplayConfig();
    }
}
