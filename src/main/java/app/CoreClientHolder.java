/*
 * Holds the plugin's core client and config provider, both checked non-null at construction, and
 * exposes them through PluginDependencies. The plugin module and service are not stored; they are
 * fetched from the PluginRegistry singleton on every call.
 */
package app;

import com.dream.sports.pluggermodule.base.CoreClient;

public final class CoreClientHolder implements PluginDependencies {
    private final CoreClient coreClient;
    private final ConfigProvider configProvider;

    @AutoInject
    public CoreClientHolder(CoreClient coreClient, ConfigProvider configProvider) {
        NullChecks.checkParameter(coreClient, "mCoreClient");
        NullChecks.checkParameter(configProvider, "mConfigProvider");
        this.coreClient = coreClient;
        this.configProvider = configProvider;
    }

    @Override
    public CoreClient getCoreClient() {
        return this.coreClient;
    }

    @Override
    public ConfigProvider getConfigProvider() {
        return this.configProvider;
    }

    @Override
    public PluginModule getPluginModule() {
        return PluginRegistry.Companion.getInstance().getModule();
    }

    @Override
    public PluginService getPluginService() {
        // The cast throws ClassCastException if the registry's service is not a PluginService.
        return (PluginService) PluginRegistry.Companion.getInstance().getService();
    }
}
