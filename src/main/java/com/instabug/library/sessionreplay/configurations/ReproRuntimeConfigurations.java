/*
 * Combined configuration contract joining session-replay settings, a writer and a runtime handler,
 * with the factory singleton exposed as defaultInstance.
 */
package com.instabug.library.sessionreplay.configurations;

import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler;

public interface ReproRuntimeConfigurations extends
        SessionReplayConfigurations,
        ReproConfigurationsWriter,
        ReproRuntimeConfigurationsHandler {
    ReproConfigurationsFactory defaultInstance = ReproConfigurationsFactory.instance;

    void setName(String s);
}
